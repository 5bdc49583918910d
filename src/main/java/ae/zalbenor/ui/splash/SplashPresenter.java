/*
 * Runs the splash screen's startup logic. onIntent records where the launch came from: a
 * "leadtracker" view link is saved as a pending link along with a property filter, a Firebase
 * dynamic link on the listings host is saved without its host prefix, and any extras become a
 * stored Notification. Startup begins when onUpdateStatusChange gets a null status or the version
 * dialog is dismissed. It then asks for a country or loads broker data, and finally connects chat
 * and opens Home. Shared state sits in preferences under "DYNAMIC_LINK_PENDING",
 * "LAST_PROPERTY_FILTER" and "BASE_URL", and the Rx work is tracked in the base presenter's
 * composite disposable.
 */
package ae.zalbenor.ui.splash;

import ae.zalbenor.BuildConfig;
import ae.zalbenor.chat.api.model.ChatError;
import ae.zalbenor.common.model.AppUpdateStatus;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.model.Country;
import ae.zalbenor.data.model.LoginStatus;
import ae.zalbenor.data.model.Notification;
import ae.zalbenor.data.model.NotificationType;
import ae.zalbenor.data.model.PropertyFilter;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.exception.BackendException;
import ae.zalbenor.exception.NoConnectivityException;
import ae.zalbenor.exception.NotLoggedException;
import ae.zalbenor.exception.ValidationException;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.DataDogLogger;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;

import logging.core.Logger;

public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V> implements SplashMvpPresenter<V> {

    private final CountryRepository2 countryRepository;
    private final BrokerLoginRepository loginRepository;
    private final BrokerRepository brokerRepository;
    private final PropertyRepository propertyRepository;
    private final NotificationRepository notificationRepository;
    private final ChatRepository chatRepository;
    private final ConfigurationRepository2 configurationRepository;
    private final CrashlyticsUtils crashlyticsUtils;
    private final FirebaseDynamicLinks firebaseDynamicLinks;

    
    /**
     * Key-value store that onIntent and initAppWithCountry write to, so later screens can read the
     * pending link, the last property filter and the base URL.
     */
    private final SharedPrefsStore zalbeNorPreferences;

    private final DataDogLogger dataDogLogger;

    public SplashPresenter(AppConfig appConfig, CountryRepository2 countryRepository, ConfigurationRepository2 configurationRepository, NotificationRepository notificationRepository, TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, BrokerRepository brokerRepository, PropertyRepository propertyRepository, CrashlyticsUtils crashlyticsUtils, FirebaseDynamicLinks firebaseDynamicLinks, SharedPrefsStore zalbeNorPreferences, ChatRepository chatRepository, BrokerLoginRepository loginRepository, DataDogLogger dataDogLogger) {
        super(trackingDispatcher, errorHandler, appConfig, configurationRepository);
        this.countryRepository = countryRepository;
        this.configurationRepository = configurationRepository;
        this.notificationRepository = notificationRepository;
        this.propertyRepository = propertyRepository;
        this.brokerRepository = brokerRepository;
        this.crashlyticsUtils = crashlyticsUtils;
        this.firebaseDynamicLinks = firebaseDynamicLinks;
        this.zalbeNorPreferences = zalbeNorPreferences;
        this.chatRepository = chatRepository;
        this.loginRepository = loginRepository;
        this.dataDogLogger = dataDogLogger;
    }


    @Override
    public void onIntent(Intent intent) {
        // Get extras
        Bundle extras = intent.getExtras();
        // Only view intents that carry data are inspected here, and only the "leadtracker" scheme
        // is handled; any other scheme leaves preferences untouched.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            Uri uri = intent.getData();
            switch (uri.getScheme()) {
                case "leadtracker":
                    // The raw URI is stored before the query is parsed, so the pending link is
                    // saved even when no statuses are given.
                    zalbeNorPreferences.putString("DYNAMIC_LINK_PENDING", uri.toString());
                    String links = uri.getQueryParameter("verificationStatus");
                    HashSet<VerificationStatus> verificationStatuses = new HashSet<>();
                    // For "verificationStatus=a, b" the split gives "a" and " b", and trim turns
                    // them into "a" and "b". The HashSet drops repeated names.
                    if (!TextUtils.isEmpty(links)) {
                        String[] splitedLinks = links.split(",");
                        for (String vs : splitedLinks) {
                            VerificationStatus verificationStatus = VerificationStatus.fromParamName(vs.trim());
                            verificationStatuses.add(verificationStatus);
                        }
                    }

                    // With the parameter missing or empty, the filter is built from an empty set
                    // and still replaces any previously stored filter.
                    PropertyFilter filter = new PropertyFilter(verificationStatuses);
                    zalbeNorPreferences.putObject("LAST_PROPERTY_FILTER", filter);
                    break;
            }
        }
        // This lookup is asynchronous and casts the view to an Activity, so the view must be an
        // Activity. Because the listeners are registered with that Activity, they are removed when
        // it stops. A matching link overwrites the value written above, after onIntent has already
        // returned.
        firebaseDynamicLinks.getDynamicLink(intent)
                .addOnSuccessListener((Activity) getMvpView(), pendingDynamicLinkData -> {
                    // Get deep link from result (may be null if no link is found)
                    Uri deepLink = null;
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.getLink();
                    }

                    // The match is by substring on the whole link text, so links on other hosts
                    // are ignored and keep whatever pending value already exists.
                    if (deepLink != null &&
                            (deepLink.toString().contains("http://listings.example/")
                                    || deepLink.toString().contains("https://listings.example/"))) {

                        crashlyticsUtils.logEvent("[DeepLink]", "[" + deepLink.toString() + "]", SplashPresenter.class.getSimpleName(), 0L);
                        deepLink = Uri.parse(cleanDeepLink(deepLink.toString()));

                        zalbeNorPreferences.putString("DYNAMIC_LINK_PENDING", deepLink.toString());
                    }
                })
                .addOnFailureListener((Activity) getMvpView(), e -> {
                    crashlyticsUtils.logException(e);
                });

        // Any launch intent with extras reaches this block, not only a push. Missing keys default
        // to "", and "notification_id" fills both the id and the source.
        if (extras != null) {
            Notification dynamicLink = Notification
                    .builder()
                    .withId(extras.getString("notification_id", ""))
                    .withCampaign(extras.getString("campaign", ""))
                    .withSource(extras.getString("notification_id", ""))
                    .withInAppNotification(false)
                    .withMessage("")
                    .withType(NotificationType.fromSerializable(extras.getString("type", "")))
                    .withDeeplink(Uri.parse(extras.getString("url", "")))
                    .build();

            notificationRepository.setNotification(dynamicLink);
        }
    }

    /**
     * Only a null status starts initialisation. Any other status does nothing here, and in this
     * class startup then continues through onVersionDialogDismissed.
     */
    @Override
    protected void onUpdateStatusChange(AppUpdateStatus updateInfo) {
        if (updateInfo == null) {
            this.applicationInitSelection();
        }
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onVersionDialogDismissed() {
        this.applicationInitSelection();
    }

    /**
     * A stored country skips the selection screen. Otherwise the user's choice is expected to come
     * back through initAppWithCountry.
     */
    private void applicationInitSelection() {
        if (countryRepository.getCountry() == null) {
            getMvpView().showCountrySelection();
        } else {
            this.initAppWithCountry(countryRepository.getCountry());
        }
    }

    @Override
    public void initAppWithCountry(Country country) {
        // The country is saved first, so the reads of countryRepository.getCountry() below refer
        // to this country.
        countryRepository.setCountry(country);

        LoginStatus status = brokerRepository.getLoginStatus();
        if (status == LoginStatus.NOT_LOGGED) {
            // The base URL is looked up by country code in the BuildConfig websites table before
            // going to login.
            zalbeNorPreferences.putString("BASE_URL", BuildConfig.websites.get(countryRepository.getCountry().getCode()));
            getMvpView().navigateToLogin();
        } else {
            getMvpView().showLoading();
            // Each andThen step subscribes only after the one before it completes, and the first
            // error skips the rest and goes to the error callback. subscribeOn makes the whole
            // chain subscribe on the io scheduler, and observeOn moves both callbacks to the main
            // thread so they can touch the view.
            getCompositeDisposable().add(brokerRepository
                    .fetchBrokerProfile()
                    .andThen(brokerRepository.fetchAgentProducts())
                    .subscribeOn(Schedulers.io())
                    .andThen(configurationRepository.fetchConfiguration())
                    .andThen(propertyRepository.updatePropertiesSettings())
                    .andThen(brokerRepository.fetchBrokerPropertyTypes())
                    .andThen(notificationRepository.registerPushTokenIfLoggedIn())
                    .andThen(brokerRepository.fetchNativeConfiguration())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // These two lines run only after every fetch has succeeded, so the stored
                        // broker profile is available to them.
                        getAnalyticsManager().setUserProperties(brokerRepository.getStoredBrokerProfile(), countryRepository.getCountry().getCode());
                        getAnalyticsManager().trackCountrySelected(countryRepository.getCountry().getCode());
                        connectChatUser();
                    }, throwable -> {
                        dataDogLogger.logError("Splash Screen",throwable);
                        getMvpView().hideProgress();
                        getAnalyticsManager().trackLogInStartFailure(throwable.getClass().getName(), throwable.getMessage());
                        // Connectivity and backend errors only report the problem and keep the
                        // session. Every other error also logs out and returns to login.
                        if (throwable instanceof NoConnectivityException || throwable instanceof BackendException) {
                            getMvpView().onError(throwable);
                        } else {
                            if (throwable instanceof NotLoggedException || throwable instanceof ChatError || throwable instanceof ValidationException){
                                getMvpView().onError(throwable);

                                // Navigation to login happens in the completion callback of
                                // logout.
                                loginRepository.logout().subscribe(() -> {
                                    getMvpView().navigateToLogin();
                                }).dispose();

                            } else {

                                getMvpView().onError(throwable);
                                loginRepository.logout().subscribe(() -> {
                                    getMvpView().navigateToLogin();
                                }).dispose();
                            }
                        }
                    }));
        }
    }


    private String cleanDeepLink(String originalDeepLink) {
        String deepLink = originalDeepLink.toString();
        deepLink = deepLink.replace("http://listings.example/", "");
        deepLink = deepLink.replace("https://listings.example/", "");
        return deepLink;
    }

    @Override
    public void connectChatUser() {
        // doFinally runs after success, after error and on disposal, so Home opens whether or not
        // chat connects. A failed connection is only logged, wrapped in a Throwable with a
        // splash-specific message.
        getCompositeDisposable().add(chatRepository.connectChat().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> getMvpView().openHome()).subscribe(() -> {
            Logger.debug("Successful: connect Chat user after login");
        }, throwable -> {
            Logger.error("Failed to connect Chat user after login", throwable);
            crashlyticsUtils.logException(new Throwable("Splash: Failed to connect Chat user after login", throwable));
        }));
    }

    /**
     * Returns null until a country has been stored, which is the same check
     * applicationInitSelection uses to show country selection.
     */
    @Override
    public Country getCurrentCountry() {
        return countryRepository.getCountry();
    }
}
