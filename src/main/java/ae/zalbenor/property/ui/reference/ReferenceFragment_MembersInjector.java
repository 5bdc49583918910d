/*
 * Dagger members injector for ReferenceFragment. injectMembers asks each provider for its value
 * once and assigns the base-class crash-reporting helper before the reference presenter, which
 * keeps base-fragment fields ready before subclass fields. create and the constructor only store
 * the two providers; nothing is fetched until injectMembers runs.
 */
package ae.zalbenor.property.ui.reference;

import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferenceFragment_MembersInjector implements MembersInjector<ReferenceFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<ReferenceMvpPresenter<ReferenceView>> presenterProvider;

  public ReferenceFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ReferenceMvpPresenter<ReferenceView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferenceFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ReferenceMvpPresenter<ReferenceView>> presenterProvider) {
    return new ReferenceFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReferenceFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReferenceFragment instance,
      ReferenceMvpPresenter<ReferenceView> presenter) {
    // Sets the field as given; a null presenter would be stored unchanged.
    instance.presenter = presenter;
  }
}
