package ae.zalbenor.data.repositories;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.model.Notification;
import ae.zalbenor.data.network.model.push.RegisterPushTokenRequest;
import ae.zalbenor.exception.NotLoggedException;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.utils.rx.RetryWithSingle;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import retrofit2.HttpException;

/**
 * The push token that this device registers with the backend, and the notification waiting to
 * be shown: the one the app was opened from, or one that arrived while it runs.
 */
public class NotificationRepository {

    private static final String KEY_PUSH_TOKEN = "PUSH_TOKEN";

    private final SharedPrefsStore preferences;
    private final CoreServiceProvider coreServiceProvider;
    private final AppConfig appConfig;
    private final ConfigurationRepository2 configurationRepository;
    private final CrashlyticsUtils crashlyticsUtils;
    private final BrokerLoginRepository loginRepository;
    private final PublishSubject<Notification> notifications = PublishSubject.create();
    private volatile Notification pending;

    public NotificationRepository(SharedPrefsStore preferences,
                                  CoreServiceProvider coreServiceProvider,
                                  AppConfig appConfig,
                                  ConfigurationRepository2 configurationRepository,
                                  CrashlyticsUtils crashlyticsUtils,
                                  BrokerLoginRepository loginRepository) {
        this.preferences = preferences;
        this.coreServiceProvider = coreServiceProvider;
        this.appConfig = appConfig;
        this.configurationRepository = configurationRepository;
        this.crashlyticsUtils = crashlyticsUtils;
        this.loginRepository = loginRepository;
    }

    /**
     * Keeps a new token and registers it at once when a broker is logged in.
     */
    public void setPushToken(String token) {
        preferences.putString(KEY_PUSH_TOKEN, token);
        registerPushTokenIfLoggedIn().subscribe(() -> { }, crashlyticsUtils::logException);
    }

    /**
     * Registers the stored token for this device; completes without a call when there is no
     * token or no logged-in broker.
     */
    public Completable registerPushTokenIfLoggedIn() {
        return Completable.defer(() -> {
            String token = preferences.getString(KEY_PUSH_TOKEN, "");
            if (token.isEmpty() || !preferences.contains("BROKER_TOKEN")) {
                return Completable.complete();
            }
            return coreServiceProvider.getPushNotificationService().registerManagerDeviceToken(
                    "Bearer " + preferences.getString("BROKER_TOKEN", ""),
                    new RegisterPushTokenRequest(token, configurationRepository.getAdvertisingId(),
                            appConfig.getAppId()))
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(this::toNotLogged);
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * Tells the backend to stop sending pushes to this device.
     */
    public Completable deletePushToken() {
        return Completable.defer(() -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Completable.complete();
            }
            return coreServiceProvider.getPushNotificationService().deleteManagerDeviceToken(
                    "Bearer " + preferences.getString("BROKER_TOKEN", ""),
                    configurationRepository.getAdvertisingId())
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(this::toNotLogged);
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    private Completable toNotLogged(Throwable e) {
        return Completable.error(e instanceof HttpException && ((HttpException) e).code() == 401
                ? new NotLoggedException() : e);
    }

    /**
     * A push that arrived; the parser gives null for one that is not shown.
     */
    public void addNotification(Notification notification) {
        if (notification != null) {
            setNotification(notification);
        }
    }

    public void setNotification(Notification notification) {
        pending = notification;
        notifications.onNext(notification);
    }

    /**
     * The waiting notification first, if any, then each new one.
     */
    public Observable<Notification> getNotifications() {
        return Observable.defer(() -> pending != null
                ? notifications.startWith(pending) : notifications);
    }

    /**
     * The waiting notification has been handled.
     */
    public void resetNotification() {
        pending = null;
    }
}
