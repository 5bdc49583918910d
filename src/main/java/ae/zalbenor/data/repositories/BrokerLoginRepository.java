package ae.zalbenor.data.repositories;

import ae.zalbenor.data.model.LoginStatus;
import ae.zalbenor.data.network.model.brokerlogin.BrokerLoginRequest;
import ae.zalbenor.data.network.model.brokerlogin.BrokerLoginResponse;
import ae.zalbenor.exception.BackendException;
import ae.zalbenor.exception.NotLoggedException;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * The broker's session: the login against the backend, the token every manager call sends, and
 * the credentials used to log in again when the backend answers 401.
 */
public class BrokerLoginRepository {

    private static final String KEY_TOKEN = "BROKER_TOKEN";
    private static final String KEY_LOGIN_STATUS = "BROKER_LOGIN_STATUS";
    private static final String KEY_USERNAME = "BROKER_USERNAME";
    private static final String KEY_PASSWORD = "BROKER_PASSWORD";

    private final CoreServiceProvider coreServiceProvider;
    private final SharedPrefsStore preferences;
    private final Gson gson;
    private final Context context;

    public BrokerLoginRepository(CoreServiceProvider coreServiceProvider,
                                 SharedPrefsStore preferences,
                                 Gson gson,
                                 Context context) {
        this.coreServiceProvider = coreServiceProvider;
        this.preferences = preferences;
        this.gson = gson;
        this.context = context;
    }

    /**
     * Logs in and stores the token. A refusal arrives as a BackendException with the backend's
     * message.
     */
    public Completable loginBroker(String email, String password) {
        return Single.defer(() -> coreServiceProvider.getBrokerService()
                .loginBroker(new BrokerLoginRequest(email, password)))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(e -> Single.error(toBackendError(e)))
                .doOnSuccess(response -> {
                    if (response.hasErrors()) {
                        throw new BackendException(response.getErrorDetail());
                    }
                    preferences.putString(KEY_TOKEN, response.getToken());
                    preferences.putString(KEY_LOGIN_STATUS, LoginStatus.LOGIN_EMAIL.getProvider());
                })
                .ignoreElement();
    }

    // An HTTP error whose body carries the backend's errors becomes a BackendException.
    private Throwable toBackendError(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).response() != null
                && ((HttpException) e).response().errorBody() != null) {
            try {
                BrokerLoginResponse body = gson.fromJson(
                        ((HttpException) e).response().errorBody().string(), BrokerLoginResponse.class);
                if (body != null && body.hasErrors()) {
                    return new BackendException(body.getErrorDetail());
                }
            } catch (Exception ignored) {
                // Not the backend's error shape: the HTTP error itself is reported.
            }
        }
        return e;
    }

    public void saveLoginCredentials(String email, String password) {
        preferences.putString(KEY_USERNAME, email);
        preferences.putString(KEY_PASSWORD, password);
    }

    public String getBrokerUsername() {
        return preferences.getString(KEY_USERNAME, "");
    }

    /**
     * Logs in again with the saved credentials, for a call that the backend refused with 401.
     * Without saved credentials the session cannot be renewed: NotLoggedException.
     */
    public Single<Boolean> checkLoginStatus() {
        return Single.defer(() -> {
            String username = preferences.getString(KEY_USERNAME, "");
            String password = preferences.getString(KEY_PASSWORD, "");
            if (username.isEmpty() || password.isEmpty()) {
                return Single.error(new NotLoggedException());
            }
            return loginBroker(username, password).toSingleDefault(true);
        });
    }

    public Completable logout() {
        return Completable.fromAction(() -> {
            preferences.remove(KEY_TOKEN);
            preferences.remove(KEY_LOGIN_STATUS);
            preferences.remove(KEY_USERNAME);
            preferences.remove(KEY_PASSWORD);
        });
    }
}
