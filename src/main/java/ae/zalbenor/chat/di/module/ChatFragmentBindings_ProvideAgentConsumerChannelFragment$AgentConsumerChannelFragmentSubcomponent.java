/*
 * Declares the fragment-scoped Dagger subcomponent that injects AgentConsumerChannelFragment with
 * bindings from ChannelPresenterModule; a parent component obtains it through the nested Factory,
 * which creates one injector for each fragment instance passed in.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelFragment;
import ae.zalbenor.common.di.annotation.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
        ChannelPresenterModule.class
    })
public interface ChatFragmentBindings_ProvideAgentConsumerChannelFragment$AgentConsumerChannelFragmentSubcomponent
    extends AndroidInjector<AgentConsumerChannelFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AgentConsumerChannelFragment> {
  }
}
