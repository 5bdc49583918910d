/*
 * Declares the injector subcomponent for EmailContentFragment, scoped with FragmentScope and using
 * FragmentPresenterModule.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.emailcontent.EmailContentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(modules = FragmentPresenterModule.class)
public interface FragmentBindings_ProvideEmailContentFragment$EmailContentFragmentSubcomponent extends AndroidInjector<EmailContentFragment> {

  /**
   * Each create(fragment) call produces a new injector for that EmailContentFragment.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EmailContentFragment> {}
}
