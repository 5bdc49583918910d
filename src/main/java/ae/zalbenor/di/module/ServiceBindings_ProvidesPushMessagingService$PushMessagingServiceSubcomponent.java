/*
 * Dagger subcomponent that injects PushMessagingService instances, built through the nested
 * AndroidInjector factory interface.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.services.PushMessagingService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ServiceBindings_ProvidesPushMessagingService$PushMessagingServiceSubcomponent extends AndroidInjector<PushMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushMessagingService> {}
}
