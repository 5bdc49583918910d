/*
 * A presenter that checks login input, signs the broker in, then loads the data the app needs and
 * records analytics. Every Completable is built with defer or fromAction, so no work starts until
 * the activity subscribes. retrieveData fetches in a fixed order, and each step starts only after
 * the previous one completes. The first failure skips the remaining steps and takes the error
 * branch, which logs the error and tracks a failed login; full completion tracks a success with
 * the stored user ID. Other methods save credentials, read the stored username, clear the session
 * on back and set analytics user properties.
 */
package ae.zalbenor.ui.loginmail;

import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.exception.ValidationException;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.Validator;

import io.reactivex.Completable;

public class LoginMailPresenter<V extends LoginMailView> extends BasePresenter<V> implements
        LoginMailMvpPresenter<V> {

    private final NotificationRepository notificationRepository;
    private final ConfigurationRepository2 configurationRepository;
    private final BrokerRepository brokerRepository;
    private final Validator validationUtils;
    private final BrokerLoginRepository loginRepository;
    private final PropertyRepository propertyRepository;
    private final  CountryRepository2 countryRepository;
    private final ChatRepository chatRepository;
    private final CrashlyticsUtils crashlyticsUtils;
    private final DataDogLogger logger;

    public LoginMailPresenter(
            NotificationRepository notificationRepository,
            TrackingDispatcher trackingHelperFirebase,
            ErrorHandler errorHandler, AppConfig appConfig,
            BrokerRepository brokerRepository,
            Validator validationUtils,
            ConfigurationRepository2 configurationRepository,
            PropertyRepository propertyRepository,
            CrashlyticsUtils crashlyticsUtils,
            BrokerLoginRepository loginRepository,
            CountryRepository2 countryRepository,
            ChatRepository chatRepository,
            DataDogLogger logger) {

        // The configuration repository is given to the base presenter and is also kept here for
        // retrieveData.
        super(trackingHelperFirebase, errorHandler, appConfig, configurationRepository);

        this.notificationRepository = notificationRepository;
        this.configurationRepository = configurationRepository;
        this.loginRepository = loginRepository;
        this.brokerRepository = brokerRepository;
        this.validationUtils = validationUtils;
        this.propertyRepository = propertyRepository;
        this.crashlyticsUtils = crashlyticsUtils;
        this.countryRepository = countryRepository;
        this.chatRepository = chatRepository;
        this.logger = logger;
    }

    /**
     * Checks in this order: empty email, empty password, then email format. A bad format reuses
     * the missing-email message. Example: ("user", "") fails on the missing password, because the
     * empty-password check comes before the format check. getMvpView must be non-null when this
     * runs.
     */
    private void validateFields(String emailAddress, String password) throws ValidationException {

        if (emailAddress.isEmpty()) {
            throw new ValidationException(getMvpView().getStringRes(R.string.error_missing_email));
        }

        if (password.isEmpty()) {
            throw new ValidationException(getMvpView().getStringRes(R.string.error_missing_password));
        }

        if (!validationUtils.isValidEmail(emailAddress)) {
            throw new ValidationException(getMvpView().getStringRes(R.string.error_missing_email));
        }
    }

    @Override
    public Completable connectUserToChat() {
        // Deferred, so connectChat is called at each subscription, not when this method is called.
        return Completable.defer(chatRepository::connectChat);
    }

    @Override
    public void forgotPasswordClicked() {
        getAnalyticsManager().trackScreenView("forgot_password");
    }


    @Override
    public String getUsername() {
        return loginRepository.getBrokerUsername();
    }

    @Override
    public Completable login(String emailAddress, String password) {
        // Validation runs inside defer, so a ValidationException reaches subscribers as onError
        // and the activity shows it; loginBroker is never called for invalid input.
        return Completable.defer(() -> {
            validateFields(emailAddress, password);
            return loginRepository.loginBroker(emailAddress, password);
        });
    }

    @Override
    public void onBackPressed() {

        brokerRepository.clearSession();

    }

    @Override
    public Completable retrieveData() {

        return Completable.defer(() ->
                   brokerRepository.fetchBrokerProfile()
                        .andThen(brokerRepository.fetchAgentProducts())
                        .andThen(configurationRepository.fetchConfiguration().andThen(propertyRepository.updatePropertiesSettings()))
                        .andThen(brokerRepository.fetchBrokerPropertyTypes())
                        .andThen(notificationRepository.registerPushTokenIfLoggedIn())
                        .andThen(brokerRepository.fetchNativeConfiguration())
                        .doOnComplete(() -> {
                            getAnalyticsManager().trackScreenView("login");
                            // Reads the stored profile only after every fetch has completed
                            // successfully.
                            getAnalyticsManager().trackLogIn(brokerRepository.getStoredBrokerProfile().getUserId(), true);
                            logger.logLoginSuccess();
                        })
                        .doOnError(e -> {
                            crashlyticsUtils.logException(e);
                            getAnalyticsManager().trackScreenView("login");
                            // A failed login is tracked with a null user ID.
                            getAnalyticsManager().trackLogIn(null, false);
                            logger.logLoginFailure();

                        }));
    }

    @Override
    public void storeLoginCredentials(String email, String password) {
        loginRepository.saveLoginCredentials(email, password);

    }

    @Override
    public Completable updataAnalytics() {

        // fromAction runs at subscription, so an exception from the profile or country lookup
        // becomes onError in the login chain.
        return Completable.fromAction(() -> {

            getAnalyticsManager().setUserProperties(brokerRepository.getStoredBrokerProfile(), countryRepository.getCountry().getCode());
        });

    }
}
