/*
 * Fills a DetailsFragment from three providers. The crashlytics field, inherited from the base
 * fragment, is written through BaseFragment_MembersInjector. The presenter and navigation manager
 * are written by this class's static setters. Values are fetched with get() each time
 * injectMembers runs, not when the injector is built.
 */
package ae.zalbenor.property.ui.details;

import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.di.navigation.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<DetailsMvpPresenter<DetailsView>> presenterProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Only keeps the providers. Resolving them is left to injectMembers.
   */
  public DetailsFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<DetailsMvpPresenter<DetailsView>> presenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<DetailsFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<DetailsMvpPresenter<DetailsView>> presenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new DetailsFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, navigationManagerProvider);
  }

  /**
   * The base-class field is set first, then presenter, then navigation manager. If a provider's
   * get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(DetailsFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * Writes the field directly, so DetailsFragment must leave presenter non-private. It can be
   * called alone to place a presenter without running the other providers.
   */
  public static void injectPresenter(DetailsFragment instance,
      DetailsMvpPresenter<DetailsView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigationManager(DetailsFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
