/*
 * Service-scoped Dagger subcomponent that injects members into a PushMessagingService2; its nested
 * Factory's create(instance) builds one subcomponent for that service instance.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.business.service.PushMessagingService2;
import ae.zalbenor.common.di.annotation.ServiceScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ServiceScope
@Subcomponent
public interface ChatServiceBindings_ProvidePushMessagingService$PushMessagingServiceSubcomponent
        extends AndroidInjector<PushMessagingService2> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushMessagingService2> {
    }
}
