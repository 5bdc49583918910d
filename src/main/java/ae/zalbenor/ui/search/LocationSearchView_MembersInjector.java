/*
 * Dagger member injector for LocationSearchView. Each injectMembers call takes a presenter from
 * the provider and writes it into the view's package-private field. Whether views share one
 * presenter depends on how the provider is scoped.
 */
package ae.zalbenor.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchView_MembersInjector implements MembersInjector<LocationSearchView> {
  private final Provider<LocationSearchPresenter> presenterProvider;

  public LocationSearchView_MembersInjector(Provider<LocationSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationSearchView> create(
      Provider<LocationSearchPresenter> presenterProvider) {
    return new LocationSearchView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationSearchView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which works because the view and this class share a package.
   */
  public static void injectPresenter(LocationSearchView instance,
      LocationSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
