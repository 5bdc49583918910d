/*
 * Shows a form with one email field and, on each reset tap, asks the presenter to request a
 * password reset, showing a spinner and blocking window touches while it runs. On success it sets
 * RESULT_OK with an empty intent and finishes; any error, including a rejected email, goes to the
 * inherited onError. The presenter is attached in onCreate and detached in onDestroy after pending
 * requests are disposed.
 */
package ae.zalbenor.ui.resetpassword;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordMvpView {

    @BindView(R.id.et_email)
    protected TextInputEditText email;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;

    @Inject
    ResetPasswordMvpPresenter<ResetPasswordMvpView> presenter;

    /**
     * Collects every reset tap's subscription so onDestroy can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The visibility checks here and in hideProgress keep the touch-blocking flag set and cleared
     * in pairs.
     */
    private void showProgress() {
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void hideProgress() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void setupResetButton() {
        final Button buttonRegister = findViewById(R.id.btn_reset);
        buttonRegister.setOnClickListener(v -> {
            hideKeyboard();
            // doFinally runs hideProgress after success or error and also when onDestroy disposes
            // the request.
            disposables.add(presenter.resetPassword(email.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showProgress())
                    .doFinally(this::hideProgress)
                    .subscribe(() -> {
                        // Callers can check for RESULT_OK; the intent carries no extras.
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }, this::onError));
        });
    }

    @Override
    public String getLocalizedString(int id) {
        return getString(id);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        // Views must be bound before a tap can read the email field.
        setUnbinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        setupResetButton();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        // Detaching comes after disposal, so a late result cannot call setResult or finish on the
        // destroyed activity.
        presenter.onDetach();
        super.onDestroy();
    }
}
