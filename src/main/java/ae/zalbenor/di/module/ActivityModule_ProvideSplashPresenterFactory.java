/*
 * Assembles the splash-screen presenter, which has the widest set of inputs in these factories.
 * Its fourteen providers cover the configuration, country, notification, broker, property, chat
 * and login repositories, plus tracking, error handling, CrashlyticsUtils, Firebase Dynamic Links,
 * shared preferences and a logger. The constructor and create just store the module and providers.
 * On each get, every provider is asked for its object in the module method's parameter order. The
 * results go to provideSplashPresenter, which calls the module's provideSplashPresenter and
 * rejects a null return. Nothing is kept between calls, so repeated get calls repeat all fourteen
 * lookups and the module call.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.splash.SplashMvpPresenter;
import ae.zalbenor.ui.splash.SplashMvpView;
import ae.zalbenor.utils.DataDogLogger;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<SplashMvpPresenter<SplashMvpView>> {
  /**
   * The same module serves every get; the field is final, so using a different module means
   * building a new factory.
   */
  private final PresenterModule module;
  private final Provider<AppConfig> generalConfigProvider;
  private final Provider<CountryRepository2> countryRepositoryProvider;
  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;
  private final Provider<NotificationRepository> pushNotificationRepositoryProvider;
  private final Provider<TrackingDispatcher> analyticsManagerProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<BrokerRepository> brokerRepositoryProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;
  /**
   * FirebaseDynamicLinks comes from the Firebase library rather than from the app's own packages.
   * It is still requested through a provider like the rest, so its instance is whatever that
   * provider returns.
   */
  private final Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider;
  private final Provider<SharedPrefsStore> zalbeNorPreferencesProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<BrokerLoginRepository> loginRepositoryProvider;
  private final Provider<DataDogLogger> dataDogLoggerProvider;

  /**
   * Each argument is stored without a null check, so a null provider only shows up as a
   * NullPointerException when get first calls it.
   */
  public ActivityModule_ProvideSplashPresenterFactory(PresenterModule module,
      Provider<AppConfig> generalConfigProvider, Provider<CountryRepository2> countryRepositoryProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<NotificationRepository> pushNotificationRepositoryProvider,
      Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider,
      Provider<SharedPrefsStore> zalbeNorPreferencesProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<BrokerLoginRepository> loginRepositoryProvider,
      Provider<DataDogLogger> dataDogLoggerProvider) {
    this.module = module;
    this.generalConfigProvider = generalConfigProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.firebaseDynamicLinksProvider = firebaseDynamicLinksProvider;
    this.zalbeNorPreferencesProvider = zalbeNorPreferencesProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.dataDogLoggerProvider = dataDogLoggerProvider;
  }

  @Override
  public SplashMvpPresenter<SplashMvpView> get() {
    // Java evaluates these arguments left to right. If one provider throws, the providers after it
    // are never asked and no presenter is built. Because the fourteen types are distinct, a
    // misordered argument will not compile.
    return provideSplashPresenter(module, generalConfigProvider.get(), countryRepositoryProvider.get(),
        configurationRepositoryProvider.get(), pushNotificationRepositoryProvider.get(),
        analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(),
        propertyRepositoryProvider.get(), crashlyticsUtilsProvider.get(),
        firebaseDynamicLinksProvider.get(), zalbeNorPreferencesProvider.get(),
        chatRepositoryProvider.get(), loginRepositoryProvider.get(), dataDogLoggerProvider.get());
  }

  /**
   * Static alternative to the constructor; it forwards all fifteen arguments unchanged and adds no
   * checks.
   */
  public static ActivityModule_ProvideSplashPresenterFactory create(PresenterModule module,
      Provider<AppConfig> generalConfigProvider, Provider<CountryRepository2> countryRepositoryProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<NotificationRepository> pushNotificationRepositoryProvider,
      Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider,
      Provider<SharedPrefsStore> zalbeNorPreferencesProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<BrokerLoginRepository> loginRepositoryProvider,
      Provider<DataDogLogger> dataDogLoggerProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, generalConfigProvider, countryRepositoryProvider,
        configurationRepositoryProvider, pushNotificationRepositoryProvider, analyticsManagerProvider,
        errorHandlerProvider, brokerRepositoryProvider, propertyRepositoryProvider, crashlyticsUtilsProvider,
        firebaseDynamicLinksProvider, zalbeNorPreferencesProvider, chatRepositoryProvider,
        loginRepositoryProvider, dataDogLoggerProvider);
  }

  /**
   * Usable without a factory when a caller already holds the fourteen objects; it passes them
   * straight to the module in the same order.
   */
  public static SplashMvpPresenter<SplashMvpView> provideSplashPresenter(PresenterModule instance,
      AppConfig generalConfig, CountryRepository2 countryRepository,
      ConfigurationRepository2 configurationRepository, NotificationRepository pushNotificationRepository,
      TrackingDispatcher analyticsManager, ErrorHandler errorHandler,
      BrokerRepository brokerRepository, PropertyRepository propertyRepository,
      CrashlyticsUtils crashlyticsUtils, FirebaseDynamicLinks firebaseDynamicLinks,
      SharedPrefsStore zalbeNorPreferences, ChatRepository chatRepository,
      BrokerLoginRepository loginRepository, DataDogLogger dataDogLogger) {
    // A null from the module's provideSplashPresenter makes checkNotNull throw a
    // NullPointerException with this message, so callers of get never receive null.
    return Preconditions.checkNotNull(instance
            .provideSplashPresenter(generalConfig, countryRepository, configurationRepository,
                pushNotificationRepository, analyticsManager, errorHandler, brokerRepository,
                propertyRepository, crashlyticsUtils, firebaseDynamicLinks,
                zalbeNorPreferences, chatRepository, loginRepository, dataDogLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
