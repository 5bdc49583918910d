/*
 * Fills the injectable fields of a PdfRendererFragment from three providers: the base class's
 * crash-reporting helper, then the presenter, then the device manager. Each injectMembers call
 * asks every provider for a value, so whether instances are shared depends on how those providers
 * are scoped. The static inject methods each write one package-private field and can also be
 * called on their own.
 */
package ae.zalbenor.ui.pdf;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.utils.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfRendererFragment_MembersInjector implements MembersInjector<PdfRendererFragment> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;
    private final Provider<PdfRendererMvpPresenter<PdfRendererView>> presenterProvider;
    private final Provider<DeviceManager> deviceManagerProvider;

    public PdfRendererFragment_MembersInjector(
                                               Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<PdfRendererMvpPresenter<PdfRendererView>> presenterProvider, Provider<DeviceManager> deviceManagerProvider) {

        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.presenterProvider = presenterProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<PdfRendererFragment> create(
                                                              Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<PdfRendererMvpPresenter<PdfRendererView>> presenterProvider, Provider<DeviceManager> deviceManagerProvider) {

        return new PdfRendererFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, deviceManagerProvider);
    }

    @Override
    public void injectMembers(PdfRendererFragment instance) {
        // The base-class field is set first, then this class's own fields.
        BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectDeviceManager(instance, deviceManagerProvider.get());
    }

    public static void injectPresenter(PdfRendererFragment instance,
                                       PdfRendererMvpPresenter<PdfRendererView> presenter) {
        // Direct field write; possible because the field is package-private and this class shares
        // the package.
        instance.presenter = presenter;
    }

    public static void injectDeviceManager(PdfRendererFragment instance, DeviceManager deviceManager) {
        // Same direct field write, for the device manager used by the share action.
        instance.deviceManager = deviceManager;
    }
}
