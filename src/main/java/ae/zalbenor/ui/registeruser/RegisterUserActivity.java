/*
 * Shows a sign-up form for first name, last name, email and password, and on each register tap
 * passes the entered text to the injected presenter. While the request runs it shows a spinner and
 * blocks touches on the window. On success it returns the resulting user details to the calling
 * activity and finishes; on failure it hands the throwable to the inherited onError. The presenter
 * is attached in onCreate before any tap can happen, and onDestroy disposes pending requests
 * before detaching it.
 */
package ae.zalbenor.ui.registeruser;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseActivity;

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

public class RegisterUserActivity extends BaseActivity implements RegisterUserMvpView {

    @BindView(R.id.tf_firstname)
    protected TextInputEditText firstname;
    @BindView(R.id.tf_lastname)
    protected TextInputEditText lastname;
    @BindView(R.id.tf_email)
    protected TextInputEditText email;
    @BindView(R.id.tf_password)
    protected TextInputEditText password;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;

    @Inject
    RegisterUserMvpPresenter<RegisterUserMvpView> presenter;

    /**
     * Collects the subscription from every register tap so onDestroy can cancel any request still
     * in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Acts only while the spinner is GONE, so calling it repeatedly sets the touch-blocking flag
     * once, and the form cannot be edited or submitted again until hideProgress runs.
     */
    private void showProgress() {
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Acts only while the spinner is visible, so the several hide calls each request makes clear
     * the flag once and the later ones do nothing.
     */
    private void hideProgress() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void setupRegisterButton() {
        final Button buttonRegister = findViewById(R.id.btn_register);
        buttonRegister.setOnClickListener(v -> {
            hideKeyboard();
            // Each tap builds a new chain: the presenter's deferred validation and repository call
            // run on the io scheduler, results come back on the main thread, and the subscription
            // is added to disposables.
            disposables.add(presenter.register(firstname.getText().toString(), lastname.getText().toString(), email.getText().toString(), password.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // Runs as the chain is subscribed, before the deferred validation starts,
                        // so the spinner appears even when validation then fails.
                        showProgress();
                        hideKeyboard();
                    })
                    .doAfterTerminate(this::hideProgress)
                    .subscribe(userDetails -> {
                        hideProgress();
                        Intent intent = new Intent();
                        intent.putExtra("REGISTER_DETAILS", userDetails);
                        // The caller must read the details under the key REGISTER_DETAILS and
                        // match result code 80085, not RESULT_OK.
                        setResult(80085, intent);
                        finish();
                    }, throwable -> {
                        // A ValidationException from the presenter also arrives here, so missing
                        // names, a bad email and a rejected password all reach onError with their
                        // localized message.
                        hideProgress();
                        onError(throwable);
                    }));
        });
    }

    @Override
    public String getLocalizedString(int idString) {
        // Lets the presenter turn resource ids into text for its validation messages.
        return getString(idString);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        // Binding must follow setContentView so the annotated views exist; the returned unbinder
        // is handed to the base class.
        setUnbinder(ButterKnife.bind(this));
        // Attaching before the click listener exists means the presenter always has a view when
        // validation asks for strings.
        presenter.onAttach(this);
        setupRegisterButton();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a late result from calling setResult or finish on the destroyed
        // activity.
        disposables.dispose();
        presenter.onDetach();
        super.onDestroy();
    }
}
