/*
 * Dagger subcomponent in FragmentScope that injects a TrendsPriceFragment from the
 * FragmentPresenterModule bindings; dagger.android uses its nested Factory to build one per
 * fragment instance.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.trendsprice.TrendsPriceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvideTrendsPriceFragment$TrendsPriceFragmentSubcomponent extends AndroidInjector<TrendsPriceFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TrendsPriceFragment> {
  }
}
