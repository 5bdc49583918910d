/*
 * Activity-scoped injector for SplashActivity: its factory builds a graph around the given
 * activity with PresenterModule bindings and injects that activity's members.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.ActivityScope;
import ae.zalbenor.ui.splash.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScope
@Subcomponent(modules = PresenterModule.class)
public interface ActivityBindings_ProvidesSplashActivity$SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
}
