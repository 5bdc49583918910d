/*
 * Provides one presenter each for the splash, home, user registration, password reset, mail login,
 * chat channel container and live streaming screens, each typed by its view interface. Every
 * provider is @ActivityScope, so a component of that scope creates the presenter once and reuses
 * it for later injections within that component. Dagger supplies constructor arguments from
 * bindings in other modules, such as TrackingDispatcher, ErrorHandler, AppConfig, the repositories
 * and DataDogLogger. Dagger keys include type arguments, so an injection site must request the
 * exact generic type returned here, for example SplashMvpPresenter<SplashMvpView>.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.chat.ui.channel.container.ChannelContainerMvpPresenter;
import ae.zalbenor.chat.ui.channel.container.ChannelContainerPresenter;
import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.chat.config.tracking.ScreenTracker;
import ae.zalbenor.common.di.annotation.ActivityScope;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.UserRepository2;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.home.HomeMvpPresenter;
import ae.zalbenor.ui.home.HomePresenter;
import ae.zalbenor.ui.home.HomeView;
import ae.zalbenor.ui.loginmail.LoginMailMvpPresenter;
import ae.zalbenor.ui.loginmail.LoginMailPresenter;
import ae.zalbenor.ui.loginmail.LoginMailView;
import ae.zalbenor.ui.registeruser.RegisterUserMvpPresenter;
import ae.zalbenor.ui.registeruser.RegisterUserMvpView;
import ae.zalbenor.ui.registeruser.RegisterUserPresenter;
import ae.zalbenor.ui.resetpassword.ResetPasswordMvpPresenter;
import ae.zalbenor.ui.resetpassword.ResetPasswordMvpView;
import ae.zalbenor.ui.resetpassword.ResetPasswordPresenter;
import ae.zalbenor.ui.splash.SplashMvpPresenter;
import ae.zalbenor.ui.splash.SplashMvpView;
import ae.zalbenor.ui.splash.SplashPresenter;
import ae.zalbenor.ui.streaming.LiveStreamingMvpPresenter;
import ae.zalbenor.ui.streaming.LiveStreamingPresenter;
import ae.zalbenor.ui.streaming.LiveStreamingView;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.Validator;

import dagger.Module;
import dagger.Provides;

/**
 * Provides activity-scoped presenters together with their view types.
 */
@Module
public class PresenterModule {

    /**
     * The splash presenter takes the widest set of dependencies in this module, fourteen,
     * including the Dynamic Links singleton, SharedPrefsStore and DataDogLogger, and they pass to
     * the constructor in the order they are declared.
     */
    @Provides
    @ActivityScope
    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(AppConfig appConfig, CountryRepository2 countryRepository,
                                                             ConfigurationRepository2 configurationRepository,
                                                             NotificationRepository notificationRepository,
                                                             TrackingDispatcher trackingDispatcher,
                                                             ErrorHandler errorHandler, BrokerRepository repo,
                                                             PropertyRepository propertyRepository,
                                                             CrashlyticsUtils utils,
                                                             com.google.firebase.dynamiclinks.FirebaseDynamicLinks linkBuilder,
                                                             SharedPrefsStore sharedPrefsStore,
                                                             ChatRepository chatRepository,
                                                             BrokerLoginRepository brokerLoginRepository,
                                                             DataDogLogger dataDogLogger) {
        return new SplashPresenter<>(appConfig, countryRepository, configurationRepository,
                notificationRepository, trackingDispatcher, errorHandler, repo, propertyRepository,
                utils, linkBuilder, sharedPrefsStore, chatRepository, brokerLoginRepository, dataDogLogger);
    }


    /**
     * The home presenter is the only one here that takes Chat and DataStreamProvider, and its nine
     * arguments pass through in the order they are declared.
     */
    @Provides
    @ActivityScope
    HomeMvpPresenter<HomeView> provideHomePresenter(NotificationRepository notificationRepository,
                                                    TrackingDispatcher trackingDispatcher,
                                                    ErrorHandler errorHandler,
                                                    AppConfig appConfig, Chat chat,
                                                    DataStreamProvider dataStreamProvider,
                                                    SharedPrefsStore sharedPrefsStore,
                                                    ConfigurationRepository2 configurationRepository,
                                                    BrokerRepository brokerRepository) {
        return new HomePresenter<>(notificationRepository, trackingDispatcher, errorHandler,
                appConfig, chat, dataStreamProvider, sharedPrefsStore,
                configurationRepository, brokerRepository);
    }

    /**
     * Its arguments pass through in the order they are declared, and the Validator binding it uses
     * is also requested by the reset password and mail login presenters.
     */
    @Provides
    @ActivityScope
    RegisterUserMvpPresenter<RegisterUserMvpView> provideRegisterUserPresenter(TrackingDispatcher dispatcher, ErrorHandler errorHandler, UserRepository2 userRepository, Validator validator, AppConfig appConfig, ConfigurationRepository2 configurationRepository) {
        return new RegisterUserPresenter<>(dispatcher, errorHandler, userRepository, validator,
                appConfig, configurationRepository);
    }

    /**
     * Dagger fills these parameters by type, so their order here does not matter. The constructor
     * call, however, reorders them to trackingDispatcher, errorHandler, validator,
     * brokerRepository, appConfig and configurationRepository, and any edit must keep the order
     * the constructor expects.
     */
    @Provides
    @ActivityScope
    ResetPasswordMvpPresenter<ResetPasswordMvpView> provideResetPasswordPresenter(AppConfig appConfig, BrokerRepository brokerRepository, TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, Validator validator, ConfigurationRepository2 configurationRepository) {
        return new ResetPasswordPresenter<>(trackingDispatcher, errorHandler, validator,
                brokerRepository, appConfig, configurationRepository);
    }

    /**
     * Mail login takes thirteen dependencies, passed through in the order they are declared,
     * including BrokerLoginRepository, CrashlyticsUtils, CountryRepository2 and DataDogLogger.
     */
    @Provides
    @ActivityScope
    LoginMailMvpPresenter<LoginMailView> provideLoginMailPresenter(NotificationRepository notificationRepository,
                                                                   TrackingDispatcher trackingDispatcher,
                                                                   ErrorHandler errorHandler,
                                                                   AppConfig appConfig,
                                                                   BrokerRepository brokerRepository,
                                                                   Validator validator,
                                                                   ConfigurationRepository2 configurationRepository,
                                                                   PropertyRepository propertyRepository,
                                                                   CrashlyticsUtils crashlyticsUtils,
                                                                   BrokerLoginRepository brokerLoginRepository,
                                                                   CountryRepository2 countryRepository,
                                                                   ChatRepository chatRepository,
                                                                   DataDogLogger dataDogLogger) {
        return new LoginMailPresenter<>(notificationRepository,
                trackingDispatcher, errorHandler, appConfig, brokerRepository, validator,
                configurationRepository, propertyRepository, crashlyticsUtils,
                brokerLoginRepository, countryRepository, chatRepository, dataDogLogger);
    }

    /**
     * The view type argument is Object, so the injection site must request
     * ChannelContainerMvpPresenter<Object>. The ScreenTracker it receives is the
     * AnalyticsTrackerImpl singleton from ChatModule.
     */
    @Provides
    @ActivityScope
    ChannelContainerMvpPresenter<Object> provideChannelContainerPresenter(ErrorHandler errorHandler, ScreenTracker screenTracker) {
        return new ChannelContainerPresenter<>(errorHandler, screenTracker);
    }


    /**
     * Its seven arguments pass through in the order they are declared, and like the splash and
     * mail login presenters it receives DataDogLogger.
     */
    @Provides
    @ActivityScope
    LiveStreamingMvpPresenter<LiveStreamingView> provideLiveStreamingPresenter(
            TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler,
            AppConfig appConfig, ConfigurationRepository2 configurationRepository,
            PropertyRepository propertyRepository, DataDogLogger dataDogLogger, BrokerRepository brokerRepository) {
        return new LiveStreamingPresenter<>(trackingDispatcher, errorHandler, appConfig,
                configurationRepository, propertyRepository, dataDogLogger, brokerRepository);
    }

}
