/*
 * Dagger members injector for VirtualTourFragment that sets three fields from providers.
 * injectMembers first writes the crash-reporting helper through the base fragment's injector and
 * then the virtual-tour presenter and the image-loading helper, calling get() once on each
 * provider. create and the constructor only keep the providers, and the two static methods each
 * assign one field directly, so generated code can inject them separately.
 */
package ae.zalbenor.property.ui.virtualtour;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualTourFragment_MembersInjector implements MembersInjector<VirtualTourFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<VirtualTourMvpPresenter<VirtualTourView>> presenterProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  public VirtualTourFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<VirtualTourMvpPresenter<VirtualTourView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  public static MembersInjector<VirtualTourFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<VirtualTourMvpPresenter<VirtualTourView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    return new VirtualTourFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider,
        glideUtilsProvider);
  }

  @Override
  public void injectMembers(VirtualTourFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The image helper is set last; the fragment's own fields are independent of each other, so
    // only the base-before-subclass order is meaningful.
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectPresenter(VirtualTourFragment instance,
      VirtualTourMvpPresenter<VirtualTourView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlideUtils(VirtualTourFragment instance, GlideUtils glideUtils) {
    // Plain assignment with no check on the helper passed in.
    instance.glideUtils = glideUtils;
  }
}
