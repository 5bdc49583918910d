/*
 * Dagger subcomponent in FragmentScope that injects a PerformanceLearnMoreFragment from the
 * FragmentPresenterModule bindings; dagger.android calls its nested Factory to build one
 * subcomponent for each fragment instance.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.learnmore.PerformanceLearnMoreFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvidePerformanceLearnMoreFragment$PerformanceLearnMoreFragmentSubcomponent extends AndroidInjector<PerformanceLearnMoreFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PerformanceLearnMoreFragment> {
  }
}
