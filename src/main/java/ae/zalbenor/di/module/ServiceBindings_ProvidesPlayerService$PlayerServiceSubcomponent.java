/*
 * Dagger subcomponent that injects PlayerService instances, created through its nested
 * AndroidInjector factory.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.services.PlayerService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ServiceBindings_ProvidesPlayerService$PlayerServiceSubcomponent extends AndroidInjector<PlayerService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlayerService> {}
}
