/*
 * Declares the FragmentScope injector subcomponent for LeadShareFragment, with
 * FragmentPresenterModule installed.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.leadshare.LeadShareFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(modules = FragmentPresenterModule.class)
public interface FragmentBindings_ProvideLeadShareFragment$LeadShareFragmentSubcomponent extends AndroidInjector<LeadShareFragment> {

  /**
   * create(fragment) yields a new injector bound to that LeadShareFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LeadShareFragment> {}
}
