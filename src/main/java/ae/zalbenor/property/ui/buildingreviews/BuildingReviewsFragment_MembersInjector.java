/*
 * Dagger members injector for BuildingReviewsFragment. It keeps providers for crash utils, the
 * presenter and the navigation manager. On each injectMembers it takes a value from every provider
 * and stores it on the fragment. The crash utils go through the base fragment's injector, so the
 * superclass field is set before the fragment's own. The static helpers set one field at a time.
 */
package ae.zalbenor.property.ui.buildingreviews;

import ae.zalbenor.di.navigation.NavigationManager;
import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildingReviewsFragment_MembersInjector implements MembersInjector<BuildingReviewsFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<BuildingReviewsMvpPresenter<BuildingReviewsView>> presenterProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public BuildingReviewsFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<BuildingReviewsMvpPresenter<BuildingReviewsView>> presenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  /**
   * Factory used by Dagger; it only wraps the providers.
   */
  public static MembersInjector<BuildingReviewsFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<BuildingReviewsMvpPresenter<BuildingReviewsView>> presenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new BuildingReviewsFragment_MembersInjector(
        crashlyticsUtilsProvider, presenterProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(BuildingReviewsFragment instance) {
    // The order matters only in that base fields come first. Every get follows the scope of its
    // binding.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectPresenter(
      BuildingReviewsFragment instance,
      BuildingReviewsMvpPresenter<BuildingReviewsView> presenter) {
    // Direct field writes, so presenter and navigationManager must be visible from this package.
    instance.presenter = presenter;
  }

  public static void injectNavigationManager(
      BuildingReviewsFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
