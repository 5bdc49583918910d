/*
 * Dagger subcomponent in FragmentScope that injects a TrendMenuFragment with
 * FragmentPresenterModule bindings; dagger.android builds one per fragment instance through its
 * nested Factory.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.trendmenu.TrendMenuFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvideTrendMenuFragment$TrendMenuFragmentSubcomponent extends AndroidInjector<TrendMenuFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TrendMenuFragment> {
  }
}
