/*
 * Dagger subcomponent in FragmentScope that injects a LeadsFragment with FragmentPresenterModule
 * bindings; its nested Factory lets dagger.android create one for each fragment instance.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.leads.LeadsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvideLeadsFragment$LeadsFragmentSubcomponent extends AndroidInjector<LeadsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LeadsFragment> {
  }
}
