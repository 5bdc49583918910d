/*
 * Dagger members injector that fills the fragment's injected fields from one provider per
 * dependency. create or the constructor stores the six providers. injectMembers then takes a value
 * from each provider and assigns it, starting with the crashlytics helper, which it passes to the
 * base fragment's injector. The static inject methods assign fields directly, so those fields must
 * stay non-private and this class must stay in the fragment's package.
 */
package ae.zalbenor.ui.emailleadsdetails;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailLeadsDetailsFragment_MembersInjector implements MembersInjector<EmailLeadsDetailsFragment> {
  /**
   * Providers are held instead of values. get() is called at injection time, and the binding's
   * scope decides whether the instance is shared.
   */
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<EmailLeadsDetailsMvpPresenter<EmailLeadsDetailsMvpView>> presenterProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<PermissionHelper> permissionUtilProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  private final Provider<DataDogLogger> dogLoggerProvider;

  public EmailLeadsDetailsFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<EmailLeadsDetailsMvpPresenter<EmailLeadsDetailsMvpView>> presenterProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PermissionHelper> permissionUtilProvider,
      Provider<GlideUtils> glideUtilsProvider,
      Provider<DataDogLogger> dogLoggerProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.glideUtilsProvider = glideUtilsProvider;
    this.dogLoggerProvider = dogLoggerProvider;
  }

  /**
   * Factory equivalent to calling the constructor with the same six providers.
   */
  public static MembersInjector<EmailLeadsDetailsFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<EmailLeadsDetailsMvpPresenter<EmailLeadsDetailsMvpView>> presenterProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PermissionHelper> permissionUtilProvider,
      Provider<GlideUtils> glideUtilsProvider,
      Provider<DataDogLogger> dogLoggerProvider) {
    return new EmailLeadsDetailsFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, deviceManagerProvider, permissionUtilProvider, glideUtilsProvider, dogLoggerProvider);
  }

  @Override
  public void injectMembers(EmailLeadsDetailsFragment instance) {
    // The crashlytics field belongs to the base fragment, so that class's injector sets it first;
    // the rest are this fragment's own fields.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectPermissionUtil(instance, permissionUtilProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
    injectDogLogger(instance, dogLoggerProvider.get());
  }

  /**
   * Each static setter writes one field, so a single member can be set without going through a
   * provider.
   */
  public static void injectPresenter(EmailLeadsDetailsFragment instance,
      EmailLeadsDetailsMvpPresenter<EmailLeadsDetailsMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDeviceManager(EmailLeadsDetailsFragment instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectPermissionUtil(EmailLeadsDetailsFragment instance,
      PermissionHelper permissionUtil) {
    instance.permissionUtil = permissionUtil;
  }

  public static void injectGlideUtils(EmailLeadsDetailsFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  public static void injectDogLogger(EmailLeadsDetailsFragment instance, DataDogLogger dogLogger) {
    instance.dogLogger = dogLogger;
  }
}
