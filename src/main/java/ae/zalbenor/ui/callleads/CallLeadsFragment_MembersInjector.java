/*
 * Dagger members injector for CallLeadsFragment: it holds one Provider per injected field and, in
 * injectMembers, calls get on each and writes the result into the fragment. crashlyticsUtils is
 * declared in BaseFragment, so it is set through BaseFragment_MembersInjector's helper. The other
 * fields are set through the static setters here, which assign package-private fields directly, so
 * this class must stay in CallLeadsFragment's package.
 */
package ae.zalbenor.ui.callleads;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PermissionHelper;
import ae.zalbenor.utils.PhoneNumberFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallLeadsFragment_MembersInjector implements MembersInjector<CallLeadsFragment> {
    /**
     * Providers are only stored here; none is asked for a value until injectMembers runs.
     */
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;
    private final Provider<CountryRepository2> countryRepositoryProvider;
    private final Provider<CallLeadsMvpPresenter<CallLeadsMvpView>> presenterProvider;
    private final Provider<SharedPrefsStore> preferencesProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<PhoneNumberFormatter> phoneUtilsProvider;
    private final Provider<PermissionHelper> permissionUtilProvider;

    public CallLeadsFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<CountryRepository2> countryRepositoryProvider, Provider<CallLeadsMvpPresenter<CallLeadsMvpView>> presenterProvider, Provider<SharedPrefsStore> preferencesProvider, Provider<DeviceManager> deviceManagerProvider, Provider<PhoneNumberFormatter> phoneUtilsProvider, Provider<PermissionHelper> permissionUtilProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.presenterProvider = presenterProvider;
        this.preferencesProvider = preferencesProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.phoneUtilsProvider = phoneUtilsProvider;
        this.permissionUtilProvider = permissionUtilProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor, so a call site can pass the
     * providers straight through.
     */
    public static MembersInjector<CallLeadsFragment> create(Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<CountryRepository2> countryRepositoryProvider,
                                                            Provider<CallLeadsMvpPresenter<CallLeadsMvpView>> presenterProvider, Provider<SharedPrefsStore> preferencesProvider,
                                                            Provider<DeviceManager> deviceManagerProvider, Provider<PhoneNumberFormatter> phoneUtilsProvider,
                                                            Provider<PermissionHelper> permissionUtilProvider) {
        return new CallLeadsFragment_MembersInjector(crashlyticsUtilsProvider, countryRepositoryProvider, presenterProvider, preferencesProvider, deviceManagerProvider,
                phoneUtilsProvider, permissionUtilProvider);
    }

    @Override
    public void injectMembers(CallLeadsFragment instance) {
        // The base class field is set first through its own injector; the remaining assignments
        // are independent, so their order does not matter.
        BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
        injectCountryRepository(instance, countryRepositoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectDeviceManager(instance, deviceManagerProvider.get());
        injectPhoneUtils(instance, phoneUtilsProvider.get());
        injectPermissionUtil(instance, permissionUtilProvider.get());
    }

    /**
     * Each setter assigns its field with no null check, so it can also inject a single field by
     * itself.
     */
    public static void injectCountryRepository(CallLeadsFragment instance, CountryRepository2 countryRepository) {
        instance.countryRepository = countryRepository;
    }

    public static void injectPresenter(CallLeadsFragment instance, CallLeadsMvpPresenter<CallLeadsMvpView> presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreferences(CallLeadsFragment instance, SharedPrefsStore preferences) {
        instance.preferences = preferences;
    }

    public static void injectDeviceManager(CallLeadsFragment instance, DeviceManager deviceManager) {
        instance.deviceManager = deviceManager;
    }

    public static void injectPhoneUtils(CallLeadsFragment instance, PhoneNumberFormatter phoneUtils) {
        instance.phoneUtils = phoneUtils;
    }

    public static void injectPermissionUtil(CallLeadsFragment instance, PermissionHelper permissionUtil) {
        instance.permissionUtil = permissionUtil;
    }
}
