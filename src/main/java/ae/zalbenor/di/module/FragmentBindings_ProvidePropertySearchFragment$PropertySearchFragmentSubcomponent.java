/*
 * Dagger subcomponent in FragmentScope that injects a PropertySearchFragment from the
 * FragmentPresenterModule bindings; dagger.android uses its nested Factory to build one per
 * fragment instance.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.propertysearch.PropertySearchFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvidePropertySearchFragment$PropertySearchFragmentSubcomponent extends AndroidInjector<PropertySearchFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PropertySearchFragment> {
  }
}
