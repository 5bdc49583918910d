/*
 * Declares the FragmentScope injector subcomponent for EmailLeadsFragment, with
 * FragmentPresenterModule installed.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.emailleads.EmailLeadsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(modules = FragmentPresenterModule.class)
public interface FragmentBindings_ProvideEmailLeadsFragment$EmailLeadsFragmentSubcomponent extends AndroidInjector<EmailLeadsFragment> {

  /**
   * create(fragment) yields a new injector bound to that EmailLeadsFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EmailLeadsFragment> {}
}
