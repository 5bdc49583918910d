/*
 * Fills the @Inject fields of a CallLeadsDetailsFragment from five providers. create and the
 * constructor only store the providers. injectMembers then takes one instance from each: it sets
 * the base-class field through BaseFragment_MembersInjector and the fragment's own four fields
 * through the static inject methods. A new value is pulled from each provider on every
 * injectMembers call, so any scoping comes from the providers themselves. The static setters write
 * the fields directly, which works because those fields are protected and this class shares the
 * fragment's package.
 */
package ae.zalbenor.ui.callleadsdetails;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.player.PlayerController;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallLeadsDetailsFragment_MembersInjector implements MembersInjector<CallLeadsDetailsFragment> {

    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    private final Provider<CallLeadsDetailsMvpPresenter<CallLeadsDetailsMvpView>> presenterProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<PermissionHelper> permissionUtilProvider;

    private final Provider<PlayerController> playerManagerProvider;

    public CallLeadsDetailsFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
                                                    Provider<CallLeadsDetailsMvpPresenter<CallLeadsDetailsMvpView>> presenterProvider,
                                                    Provider<DeviceManager> deviceManagerProvider,
                                                    Provider<PermissionHelper> permissionUtilProvider,
                                                    Provider<PlayerController> playerManagerProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.presenterProvider = presenterProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.permissionUtilProvider = permissionUtilProvider;
        this.playerManagerProvider = playerManagerProvider;
    }

    /**
     * Static factory that passes the same five providers to the constructor.
     */
    public static MembersInjector<CallLeadsDetailsFragment> create(
            Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
            Provider<CallLeadsDetailsMvpPresenter<CallLeadsDetailsMvpView>> presenterProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<PermissionHelper> permissionUtilProvider,
            Provider<PlayerController> playerManagerProvider) {
        return new CallLeadsDetailsFragment_MembersInjector(crashlyticsUtilsProvider,
                presenterProvider,
                deviceManagerProvider,
                permissionUtilProvider,
                playerManagerProvider);
    }

    @Override
    public void injectMembers(CallLeadsDetailsFragment instance) {
        // Sets the base-class field first, then the presenter, device manager, permission helper
        // and player. Each setter writes a separate field, so the order does not change the
        // result.
        BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectDeviceManager(instance, deviceManagerProvider.get());
        injectPermissionUtil(instance, permissionUtilProvider.get());
        injectPlayerManager(instance, playerManagerProvider.get());
    }

    /**
     * Each static setter assigns one field without checking its value, so a null from a provider
     * leaves that field null.
     */
    public static void injectDeviceManager(CallLeadsDetailsFragment instance, DeviceManager deviceManager) {
        instance.deviceManager = deviceManager;
    }

    public static void injectPermissionUtil(CallLeadsDetailsFragment instance, PermissionHelper permissionUtil) {
        instance.permissionUtil = permissionUtil;
    }

    public static void injectPlayerManager(CallLeadsDetailsFragment instance, PlayerController playerManager) {
        instance.playerManager = playerManager;
    }

    public static void injectPresenter(CallLeadsDetailsFragment instance,
                                       CallLeadsDetailsMvpPresenter<CallLeadsDetailsMvpView> presenter) {
        instance.presenter = presenter;
    }
}
