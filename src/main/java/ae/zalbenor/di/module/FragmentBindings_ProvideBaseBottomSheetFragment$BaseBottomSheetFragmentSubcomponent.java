/*
 * Declares the FragmentScope injector subcomponent for BaseBottomSheetFragment; it installs no
 * modules, so its injections rely on parent bindings and injectable constructors.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent
public interface FragmentBindings_ProvideBaseBottomSheetFragment$BaseBottomSheetFragmentSubcomponent extends AndroidInjector<BaseBottomSheetFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BaseBottomSheetFragment> {}
}
