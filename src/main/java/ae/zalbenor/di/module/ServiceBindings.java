/*
 * Registers dagger-android injectors for two services. Neither has a scope or extra modules, so
 * each sees only its parent component's bindings.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.services.PlayerService;
import ae.zalbenor.services.PushMessagingService;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The services' injectors.
 */
@Module
public abstract class ServiceBindings {

    @ContributesAndroidInjector
    abstract PlayerService providesPlayerService();

    @ContributesAndroidInjector
    abstract PushMessagingService providesPushMessagingService();
}
