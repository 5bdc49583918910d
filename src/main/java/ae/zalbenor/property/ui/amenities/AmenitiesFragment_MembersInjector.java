/*
 * Keeps the providers passed to create or the constructor. Every injectMembers call pulls one
 * value from each and writes it into the fragment. The static injectPresenter and injectGlideUtils
 * let a single field be set without the full pass.
 */
package ae.zalbenor.property.ui.amenities;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for AmenitiesFragment: the base fragment's crash utils first,
 * then the presenter and the Glide helper.
 */
public final class AmenitiesFragment_MembersInjector implements MembersInjector<AmenitiesFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<AmenitiesMvpPresenter<AmenitiesView>> presenterProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  public AmenitiesFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AmenitiesMvpPresenter<AmenitiesView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  /**
   * Factory used by Dagger; it only wraps the three providers.
   */
  public static MembersInjector<AmenitiesFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AmenitiesMvpPresenter<AmenitiesView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    return new AmenitiesFragment_MembersInjector(
        crashlyticsUtilsProvider, presenterProvider, glideUtilsProvider);
  }

  @Override
  public void injectMembers(AmenitiesFragment instance) {
    // The base class field is set before the fragment's own fields. Each get follows the scope of
    // its binding.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectPresenter(
      AmenitiesFragment instance, AmenitiesMvpPresenter<AmenitiesView> presenter) {
    // Direct field assignment, so presenter must not be private to the fragment.
    instance.presenter = presenter;
  }

  public static void injectGlideUtils(AmenitiesFragment instance, GlideUtils glideUtils) {
    // Same direct assignment for glideUtils. It must be visible from this package.
    instance.glideUtils = glideUtils;
  }
}
