/*
 * Shows the signed-in broker's stored profile (name, email, phone, verified badge, picture), the
 * app version and an area specialist banner, and handles logout. The fragment pulls all data from
 * the injected presenter. onCreateView attaches the presenter, which loads the profile that
 * setUp's getters read, so attaching must come first. Logout runs the presenter's Completable on
 * an IO thread and, on success, restarts at the splash screen. The presenter pushes banner changes
 * back through refreshSpecialistBanner.
 */
package ae.zalbenor.ui.profile;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.ui.debug.DebugViewActivity;
import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistFragment;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.splash.SplashActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment implements ProfileMvpView {

    @Inject
    ProfileMvpPresenter<ProfileMvpView> presenter;

    @Inject
    AppConfig appConfig;

    @Inject
    ConfigurationRepository2 configurationRepository;

    /**
     * Taps counted on the version label; set back to 0 by resetClickCount four seconds after the
     * first tap of a series, or at once on the eighth tap.
     */
    private int clickCount = 0;

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment; it only
     * posts the delayed count reset.
     */
    private Handler handler = new Handler();
    private Runnable resetClickCount = () -> clickCount = 0;

    @BindView(R.id.banner_area_specialist_detail)
    protected TextView specialistDetails;

    @BindView(R.id.tv_preference_info_name)
    protected TextView txtName;

    @BindView(R.id.tv_preference_info_email)
    protected TextView txtMail;

    @BindView(R.id.tv_preference_info_phone)
    protected TextView txtPhone;

    @BindView(R.id.iv_preference_info_thumbnail)
    protected ImageView imvThumbnail;

    @BindView(R.id.layout_verified)
    protected LinearLayout verifiedLayout;

    @BindView(R.id.app_version)
    protected TextView version;

    @BindView(R.id.specialist_banner_profile_layout)
    protected RelativeLayout specialistLayout;

    @Inject
    GlideUtils glideUtils;

    private int tabPosition;

    /**
     * Created in setUp and disposed in onDestroyView; holds the logout subscription so it is
     * cancelled if the view goes away before logout finishes.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Re-run on every refresh, so each call where the product is complete logs another banner
     * impression under "profile".
     */
    private void showSpecialistBanner() {
        AreaSpecialistProduct areaSpecialistProduct = this.presenter.getAreaSpecialistProduct();
        // A null product or one missing required data hides the whole banner and skips the
        // impression.
        if (areaSpecialistProduct == null || !areaSpecialistProduct.hasAllRequiredData()) {
            specialistLayout.setVisibility(View.GONE);
            return;
        } else {
            specialistLayout.setVisibility(View.VISIBLE);
            // The close button is always hidden here, so the banner cannot be dismissed on this
            // screen.
            specialistLayout.findViewById(R.id.closeBtn).setVisibility(View.GONE);
            this.presenter.trackBannerShown("profile");
        }

        // The first two format arguments make up the range, e.g. leads 10 to 20 give "10 - " and
        // "20", shown as "10 - 20" before the location name.
        if (areaSpecialistProduct.hasLeadRange()) {
            specialistDetails.setText(Html.fromHtml(getString(R.string.banner_area_specialist_content,
                areaSpecialistProduct.getLeadsFrom().toString() + " - ",
                areaSpecialistProduct.getLeadsTo().toString(),
                areaSpecialistProduct.getLocation().getLocationName())));
        } else {
            // Without a range both range arguments are empty, so only the location name fills the
            // template.
            specialistDetails.setText(Html.fromHtml(getString(R.string.banner_area_specialist_content,
                "",
                "",
                areaSpecialistProduct.getLocation().getLocationName())));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        setUnBinder(ButterKnife.bind(this, view));

        // Arguments come from newInstance; with no bundle, tabPosition stays 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabPosition = arguments.getInt("EXTRA_TAB");
        }

        // onAttach loads the stored broker profile; the presenter getters used in setUp depend on
        // it.
        presenter.onAttach(this);

        // The title is set only when this fragment's tab is the selected one, so a fragment built
        // for another tab leaves the toolbar alone.
        if (getBaseActivity().getSelectedTab() == tabPosition) {
            getBaseActivity().getToolbar().setTitle(getToolbarTitle());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        // Disposing here stops a pending logout callback from running startActivity and
        // getActivity() after the view is gone.
        disposables.dispose();
        super.onDestroyView();
    }

    @OnClick(R.id.logout_btn)
    public void onLogoutClicked(View view) {
        logInteractionOnCrashlytics(view);

        // The Completable is built by the presenter but runs only once subscribed here. Work runs
        // on IO and the result is handled on the main thread, where starting an activity is
        // allowed.
        disposables.add(presenter.logoutUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> {
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                // NEW_TASK with CLEAR_TOP and SINGLE_TOP brings the splash screen up with the
                // activities above it removed. finish() then closes the current activity as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
            }, e -> {
                // Any failure in token deletion, logout or session clearing ends up here, and the
                // user stays on the profile screen.
                this.onError(e);
            }));
    }

    @Override
    protected void setUp(View view) {
        // A fresh container on each setUp, because onDestroyView disposes the previous one and a
        // disposed CompositeDisposable rejects further adds.
        disposables = new io.reactivex.disposables.CompositeDisposable();

        txtName.setText(presenter.getBrokerName());
        txtMail.setText(presenter.getBrokerEmail());
        txtPhone.setText(presenter.getBrokerPhone());

        // The verified badge shows only when the stored profile reports the broker as verified.
        if (presenter.getBrokerIsVerified()) {
            verifiedLayout.setVisibility(View.VISIBLE);
        } else {
            verifiedLayout.setVisibility(View.GONE);
        }
        glideUtils.loadImage(imvThumbnail, presenter.getBrokerPicture(), 12);
        version.setText(getString(R.string.settings_version,
            appConfig.getVersionName(),
            appConfig.getVersionCode()));
        if (configurationRepository.isDebugMenuEnabled()) {
            // Eight taps on the version label within four seconds open the debug screen
            version.setOnClickListener(view1 -> {
                    // Only the first tap of a series schedules the reset, so the four-second
                    // window starts at that tap.
                    if (clickCount == 0) {
                        handler.postDelayed(resetClickCount, 4000);
                    }
                    clickCount++;
                    // Taps 5 to 7 show the remaining count: tap 5 shows 3, tap 7 shows 1.
                    if (clickCount > 4 && clickCount <= 7) {
                        Toast.makeText(requireContext(),
                                (8 - clickCount) + " Tab more for Debug Info",
                                Toast.LENGTH_SHORT).show();
                    }
                    // On the eighth tap the pending reset is cancelled and the count zeroed, so
                    // the next series starts clean. The debug screen opens with the app id.
                    if (clickCount == 8) {
                        handler.removeCallbacks(resetClickCount);
                        clickCount = 0;

                        startActivity(DebugViewActivity.Companion.createIntent(requireContext(), appConfig.getAppId()));
                    }
                }
            );
        }

        // The banner is filled last, after the profile fields.
        showSpecialistBanner();
    }

    /**
     * Stores the tab index under "EXTRA_TAB", the key onCreateView reads it back from.
     */
    public static ProfileFragment newInstance(int tabPosition) {
        ProfileFragment profileFragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TAB", tabPosition);
        profileFragment.setArguments(args);
        return profileFragment;
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }

    @Override
    public String getScreenName() {
        // Same screen name the banner tracking calls pass to the presenter.
        return "profile";

    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_profile);
    }

    @OnClick({R.id.cell_layout, R.id.specialist_banner_btn})
    public void onBannerClicked(View view) {
        // The dialog is created once and reused on later clicks.
        if (areaSpecialistFragment == null) {
            areaSpecialistFragment = AreaSpecialistFragment.newInstance();
        }

        // The product is re-read on every click, so the dialog gets the current one.
        areaSpecialistFragment.setProduct(presenter.getAreaSpecialistProduct());

        // The isAdded check stops a second show when the dialog is already on screen, e.g. both
        // bound views tapped quickly.
        if (!areaSpecialistFragment.isAdded()) {
            areaSpecialistFragment.show(getActivity().getSupportFragmentManager(), areaSpecialistFragment.getTag());
        }
        // The click is tracked even when the dialog was already showing.
        this.presenter.trackBannerClick("profile");
    }

    @Override
    public void refreshSpecialistBanner() {
        showSpecialistBanner();
    }

}
