/*
 * Declares the injector subcomponent for AreaSpecialistFragment, scoped with FragmentScope and
 * carrying the bindings of FragmentPresenterModule.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(modules = FragmentPresenterModule.class)
public interface FragmentBindings_ProvideAreaSpecialistFragment$AreaSpecialistFragmentSubcomponent extends AndroidInjector<AreaSpecialistFragment> {

  /**
   * Each create(fragment) call returns a new injector tied to that fragment.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AreaSpecialistFragment> {}
}
