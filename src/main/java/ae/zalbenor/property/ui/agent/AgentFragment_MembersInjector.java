/*
 * Dagger members injector for AgentFragment. It keeps one provider per dependency. Each
 * injectMembers call pulls a value from every provider and writes it into the fragment's fields.
 * The crash utils go through the base fragment's injector first, then the presenter and the
 * navigation manager. The static inject methods let a single field be set on its own.
 */
package ae.zalbenor.property.ui.agent;

import ae.zalbenor.di.navigation.NavigationManager;
import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentFragment_MembersInjector implements MembersInjector<AgentFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<AgentMvpPresenter<AgentView>> presenterProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public AgentFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AgentMvpPresenter<AgentView>> presenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  /**
   * Factory used by Dagger. It simply wraps the three providers.
   */
  public static MembersInjector<AgentFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AgentMvpPresenter<AgentView>> presenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new AgentFragment_MembersInjector(
        crashlyticsUtilsProvider, presenterProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(AgentFragment instance) {
    // The base class member is injected first, then the fragment's own fields. Each get follows
    // the scope of its binding.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectPresenter(
      AgentFragment instance, AgentMvpPresenter<AgentView> presenter) {
    // Assigns the field directly, so presenter must be visible from this package.
    instance.presenter = presenter;
  }

  public static void injectNavigationManager(
      AgentFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
