/*
 * Dagger module that builds the chat screen presenters, each under FragmentScope, so one presenter
 * lives as long as the fragment-scoped component that requests it. Each provider returns the
 * presenter behind its Mvp interface, so fragments depend only on that interface. Every presenter
 * receives the shared ErrorHandler, Chat and DataStreamProvider from the enclosing graph.
 */
package ae.zalbenor.chat.di.module

import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelMvpPresenter
import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelMvpView
import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelPresenter
import ae.zalbenor.chat.ui.channel.support.SupportChannelMvpPresenter
import ae.zalbenor.chat.ui.channel.support.SupportChannelPresenter
import ae.zalbenor.chat.ui.channel.support.SupportChannelView
import ae.zalbenor.chat.ui.channellist.ChannelListMvpPresenter
import ae.zalbenor.chat.ui.channellist.ChannelListPresenter
import ae.zalbenor.chat.ui.channellist.ChannelListView
import ae.zalbenor.chat.core.Chat
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.chat.config.api.ParticipantLookup
import ae.zalbenor.chat.config.api.PropertyApi
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.config.tracking.ScreenTracker
import ae.zalbenor.chat.module.ChatModule
import ae.zalbenor.common.di.annotation.FragmentScope
import ae.zalbenor.common.utils.scheduler.DataStreamProvider
import dagger.Module
import dagger.Provides

@Module
class ChannelPresenterModule {

    /**
     * The channel list needs only error handling, the Chat facade and the schedulers.
     */
    @FragmentScope
    @Provides
    fun provideChannelListPresenter(errorHandler: ErrorHandler,
                                    chat: Chat,
                                    schedulerProvider: DataStreamProvider): ChannelListMvpPresenter<ChannelListView> {
        return ChannelListPresenter(errorHandler, chat, schedulerProvider)
    }

    @FragmentScope
    @Provides
    fun provideSupportPresenter(errorHandler: ErrorHandler,
                                chat: Chat,
                                configuration: ChatConfiguration,
                                schedulerProvider: DataStreamProvider,
                                agentLoaderService: ParticipantLookup,
                                sessionService: SessionApi,
                                serviceCreator: ChatModule): SupportChannelMvpPresenter<SupportChannelView> {
        // Arguments are positional, so their order must match the SupportChannelPresenter
        // constructor. ParticipantLookup is passed in as agentLoaderService, SessionApi as
        // sessionService and ChatModule as serviceCreator.
        return SupportChannelPresenter(errorHandler, chat, configuration, schedulerProvider,
                agentLoaderService,
                sessionService, serviceCreator)
    }

    @FragmentScope
    @Provides
    fun provideAgentConsumerPresenter(errorHandler: ErrorHandler,
                                      chat: Chat,
                                      configuration: ChatConfiguration,
                                      schedulerProvider: DataStreamProvider,
                                      propertyLoaderService: PropertyApi,
                                      agentLoaderService: ParticipantLookup,
                                      sessionService: SessionApi,
                                      serviceCreator: ChatModule,
                                      analyticsManager: ScreenTracker
    ): AgentConsumerChannelMvpPresenter<AgentConsumerChannelMvpView> {
        // Takes the same dependencies as the support presenter plus PropertyApi and ScreenTracker.
        // The constructor expects them in this order, with the tracker last.
        return AgentConsumerChannelPresenter(errorHandler, chat, configuration, schedulerProvider,
                propertyLoaderService,
                agentLoaderService,
                sessionService, serviceCreator, analyticsManager)
    }
}
