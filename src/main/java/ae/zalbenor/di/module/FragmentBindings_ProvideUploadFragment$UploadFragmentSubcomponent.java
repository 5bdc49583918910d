/*
 * Dagger subcomponent in FragmentScope that injects an UploadFragment with FragmentPresenterModule
 * bindings; dagger.android builds one per fragment instance through its nested Factory.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.propertyverification.UploadFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvideUploadFragment$UploadFragmentSubcomponent extends AndroidInjector<UploadFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UploadFragment> {
  }
}
