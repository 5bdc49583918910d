/*
 * Dagger subcomponent in FragmentScope that injects a PropertyDetailsFragment from the
 * FragmentPresenterModule bindings; dagger.android calls its nested Factory to build one for each
 * fragment instance.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.propertydetails.PropertyDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvidePropertyDetailsFragment$PropertyDetailsFragmentSubcomponent extends AndroidInjector<PropertyDetailsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PropertyDetailsFragment> {
  }
}
