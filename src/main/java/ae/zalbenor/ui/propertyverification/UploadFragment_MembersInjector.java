/*
 * Sets the fragment's injected fields from three providers. The crash reporting utility goes into
 * the base class through its own injector, and the presenter and Glide utilities are written
 * straight into the fragment's package-visible fields.
 */
package ae.zalbenor.ui.propertyverification;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadFragment_MembersInjector implements MembersInjector<UploadFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<UploadMvpPresenter<UploadView>> presenterProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  public UploadFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<UploadMvpPresenter<UploadView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  public static MembersInjector<UploadFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<UploadMvpPresenter<UploadView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    return new UploadFragment_MembersInjector(
        crashlyticsUtilsProvider, presenterProvider, glideUtilsProvider);
  }

  @Override
  public void injectMembers(UploadFragment instance) {
    // Each call reads each provider once, in this order: the base class field first, then the
    // presenter, then the Glide utilities.
    BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(
        instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectPresenter(
      UploadFragment instance, UploadMvpPresenter<UploadView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlideUtils(
      UploadFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
