/*
 * Declares the injector subcomponent for EmailLeadsDetailsFragment under FragmentScope, installing
 * FragmentPresenterModule for its bindings.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(modules = FragmentPresenterModule.class)
public interface FragmentBindings_ProvideEmailLeadsDetailsFragment$EmailLeadsDetailsFragmentSubcomponent extends AndroidInjector<EmailLeadsDetailsFragment> {

  /**
   * The factory's create(fragment) returns a new injector for the given EmailLeadsDetailsFragment.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EmailLeadsDetailsFragment> {}
}
