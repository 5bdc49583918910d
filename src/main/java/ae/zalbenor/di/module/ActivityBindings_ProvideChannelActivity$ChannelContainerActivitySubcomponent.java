/*
 * Activity-scoped injector for ChannelContainerActivity: its factory builds a graph around the
 * given activity, adding PresenterModule bindings to the parent's, and injects that activity's
 * members.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.chat.ui.channel.container.ChannelContainerActivity;
import ae.zalbenor.common.di.annotation.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScope
@Subcomponent(modules = PresenterModule.class)
public interface ActivityBindings_ProvideChannelActivity$ChannelContainerActivitySubcomponent extends AndroidInjector<ChannelContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChannelContainerActivity> {
    }
}
