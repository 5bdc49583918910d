/*
 * Dagger subcomponent in FragmentScope that injects a TrendSearchFragment from the
 * FragmentPresenterModule bindings; dagger.android uses its nested Factory to build one per
 * fragment instance.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.trendsearch.TrendSearchFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvideTrendSearchFragment$TrendSearchFragmentSubcomponent extends AndroidInjector<TrendSearchFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TrendSearchFragment> {
  }
}
