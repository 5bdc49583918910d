/*
 * Activity-scoped injector for LoginMailActivity: its factory creates a graph around the passed
 * activity, adding PresenterModule bindings, and injects that activity's members.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.ActivityScope;
import ae.zalbenor.ui.loginmail.LoginMailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScope
@Subcomponent(modules = PresenterModule.class)
public interface ActivityBindings_ProvidesLoginMailActivity$LoginMailActivitySubcomponent extends AndroidInjector<LoginMailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginMailActivity> {
    }
}
