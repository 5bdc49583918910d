/*
 * Fills the injected fields of ScheduleViewingFragment from three providers. The base fragment's
 * injector sets the Crashlytics helper first, and then this class sets the DataDog logger and the
 * presenter. Each injectMembers call asks every provider for a value again, so whether instances
 * are shared depends on how the providers are bound. The static inject methods can write to the
 * fields because those fields are package-private and this class is in the same package.
 */
package ae.zalbenor.ui.scheduleviewing;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseBottomSheetFragment_MembersInjector;
import ae.zalbenor.utils.DataDogLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleViewingFragment_MembersInjector implements MembersInjector<ScheduleViewingFragment> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;
    private final Provider<DataDogLogger> dogLoggerProvider;
    private final Provider<ScheduleViewingMvpPresenter<ScheduleViewingView>> presenterProvider;

    public ScheduleViewingFragment_MembersInjector(
            Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
            Provider<DataDogLogger> dogLoggerProvider,
            Provider<ScheduleViewingMvpPresenter<ScheduleViewingView>> presenterProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.dogLoggerProvider = dogLoggerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ScheduleViewingFragment instance) {
        // The base-class field is set first, through the base injector's static method, so the
        // field is written by the class that can reach it.
        BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
        injectDogLogger(instance, dogLoggerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Factory with the same arguments as the constructor, for callers that only need a
     * MembersInjector.
     */
    public static MembersInjector<ScheduleViewingFragment> create(
            Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
            Provider<DataDogLogger> dogLoggerProvider,
            Provider<ScheduleViewingMvpPresenter<ScheduleViewingView>> presenterProvider) {
        return new ScheduleViewingFragment_MembersInjector(crashlyticsUtilsProvider, dogLoggerProvider, presenterProvider);
    }

    /**
     * Writes straight to the package-private field. Private fields could not be set this way.
     */
    public static void injectDogLogger(ScheduleViewingFragment instance, DataDogLogger dogLogger) {
        instance.dogLogger = dogLogger;
    }

    public static void injectPresenter(
            ScheduleViewingFragment instance, ScheduleViewingMvpPresenter<ScheduleViewingView> presenter) {
        instance.presenter = presenter;
    }
}
