/*
 * Declares the fragment-scoped Dagger subcomponent that injects SupportChannelFragment, with
 * ChannelPresenterModule as its only module and the nested Factory as the way a parent component
 * builds it per fragment.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.ui.channel.support.SupportChannelFragment;
import ae.zalbenor.common.di.annotation.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
        ChannelPresenterModule.class
    })
public interface ChatFragmentBindings_ProvideSupportChannelFragment$SupportChannelFragmentSubcomponent
    extends AndroidInjector<SupportChannelFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SupportChannelFragment> {
  }
}
