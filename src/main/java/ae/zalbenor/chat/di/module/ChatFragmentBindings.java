/*
 * Dagger-android module that generates one injector subcomponent per listed fragment, each
 * installing ChannelPresenterModule and scoped by FragmentScope, so scoped bindings from that
 * module are created once per injected fragment instance.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelFragment;
import ae.zalbenor.chat.ui.channel.support.SupportChannelFragment;
import ae.zalbenor.chat.ui.channellist.ChannelListFragment;
import ae.zalbenor.common.di.annotation.FragmentScope;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The chat screens' fragment injectors.
 */
@Module
public abstract class ChatFragmentBindings {

    /**
     * A new chat fragment that needs the channel presenter bindings gets a method like these
     * three.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = ChannelPresenterModule.class)
    abstract AgentConsumerChannelFragment provideAgentConsumerChannelFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = ChannelPresenterModule.class)
    abstract ChannelListFragment provideChannelListFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = ChannelPresenterModule.class)
    abstract SupportChannelFragment provideSupportChannelFragment();
}
