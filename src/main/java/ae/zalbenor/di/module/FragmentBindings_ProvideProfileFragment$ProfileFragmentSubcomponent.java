/*
 * Dagger subcomponent in FragmentScope that injects a ProfileFragment with FragmentPresenterModule
 * bindings; dagger.android builds one per fragment instance through its nested Factory.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.profile.ProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvideProfileFragment$ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ProfileFragment> {
  }
}
