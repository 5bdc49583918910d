/*
 * Fills a PropertyReportFragment's injected fields from Dagger providers. The crash-reporting
 * helper is set through the base fragment's injector, then the presenter, device manager and
 * permission helper through the static setters below. Each injectMembers call asks every provider
 * for a value again.
 */
package ae.zalbenor.ui.propertyreport;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseBottomSheetFragment_MembersInjector;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers themselves are stored, not their values, so each injection takes a new value from
 * them.
 */
public final class PropertyReportFragment_MembersInjector implements MembersInjector<PropertyReportFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<PropertyReportMvpPresenter<PropertyReportView>> presenterProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<PermissionHelper> permissionUtilProvider;

  public PropertyReportFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PropertyReportMvpPresenter<PropertyReportView>> presenterProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PermissionHelper> permissionUtilProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.permissionUtilProvider = permissionUtilProvider;
  }

  public static MembersInjector<PropertyReportFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PropertyReportMvpPresenter<PropertyReportView>> presenterProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PermissionHelper> permissionUtilProvider) {
    return new PropertyReportFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, deviceManagerProvider, permissionUtilProvider);
  }

  @Override
  public void injectMembers(PropertyReportFragment instance) {
    // The base fragment's field is set through that class's own injector, because the field is
    // declared there.
    BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectPermissionUtil(instance, permissionUtilProvider.get());
  }

  /**
   * These direct field writes work only because the fragment's injected fields are package-visible
   * and this class shares the fragment's package. Making those fields private would break these
   * setters.
   */
  public static void injectPresenter(PropertyReportFragment instance,
      PropertyReportMvpPresenter<PropertyReportView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDeviceManager(PropertyReportFragment instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectPermissionUtil(PropertyReportFragment instance,
      PermissionHelper permissionUtil) {
    instance.permissionUtil = permissionUtil;
  }
}
