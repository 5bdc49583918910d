/*
 * Shows an area-specialist product offer in a full-height bottom sheet with a three-page pager, a
 * booking button gated by a terms checkbox, and a video dialog. setProduct must be called before
 * the view is created: onCreateView sends a lead post, then either fills the texts from the
 * product and attaches the presenter, or dismisses at once when the product is missing or
 * incomplete. setUp wires the pager so that scrolling blends the page colors into the backgrounds,
 * and selecting a page highlights one of three text selectors and recolors the status bar. The
 * color lists are indexed by pager position and reversed under right-to-left locales, which swaps
 * the roles of selectors 1 and 3. Subscriptions share one CompositeDisposable, which is disposed
 * together with presenter detach when the view is destroyed.
 */
package ae.zalbenor.ui.agentspecialist;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;
import ae.zalbenor.ui.webview.CustomTabsLauncher;
import ae.zalbenor.ui.webview.IntentFallback;
import ae.zalbenor.utils.DialogUtils;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AreaSpecialistFragment extends BaseBottomSheetFragment implements AreaSpecialistMvpView {

    /**
     * Computed once per instance from the default locale; every mapping between pager positions,
     * selectors and colors below depends on it.
     */
    private final boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    /**
     * Created in setUp and used only by the page-scroll listener to interpolate between two packed
     * ARGB colors.
     */
    private ArgbEvaluator argbEvaluator;

    @BindView(R.id.area_specialist_pager)
    protected ViewPager viewPager;

    @BindView(R.id.area_specialist_pager_text_selector1)
    protected LinearLayout textSelector1;

    @BindView(R.id.area_specialist_pager_text_selector2)
    protected LinearLayout textSelector2;

    @BindView(R.id.area_specialist_pager_text_selector3)
    protected LinearLayout textSelector3;

    @BindView(R.id.area_specialist_terms_checkbox)
    protected CheckBox termsAndConditions;

    @BindView(R.id.area_specialist_area_leads)
    protected TextView subheadingLeads;

    @BindView(R.id.area_specialist_location)
    protected TextView headingLocation;

    @BindView(R.id.area_specialist_book_button)
    protected Button bookButton;

    @BindView(R.id.area_specialist_progress)
    protected ProgressBar progressBar;

    @BindView(R.id.area_specialist_main_container)
    protected ConstraintLayout mainContainer;

    @BindView(R.id.selector_text_1)
    protected TextView textviewSelector1;

    @Inject
    AreaMvpPresenter<AreaSpecialistMvpView> presenter;

    @Inject
    ConfigurationRepository2 configurationRepository;

    /**
     * Set through setProduct and read when the view is created, when booking, and when rebuilding
     * the button label, so it must be non-null by then.
     */
    AreaSpecialistProduct product;
    /**
     * Page background colors indexed by pager position; null until bindProduct calls loadColors.
     */
    private List<Integer> colors;
    /**
     * Selector highlight colors, in the same order and with the same reversal as colors.
     */
    private List<Integer> selectedColors;
    /**
     * The player for the open video dialog; null when nothing is playing, so every use checks it
     * first.
     */
    private MediaPlayer mediaPlayer;
    private CompositeDisposable compositeDisposable;
    /**
     * The video dialog from the last onPlayVideoClicked, not the bottom-sheet dialog built in
     * onCreateDialog.
     */
    Dialog dialog;

    @SuppressLint("ResourceType")
    final void resetAndDismiss() {
        colorStatusBar(getResources().getColor(R.color.colorPrimaryDark));
        dismiss();
    }

    public static AreaSpecialistFragment newInstance() {
        return new AreaSpecialistFragment();
    }

    /**
     * Arrays.asList gives fixed-size lists that still allow set, so Collections.reverse can
     * reorder them in place; in RTL index 0 becomes peach and index 2 purple.
     */
    private void loadColors() {

        colors = Arrays.asList(
                getResources().getColor(R.color.purple),
                getResources().getColor(R.color.dark_gray),
                getResources().getColor(R.color.peach));

        selectedColors = Arrays.asList(
                getResources().getColor(R.color.purple_selected),
                getResources().getColor(R.color.dark_gray_selected),
                getResources().getColor(R.color.peach_selected));

        if (isRtl) {
            Collections.reverse(colors);
            Collections.reverse(selectedColors);
        }
    }

    /**
     * Can be called repeatedly: the player is stopped, released and nulled only once, and later
     * calls find null and do nothing.
     */
    private void stopVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void bindProduct(AreaSpecialistProduct product) {
        loadColors();

        // With a lead range such as 10 to 20, "10 - 20" is formatted into the range string and
        // appended to the category name; without one the subheading shows the category alone.
        String leadsString = product.hasLeadRange() ? getString(R.string.area_specialist_subheading_range,
                product.getLeadsFrom().toString() + " - " + product.getLeadsTo().toString()) : "";

        subheadingLeads.setText(getString(R.string.area_specialist_subheading,
                product.getListingCategory().getCategoryName() + leadsString));
        headingLocation.setText(product.getLocation().getLocationName());
        // The same label is rebuilt by setBookingInProgress when a booking ends.
        bookButton.setText(getString(R.string.area_specialist_button,
                product.getStartMonth(), product.getPrice(), presenter.getCurrency()));
        textviewSelector1.setText(getString(R.string.area_specialist_option_1, product.getLocation().getLocationName()));
    }

    /**
     * Position 1 always maps to the middle selector; positions 0 and 2 map to selectors 1 and 3 in
     * LTR and the reverse in RTL, matching onSelectorClicked. Each case recolors the status bar
     * and clears the other two selectors; any other position changes nothing.
     */
    final void updateSelectorColors(int position) {

        switch (position) {
            case 0:
                colorStatusBar(colors.get(position));
                if (isRtl) {
                    textSelector3.setBackgroundColor(selectedColors.get(position));
                    textSelector1.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    textSelector1.setBackgroundColor(selectedColors.get(position));
                    textSelector3.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                textSelector2.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 1:
                colorStatusBar(colors.get(position));
                textSelector1.setBackgroundColor(getResources().getColor(R.color.transparent));
                textSelector2.setBackgroundColor(selectedColors.get(position));
                textSelector3.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 2:
                colorStatusBar(colors.get(position));
                if (isRtl) {
                    textSelector3.setBackgroundColor(getResources().getColor(R.color.transparent));
                    textSelector1.setBackgroundColor(selectedColors.get(position));
                } else {
                    textSelector1.setBackgroundColor(getResources().getColor(R.color.transparent));
                    textSelector3.setBackgroundColor(selectedColors.get(position));
                }
                textSelector2.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            default:
                return;
        }
    }

    /**
     * While in progress the button is disabled, blanked, tinted light grey and replaced by the
     * spinner; passing false restores the label and the orange tint.
     */
    private void setBookingInProgress(boolean inProgress) {

        String text = inProgress ? "" : getString(R.string.area_specialist_button,
                product.getStartMonth(), product.getPrice(), presenter.getCurrency());

        bookButton.setEnabled(!inProgress);
        bookButton.setText(text);
        progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        ViewCompat.setBackgroundTintList(bookButton, ColorStateList.valueOf(
                inProgress ? getResources().getColor(R.color.light_grey) :
                        getResources().getColor(R.color.orange_pale)));

    }

    @SuppressLint("ResourceType")
    public void openPaymentPage() {
        new IntentFallback()
                .open(getContext(), presenter.getAreaSpecialistPaymentUri());
        resetAndDismiss();
    }

    public void setProduct(AreaSpecialistProduct product) {
        this.product = product;
    }

    @OnClick(R.id.area_specialist_close)
    public void closeClick() {
        resetAndDismiss();
    }

    @OnClick(R.id.area_specialist_book_button)
    public void onBookAreaSpecialist() {
        // With the box unchecked only the terms dialog is shown and no request is made.
        if (termsAndConditions.isChecked()) {
            // The booking Completable runs on the IO scheduler and delivers its result on the main
            // thread.
            compositeDisposable.add(presenter.bookAreaSpecialist(product)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> setBookingInProgress(true))
                    .doOnComplete(() -> {
                        // Success is handled here, since the subscribe completion callback is
                        // empty: restore the button, open payment (which dismisses the sheet),
                        // then track.
                        setBookingInProgress(false);
                        openPaymentPage();
                        presenter.trackBookingConfirmed();
                    })
                    .subscribe(() -> {
                        // Do nothing
                    }, throwable -> {
                        // Restores the button so the user can try again, then reports the error.
                        setBookingInProgress(false);
                        onError(throwable);
                    }));
        } else {
            DialogUtils.showTermsDialog(getActivity());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity()) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                resetAndDismiss();
            }
        };

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        dialog.setOnShowListener(dialogInterface -> {

            // The sheet container exists only once the dialog is shown, which is why the lookup is
            // done in the show listener.
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(ae.zalbenor.manager.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

            // Set full height
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // Later drag and state changes go to AreaSheetCallback, which receives this fragment
            // and the behavior.
            behavior.setBottomSheetCallback(new AreaSheetCallback(this, behavior));

        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_specialist, container, false);
        // Views must be bound before bindProduct writes to them; the unbinder is handed to the
        // base class.
        setUnBinder(ButterKnife.bind(this, view));
        compositeDisposable = new CompositeDisposable();

        // Sent before the product check, so it runs even when the sheet then dismisses itself;
        // success is ignored and errors are only logged.
        compositeDisposable.add(presenter.leadPostAreaSpecialist(product)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                }, throwable -> {
                    crashlyticsUtils.logException(throwable);
                    timber.log.Timber.e(throwable);
                }));

        if (product != null && product.hasAllRequiredData()) {
            bindProduct(product);
            // The presenter is attached only for a valid product, while onDestroyView detaches it
            // in every case.
            presenter.onAttach(this);
        } else {
            resetAndDismiss();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
        // Disposing cancels a pending lead post or booking, so their callbacks never touch views
        // after they are unbound.
        compositeDisposable.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        // stopVideo nulls the player before the dialog is dismissed, so the dismiss listener skips
        // the watch-time tracking on this path.
        stopVideo();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.area_specialist_player_container)
    public void onPlayVideoClicked() {

        // The dialog cannot be cancelled; it closes only through the cancel button, video
        // completion, a setup error or onPause. Playback begins once the texture surface is
        // available.
        dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_video);
        dialog.setCancelable(false);
        dialog.show();

        final TextureView textureView = dialog.findViewById(R.id.dialog_video_texture_view);
        final ImageView cancelButton = dialog.findViewById(R.id.cancel_btn);
        final ViewGroup videoProgressContainer = dialog.findViewById(R.id.video_progress_bar);

        dialog.setOnDismissListener(dialogInterface -> {
            if (mediaPlayer != null) {
                // toSeconds truncates, so for example 12,500 ms is reported as "12".
                String secondsWatched = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()));
                presenter.trackVideoWatched(secondsWatched);
            }
            stopVideo();
        });
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // Kept so the Surface wrapping the texture can be released when the texture is
            // destroyed.
            private Surface videoSurface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

                Surface s = new Surface(surface);
                videoSurface = s;
                try {
                    // prepareAsync returns at once; playback starts only from the prepared
                    // callback.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(presenter.getRemoteVideoUrl());
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setSurface(s);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
                    mediaPlayer.setOnInfoListener((mediaPlayer, what, extra) -> {
                        // The progress container is swapped for the video only when the first
                        // frame renders; returning false marks the info event as not handled.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            videoProgressContainer.setVisibility(View.GONE);
                            textureView.setVisibility(View.VISIBLE);
                        }
                        return false;
                    });

                    mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                        // The player is released before dismissing, so the dismiss listener finds
                        // it null and tracks nothing.
                        stopVideo();
                        dialog.dismiss();
                    });

                } catch (Exception e) {
                    // Any failure in setting up the player is reported, the partial player is
                    // released and the dialog closed.
                    onError(e);
                    stopVideo();
                    dialog.dismiss();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                // Returning true tells TextureView that the SurfaceTexture may now be released.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @OnClick({R.id.area_specialist_pager_text_selector1,
            R.id.area_specialist_pager_text_selector2,
            R.id.area_specialist_pager_text_selector3})
    public void onSelectorClicked(View view) {

        // Selector 1 is page 0 in LTR and page 2 in RTL, selector 3 the reverse, and selector 2
        // always page 1; the same index is tracked as a string. When the page changes,
        // onPageSelected then recolors the selectors.
        int position;

        switch (view.getId()) {
            case R.id.area_specialist_pager_text_selector1:
                position = isRtl ? 2 : 0;
                viewPager.setCurrentItem(position);
                presenter.trackTextSelectorTap(String.valueOf(isRtl ? 2 : 0));
                break;
            case R.id.area_specialist_pager_text_selector2:
                position = 1;
                viewPager.setCurrentItem(position);
                presenter.trackTextSelectorTap(String.valueOf(1));
                break;
            case R.id.area_specialist_pager_text_selector3:
                position = isRtl ? 0 : 2;
                viewPager.setCurrentItem(position);
                presenter.trackTextSelectorTap(String.valueOf(isRtl ? 0 : 2));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.area_specialist_terms)
    public void onTermsAndConditionClick() {
        Uri uri = Uri.parse(Uri.parse(getString(R.string.area_specialist_terms_conditions_link)).toString());
        // Opens the terms link from the string resources in a custom tab, passing IntentFallback
        // as the alternative opener.
        CustomTabsLauncher.open(getContext(), uri, new IntentFallback());
    }

    @Override
    protected void setUp(View view) {

        // Builds the pager from the current configuration and registers the color and tracking
        // listener.
        argbEvaluator = new ArgbEvaluator();
        final PagerAdapter adapter = new AreaSpecialistPagerAdapter(getContext(), configurationRepository.getConfiguration());
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // For example, at position 0 with offset 0.5 both backgrounds get the midpoint of
                // colors 0 and 1. On the last page, or past the end of colors, both get the last
                // color. colors must already be loaded by bindProduct.
                if (position < adapter.getCount() - 1 && position < colors.size() - 1) {
                    Integer color = (Integer) argbEvaluator.evaluate(positionOffset,
                            colors.get(position), colors.get(position + 1));
                    viewPager.setBackgroundColor(color);
                    mainContainer.setBackgroundColor(color);
                } else {
                    mainContainer.setBackgroundColor(colors.get(colors.size() - 1));
                    viewPager.setBackgroundColor(colors.get(colors.size() - 1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                // Highlights the matching selector and recolors the status bar, then reports the
                // page index as a string.
                updateSelectorColors(position);

                presenter.trackSwipePager(String.valueOf(position));
            }
        });

        if (isRtl) {
            // In RTL the colors are reversed, so page 2 carries purple and highlights selector 1,
            // giving the same starting look as page 0 in LTR.
            viewPager.setCurrentItem(2);
        }
    }

}
