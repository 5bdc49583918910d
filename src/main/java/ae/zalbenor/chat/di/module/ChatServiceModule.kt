/*
 * Dagger module that wires the chat service layer as application singletons. Chat is assembled
 * from a ConnectionApi and a ChatApi. Each of those wraps an SB provider built from one
 * SBGeneralWrapper and one SendbirdMapper, which the module creates lazily and keeps in its own
 * fields. The channel service also takes the ConnectionApi and the RecoveryFactory, so Dagger
 * builds those first, and the notification service sits on top of both services.
 */
package ae.zalbenor.chat.di.module

import ae.zalbenor.auth.session.SessionProvider
import ae.zalbenor.config.AppConfig
import ae.zalbenor.chat.business.service.ChannelServiceImpl
import ae.zalbenor.chat.business.service.ConnectionServiceImpl
import ae.zalbenor.chat.business.service.NotificationServiceImpl
import ae.zalbenor.chat.business.utils.RecoveryFactory
import ae.zalbenor.chat.business.utils.StringListJsonAdapter
import ae.zalbenor.chat.sendbird.service.SBChannelServiceProvider
import ae.zalbenor.chat.sendbird.service.SBConnectionServiceProvider
import ae.zalbenor.chat.sendbird.wrapper.SBGeneralWrapper
import ae.zalbenor.chat.core.Chat
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.chat.config.api.ActivityObserver
import ae.zalbenor.chat.config.api.ChatApi
import ae.zalbenor.chat.config.api.ConnectionApi
import ae.zalbenor.chat.config.api.ParticipantLookup
import ae.zalbenor.chat.config.api.PropertyApi
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.config.tracking.ChatLauncher
import ae.zalbenor.chat.mapping.SendbirdMapper
import ae.zalbenor.chat.mapping.SendbirdRecoveryFactory
import ae.zalbenor.chat.module.ChatModule
import ae.zalbenor.common.di.annotation.ApplicationContext
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.common.utils.NetworkUtils
import ae.zalbenor.common.utils.scheduler.DataStreamProvider
import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ChatServiceModule {

    /**
     * Held on the module instance so the channel and connection providers reuse the same mapper
     * and wrapper instead of each building its own.
     */
    private var serviceFactory: SendbirdMapper? = null
    private var generalWrapper: SBGeneralWrapper? = null

    /**
     * Creates the wrapper on the first call. Later calls return the same wrapper and ignore their
     * context argument, so the first caller's application context is the one kept.
     */
    private fun getGeneralWrapper(context: Context): SBGeneralWrapper {
        if (generalWrapper == null) {
            generalWrapper = SBGeneralWrapper(context)
        }
        return generalWrapper!!
    }

    private fun getServiceFactory(): SendbirdMapper {
        if (serviceFactory == null) {
            serviceFactory = SendbirdMapper()
        }
        return serviceFactory!!
    }

    @Provides
    @Singleton
    fun provideChatService(connectionService: ConnectionApi,
                           channelService: ChatApi): Chat {
        return Chat(connectionService, channelService)
    }

    @Provides
    @Singleton
    fun provideChannelService(@ApplicationContext context: Context,
                              sessionService: SessionApi,
                              generalConfig: AppConfig,
                              configuration: ChatConfiguration,
                              connectionService: ConnectionApi,
                              recoveryFactory: RecoveryFactory,
                              propertyLoaderService: PropertyApi,
                              agentLoaderService: ParticipantLookup,
                              schedulerProvider: DataStreamProvider): ChatApi {

        // The SB provider does the platform work, and ChannelServiceImpl wraps it together with
        // the ConnectionApi, session, recovery factory and schedulers. StringListJsonAdapter
        // reuses the Moshi instance from AppConfig.
        val channelService = SBChannelServiceProvider(getGeneralWrapper(context),
                StringListJsonAdapter(generalConfig.moshi),
                configuration, sessionService, propertyLoaderService, agentLoaderService,
                getServiceFactory(), schedulerProvider)
        return ChannelServiceImpl(channelService, connectionService, sessionService, recoveryFactory, schedulerProvider)
    }

    @Provides
    @Singleton
    fun provideConnectionService(
            @ApplicationContext context: Context,
            configuration: ChatConfiguration,
            sessionService: SessionApi,
            recoveryFactory: RecoveryFactory, schedulerProvider: DataStreamProvider): ConnectionApi {
        // Shares the same wrapper and mapper as the channel service, since both go through the
        // module's lazy getters.
        return ConnectionServiceImpl(configuration,
                SBConnectionServiceProvider(getGeneralWrapper(context), getServiceFactory()),
                sessionService, recoveryFactory, schedulerProvider)
    }

    @Provides
    @Singleton
    fun provideNotificationService(glideUtils: GlideUtils,
                                   channelService: ChatApi,
                                   connectionService: ConnectionApi,
                                   schedulerProvider: DataStreamProvider,
                                   navigationManager: ChatLauncher): ActivityObserver {
        // Depends on ChatApi and ConnectionApi, so it is created only after both singletons exist.
        return NotificationServiceImpl(glideUtils, channelService, connectionService, schedulerProvider, navigationManager)
    }

    @Provides
    @Singleton
    fun provideServiceCreator(networkConfig: SessionProvider, generalConfig: AppConfig,
                              application: Application,
                              crashlyticsUtils: CrashlyticsUtils,
                              networkUtils: NetworkUtils): ChatModule {
        return ChatModule(networkConfig, generalConfig, application, crashlyticsUtils, networkUtils)
    }

    @Provides
    @Singleton
    fun provideRecoveryFactory(): RecoveryFactory {
        // Through @Singleton, one SendbirdRecoveryFactory instance is shared by the connection and
        // channel services.
        return SendbirdRecoveryFactory()
    }
}
