/*
 * Declares the FragmentScope injector subcomponent for CallLeadsFragment, with
 * FragmentPresenterModule installed.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.callleads.CallLeadsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(modules = FragmentPresenterModule.class)
public interface FragmentBindings_ProvideCallLeadsFragment$CallLeadsFragmentSubcomponent extends AndroidInjector<CallLeadsFragment> {

  /**
   * create(fragment) yields a new injector bound to that CallLeadsFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CallLeadsFragment> {}
}
