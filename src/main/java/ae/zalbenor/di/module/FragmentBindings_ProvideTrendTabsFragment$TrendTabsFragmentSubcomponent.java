/*
 * Dagger subcomponent in FragmentScope that injects a TrendTabsFragment with
 * FragmentPresenterModule bindings; dagger.android builds one per fragment instance through its
 * nested Factory.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.trendstab.TrendTabsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvideTrendTabsFragment$TrendTabsFragmentSubcomponent extends AndroidInjector<TrendTabsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TrendTabsFragment> {
  }
}
