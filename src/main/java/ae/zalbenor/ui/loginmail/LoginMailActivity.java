/*
 * An email and password sign-in screen. A login tap runs the presenter's login, retrieveData and
 * updataAnalytics steps in that order as one Completable chain. The trimmed credentials are saved
 * only when the whole chain completes, and then the chat user is connected. Home opens after the
 * chat step ends, whether it succeeded or failed. A progress bar that blocks touches covers the
 * time from subscription until the chat step ends, or until an error. The forgot-password button
 * opens the reset screen with request code 1, and a successful result shows a toast. The presenter
 * is attached in onCreate; it is detached and all subscriptions are disposed in onDestroy.
 */
package ae.zalbenor.ui.loginmail;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseActivity;
import ae.zalbenor.ui.home.HomeActivity;
import ae.zalbenor.ui.resetpassword.ResetPasswordActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginMailActivity extends BaseActivity implements LoginMailView {


    protected CompositeDisposable disposables;


    @Inject
    LoginMailMvpPresenter<LoginMailView> presenter;

    @BindView(R.id.et_login_wmail_email)
    protected TextInputEditText email;
    @BindView(R.id.et_login_wmail_pass)
    protected TextInputEditText password;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;
    @BindView(R.id.mainLayout)
    protected LinearLayout mainLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mail);
        setUnbinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        // Created after onAttach and before setupListeners, because the click handlers add to it.
        disposables = new CompositeDisposable();
        setupListeners();
    }

    private void saveCredentials() {
        // Reads the fields again, trimmed the same way as the values sent to login.
        presenter.storeLoginCredentials(email.getText().toString().trim(), password.getText().toString().trim());
    }

    private void showProgress() {
        // Both guards make repeated calls harmless: the touch-blocking flag is set only on a GONE
        // to VISIBLE change, and a bar that starts INVISIBLE is never shown.
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
            // Block touches while the request runs
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void hideProgress() {
        // Clears the flag only if showProgress had made the bar visible, so a stray call leaves
        // the window unchanged.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Called only after a full successful login. openHome sits in doOnTerminate, so home opens whether
     * the chat connection succeeds or fails. A failure is only logged.
     */
    private void connectChatUser() {
        disposables.add(presenter.connectUserToChat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(
                        () -> {
                            openHome();
                            // Runs on both chat outcomes; this is the only place the progress bar
                            // and touch block end after a successful login.
                            hideProgress();
                        }
                )
                .subscribe(() -> {
                            timber.log.Timber.d("SB connect user done");
                        },
                        (e) -> {
                            timber.log.Timber.e(e, "SB connect user failed after successful login");
                            crashlyticsUtils.logException(new Throwable("Login: Failed to connect Chat user after login", e));
                        })
        );
    }


    private void setupListeners() {

        // Pre-fills the email field with the username the login repository has stored.
        email.setText(presenter.getUsername());

        Button loginBtn = findViewById(R.id.fragment_login_wmail_login);

        loginBtn.setOnClickListener((view) -> {
            hideKeyboard();
            preventDoubleClick(view);

            // Keeps an explicit reference to the activity for the doOnComplete callback below.
            LoginMailActivity activity = this;
            disposables.add(
                    presenter.login(email.getText().toString().trim(), password.getText().toString().trim())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .andThen(presenter.retrieveData())
                            .andThen(presenter.updataAnalytics())
                            .doOnComplete(() -> { activity.saveCredentials(); })
                            .doOnSubscribe(subscription -> {
                                showProgress();
                                hideKeyboard();
                            })
                            .subscribe(
                                    () -> {
                                        timber.log.Timber.d("Login done");
                                        // The progress bar stays visible here; connectChatUser
                                        // hides it when the chat step ends.
                                        connectChatUser();
                                    }, e -> {
                                        crashlyticsUtils.logException(e);
                                        // Error handling is posted to the UI thread because
                                        // hideProgress and onError change views.
                                        runOnUiThread(() -> {
                                            hideProgress();
                                            onError(e);
                                        });
                                    })
            );
        });


        Button forgotPass = findViewById(R.id.tv_login_wmail_forgot_pass);

        forgotPass.setOnClickListener((view) -> {
            preventDoubleClick(view);
            this.email.clearFocus();
            this.password.clearFocus();
            presenter.forgotPasswordClicked();
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            // Request code 1 is the value that onActivityResult checks.
            this.startActivityForResult(intent, 1);
        });
    }

    private void openHome() {

        startActivity(HomeActivity.createIntent(this));
        finish();
    }

    @Override
    public String getStringRes(int stringId) {
        // Lets the presenter turn string resource IDs into validation messages.
        return getString(stringId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; other request codes, cancelled results and failures show
        // nothing.
        if (requestCode != 1 || resultCode != -1) return;

        Toast.makeText(this, getString(R.string.reset_password_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // The presenter clears the broker session before the activity closes.
        presenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        // Disposing cancels any login or chat chain still running, so its callbacks do not touch a
        // destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
