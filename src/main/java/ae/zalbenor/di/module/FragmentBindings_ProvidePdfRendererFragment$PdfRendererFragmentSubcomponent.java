/*
 * Dagger subcomponent in FragmentScope that injects a PdfRendererFragment with
 * FragmentPresenterModule bindings; dagger.android builds one per fragment instance through its
 * nested Factory.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.pdf.PdfRendererFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(
    modules = {
      FragmentPresenterModule.class
    }
)
public interface FragmentBindings_ProvidePdfRendererFragment$PdfRendererFragmentSubcomponent extends AndroidInjector<PdfRendererFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PdfRendererFragment> {
  }
}
