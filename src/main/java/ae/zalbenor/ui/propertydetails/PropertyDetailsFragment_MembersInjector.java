/*
 * Dagger members injector that fills PropertyDetailsFragment's injected fields. It keeps one
 * Provider per dependency. injectMembers takes a value from each and assigns it straight to the
 * fragment's fields. The base fragment's crash-reporting field is set through the base class's own
 * injector, and the static inject methods let any single field be set on its own.
 */
package ae.zalbenor.ui.propertydetails;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.manager.BottomNavigationProvider;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.utils.DataDogLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; the providers are final and set once in the constructor.
 */
public final class PropertyDetailsFragment_MembersInjector implements MembersInjector<PropertyDetailsFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<DataDogLogger> dogLoggerProvider;

  private final Provider<PropertyDetailsMvpPresenter<PropertyDetailsView>> presenterProvider;

  private final Provider<BottomNavigationProvider> uiManagerProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  public PropertyDetailsFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<DataDogLogger> dogLoggerProvider,
      Provider<PropertyDetailsMvpPresenter<PropertyDetailsView>> presenterProvider,
      Provider<BottomNavigationProvider> uiManagerProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.dogLoggerProvider = dogLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  /**
   * Static factory that wires the five providers into a new injector.
   */
  public static MembersInjector<PropertyDetailsFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<DataDogLogger> dogLoggerProvider,
      Provider<PropertyDetailsMvpPresenter<PropertyDetailsView>> presenterProvider,
      Provider<BottomNavigationProvider> uiManagerProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    return new PropertyDetailsFragment_MembersInjector(crashlyticsUtilsProvider, dogLoggerProvider, presenterProvider, uiManagerProvider, glideUtilsProvider);
  }

  public static void injectDogLogger(PropertyDetailsFragment instance, DataDogLogger dogLogger) {
    instance.dogLogger = dogLogger;
  }

  public static void injectGlideUtils(PropertyDetailsFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  public static void injectPresenter(PropertyDetailsFragment instance,
      PropertyDetailsMvpPresenter<PropertyDetailsView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiManager(PropertyDetailsFragment instance,
      BottomNavigationProvider uiManager) {
    instance.uiManager = uiManager;
  }

  @Override
  public void injectMembers(PropertyDetailsFragment instance) {
    // The base class field is set first, then this fragment's fields. Provider.get is called on
    // every injection, so whether instances are shared depends on how each binding is scoped.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectDogLogger(instance, dogLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUiManager(instance, uiManagerProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
  }
}
