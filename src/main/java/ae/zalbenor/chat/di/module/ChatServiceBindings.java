/*
 * Dagger-android module whose single method generates a ServiceScope injector subcomponent for
 * PushMessagingService2, with no extra modules installed.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.business.service.PushMessagingService2;
import ae.zalbenor.common.di.annotation.ServiceScope;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The chat push service's injector.
 */
@Module
public abstract class ChatServiceBindings {

    @ServiceScope
    @ContributesAndroidInjector
    abstract PushMessagingService2 providePushMessagingService();
}
