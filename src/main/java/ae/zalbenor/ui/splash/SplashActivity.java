/*
 * Splash screen that shows the app version and lets the presenter act on the launch intent.
 * onCreate binds views, attaches the presenter, fills the version text and passes the intent on.
 * Every onStart asks the presenter for the stored country; when there is none, it hides the logo
 * and spinner and shows the country picker. Tapping a country button passes that country to
 * presenter.initAppWithCountry. The presenter then moves on through navigateToLogin or openHome.
 */
package ae.zalbenor.ui.splash;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.model.Country;
import ae.zalbenor.manager.R;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.base.BaseActivity;
import ae.zalbenor.ui.home.HomeActivity;
import ae.zalbenor.ui.loginmail.LoginMailActivity;
import ae.zalbenor.utils.DeviceManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashMvpView {


    @Inject
    SplashMvpPresenter<SplashMvpView> presenter;
    @Inject AppConfig appConfig;
    @Inject SharedPrefsStore preferences;


    @BindView(R.id.loading_progress) protected ProgressBar progressBar;
    @BindView(R.id.app_version) protected TextView version;
    @BindView(R.id.centralLogo) protected ImageView centralLogo;


    @BindView(R.id.country_selection) ViewGroup viewGroup;
    @Inject DeviceManager deviceManager;
    private Country selectedCountry;

    @Override
    public void showLoading() {
        // Visibility is changed only when the bar is not already shown.
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideProgress(){
        // A bar in any state but INVISIBLE becomes GONE, while an INVISIBLE bar stays as it is.
        if(progressBar.getVisibility() != View.INVISIBLE)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void navigateToLogin() {
        Intent i = new Intent(this, LoginMailActivity.class);
        // If the login screen is already in the task, the screens above it are cleared and that
        // instance gets the intent through onNewIntent instead of a new copy starting.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @Override
    public void showCountrySelection() {
        centralLogo.setVisibility(View.GONE);
        viewGroup.setVisibility(View.VISIBLE);
        hideProgress();
    }

    /**
     * finish() keeps the splash off the back stack.
     */
    @Override
    public void openHome() {
        startActivity(HomeActivity.createIntent(SplashActivity.this));
        finish();
    }

    @OnClick({R.id.country_picker_sa, R.id.country_picker_ae})
    public void onCountrySelection(View view){
        hideKeyboard(view);
        switch(view.getId()){
            // The two bound buttons map to UAE and Saudi Arabia; the choice is stored in the field
            // that onStart also fills.
            case R.id.country_picker_ae:
                selectedCountry = Country.UAE;
                break;
            case R.id.country_picker_sa:
                selectedCountry = Country.SAUDIA;
                break;
            default:
                Toast.makeText(this, "choose country", Toast.LENGTH_SHORT).show();
        }
        presenter.initAppWithCountry(selectedCountry);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding has to come before the version line, which writes to the bound TextView. The
        // unbinder is handed to the base activity.
        setUnbinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        // The settings_version string is formatted with the version name followed by the version
        // code.
        version.setText(getString(R.string.settings_version, appConfig.getVersionName(), appConfig.getVersionCode()));
        presenter.onIntent(getIntent());

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class tears down.
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the picker comes back for as long as
        // no country is stored.
        selectedCountry = presenter.getCurrentCountry();
        if(selectedCountry == null)
            showCountrySelection();

    }


    @Override
    public void onVersionDialogClosed() {
        presenter.onVersionDialogDismissed();
    }


}
