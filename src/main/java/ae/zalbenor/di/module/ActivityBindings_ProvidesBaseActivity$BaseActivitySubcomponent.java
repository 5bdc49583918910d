/*
 * Activity-scoped injector for BaseActivity with no modules of its own, so every member it injects
 * must come from the parent graph.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.ActivityScope;
import ae.zalbenor.ui.base.BaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScope
@Subcomponent
public interface ActivityBindings_ProvidesBaseActivity$BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseActivity> {
    }
}
