/*
 * Declares the injector subcomponent for CallLeadsDetailsFragment under FragmentScope, installing
 * FragmentPresenterModule for its bindings.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(modules = FragmentPresenterModule.class)
public interface FragmentBindings_ProvideCallLeadsDetailsFragment$CallLeadsDetailsFragmentSubcomponent extends AndroidInjector<CallLeadsDetailsFragment> {

  /**
   * The factory's create(fragment) returns a new injector for the given CallLeadsDetailsFragment.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CallLeadsDetailsFragment> {}
}
