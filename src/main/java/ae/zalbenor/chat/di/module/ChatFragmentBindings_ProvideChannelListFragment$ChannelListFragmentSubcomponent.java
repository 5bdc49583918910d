/*
 * Declares the fragment-scoped Dagger subcomponent that injects ChannelListFragment from
 * ChannelPresenterModule, built for each fragment instance through the nested Factory's create
 * method.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.ui.channellist.ChannelListFragment;
import ae.zalbenor.common.di.annotation.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
        ChannelPresenterModule.class
    })
public interface ChatFragmentBindings_ProvideChannelListFragment$ChannelListFragmentSubcomponent
    extends AndroidInjector<ChannelListFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChannelListFragment> {
  }
}
