/*
 * Fills the injected fields of an EmailContentFragment from three providers: the crash-logging
 * helper declared on BaseFragment, the presenter and the DeviceManager. injectMembers calls get
 * once on each provider, in that order, and sets the base-class field through
 * BaseFragment_MembersInjector.
 */
package ae.zalbenor.ui.emailcontent;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.utils.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailContentFragment_MembersInjector
    implements MembersInjector<EmailContentFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;
  private final Provider<EmailContentMvpPresenter<EmailContentView>> presenterProvider;
  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public EmailContentFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<EmailContentMvpPresenter<EmailContentView>> presenterProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  /**
   * Factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<EmailContentFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<EmailContentMvpPresenter<EmailContentView>> presenterProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new EmailContentFragment_MembersInjector(
        crashlyticsUtilsProvider, presenterProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(EmailContentFragment instance) {
    // The base-class field is set first, through the base class's own injector, before this
    // class's two fields.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  /**
   * The static setters let a caller assign one field directly, without going through a provider.
   */
  public static void injectPresenter(
      EmailContentFragment instance, EmailContentMvpPresenter<EmailContentView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDeviceManager(
      EmailContentFragment instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
