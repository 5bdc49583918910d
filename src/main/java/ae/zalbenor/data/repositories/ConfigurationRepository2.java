/*
 * Gathers the app's configuration behind one object. Feature flags and texts are read live from
 * RemoteConfigManager on every call, with nothing cached here. The broker's currency is fetched
 * from the backend by fetchConfiguration and stored in preferences for getCurrency to read later.
 * A few values come from the device instead: the debuggable flag, an installation id generated
 * once, and the chat socket URL chosen by the country held in CountryRepository2.
 */
package ae.zalbenor.data.repositories;

import ae.zalbenor.BuildConfig;
import ae.zalbenor.common.manager.RemoteConfigManager;
import ae.zalbenor.common.model.AppUpdateStatus;
import ae.zalbenor.data.network.model.localsettings.LocalSettingsResponse;
import ae.zalbenor.exception.BackendException;
import ae.zalbenor.exception.NotLoggedException;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.manager.R;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistPage;
import ae.zalbenor.utils.GsonWrapper;
import ae.zalbenor.utils.rx.RetryWithSingle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import retrofit2.HttpException;

/**
 * The app's configuration: the feature flags and texts of Remote Config (with the defaults of
 * AppConfig.getParams) and the broker's local settings from the backend.
 */
public class ConfigurationRepository2 {

    /**
     * DEFAULT_CURRENCY is what getCurrency returns until a successful fetch has stored a value
     * under KEY_CURRENCY.
     */
    private static final String KEY_CURRENCY = "LOCAL_SETTINGS_CURRENCY";
    private static final String KEY_ADVERTISING_ID = "ADVERTISING_ID";
    private static final String DEFAULT_CURRENCY = "AED";

    private final SharedPrefsStore preferences;
    private final CoreServiceProvider coreServiceProvider;
    private final CountryRepository2 countryRepository;
    private final BrokerLoginRepository brokerLoginRepository;
    private final Context context;
    private final RemoteConfigManager remoteConfigManager;

    public ConfigurationRepository2(SharedPrefsStore preferences,
                                    CoreServiceProvider coreServiceProvider,
                                    CountryRepository2 countryRepository,
                                    GsonWrapper gsonWrapper,
                                    ErrorHandler errorHandler,
                                    Gson gson,
                                    BrokerLoginRepository brokerLoginRepository,
                                    Context context,
                                    RemoteConfigManager remoteConfigManager) {
        this.preferences = preferences;
        this.coreServiceProvider = coreServiceProvider;
        this.countryRepository = countryRepository;
        this.brokerLoginRepository = brokerLoginRepository;
        this.context = context;
        this.remoteConfigManager = remoteConfigManager;
    }

    /**
     * Fetches the broker's local settings (the currency) and keeps them.
     */
    public Completable fetchConfiguration() {
        // Deferred so the token is read at subscription, and again on each resubscription by the
        // retry. The order of the chain matters. A 401 is turned into the same NotLoggedException
        // that a missing token gives, before retryWhen hands errors to RetryWithSingle with the
        // login-status check. doOnSuccess comes after retryWhen, so a BackendException thrown
        // there reaches the subscriber without any retry.
        return Single.defer(() -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Single.<LocalSettingsResponse>error(new NotLoggedException());
            }
            return coreServiceProvider.getConfigurationService()
                    .getLocalSettings("Bearer " + preferences.getString("BROKER_TOKEN", ""));
        })
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(e -> Single.error(e instanceof HttpException
                        && ((HttpException) e).code() == 401 ? new NotLoggedException() : e))
                .retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()))
                .doOnSuccess(response -> {
                    // A response can carry errors in its body; throwing here fails the Completable
                    // and leaves the currency stored before unchanged.
                    if (response.hasErrors()) {
                        throw new BackendException(response.getErrorDetail());
                    }
                    preferences.putString(KEY_CURRENCY, response.getDefaultCurrency());
                })
                .ignoreElement();
    }

    /**
     * Before any fetch has succeeded, for example before the first login, this returns
     * DEFAULT_CURRENCY.
     */
    public String getCurrency() {
        return preferences.getString(KEY_CURRENCY, DEFAULT_CURRENCY);
    }

    /**
     * The status of the first Remote Config fetch: it waits for that fetch to complete.
     */
    public Single<AppUpdateStatus> getAppUpdateStatus() {
        // Only the first emitted status is delivered; if the stream completes without emitting,
        // firstOrError fails with NoSuchElementException.
        return remoteConfigManager.observeUpdateStatus().firstOrError();
    }

    public boolean shouldShowRecommendedUpdate() {
        return remoteConfigManager.isRecommendedUpdateAvailable();
    }

    public void markRecommendedUpdateShown() {
        remoteConfigManager.markRecommendedVersionSeen();
    }

    public String getRemoteString(String key) {
        return remoteConfigManager.getString(key);
    }

    public String getValue(String key) {
        return remoteConfigManager.getString(key);
    }

    public String getRemoteVideoUrl() {
        // Each of these getters reads one fixed Remote Config key, so renaming a key on the Remote
        // Config side needs the matching string changed here.
        return remoteConfigManager.getString("area_specialist_video_url");
    }

    public String getReportLimitDate() {
        return remoteConfigManager.getString("performance_start_limit");
    }

    public String getLiveViewingSurveyUrl() {
        return remoteConfigManager.getString("live_viewing_survey_url");
    }

    public boolean isLiveViewingEnabled() {
        return remoteConfigManager.getBoolean("show_live_viewing");
    }

    public boolean isLiveViewingAvailable() {
        return isLiveViewingEnabled();
    }

    public boolean isLiveViewingToVirtualTourEnabled() {
        return remoteConfigManager.getBoolean("show_upload_live_view");
    }

    /**
     * Needs both the remote flag and the backend's native configuration.
     */
    public boolean isVerificationEnabled() {
        // When the remote flag is false, the preference is not read. A missing
        // VERIFICATION_ENABLED counts as false, so both values must be true.
        return remoteConfigManager.getBoolean("show_verification_button")
                && preferences.getBoolean("VERIFICATION_ENABLED", false);
    }

    public boolean isPerformanceEnabled() {
        return remoteConfigManager.getBoolean("show_performance_report");
    }

    /**
     * The Performance tab is shown on the same flag as its page, so the two stay in step.
     */
    public boolean isAgentEnabled() {
        return isPerformanceEnabled();
    }

    /**
     * The debug menu exists in debuggable builds only.
     */
    public boolean isDebugMenuEnabled() {
        // Masks the single FLAG_DEBUGGABLE bit of the installed application's flags, so the result
        // follows the running build and never a Remote Config value.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getWebSocketUrl() {
        // Requires a chosen country, because CountryRepository2.getCountry returns null until one
        // is set, and its code is the lookup key into BuildConfig.chatUrls.
        return BuildConfig.chatUrls.get(countryRepository.getCountry().getCode());
    }

    /**
     * An id for this installation, made once and kept: it names the device to the backend and
     * the logs.
     */
    public String getAdvertisingId() {
        // A null read means no id has been made yet. The first call stores a random UUID, and
        // later calls return that same string until preferences are cleared.
        String id = preferences.getString(KEY_ADVERTISING_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.putString(KEY_ADVERTISING_ID, id);
        }
        return id;
    }

    /**
     * The pages of the Area Specialist offer.
     */
    public List<AreaSpecialistPage> getConfiguration() {
        // Arrays.asList gives a fixed-size list in this page order, so callers cannot add or
        // remove pages; the strings are resolved from resources on each call.
        return Arrays.asList(
                new AreaSpecialistPage(context.getString(R.string.area_specialist_option_1),
                        context.getString(R.string.area_specialist_subheading)),
                new AreaSpecialistPage(context.getString(R.string.area_specialist_option_1),
                        context.getString(R.string.area_specialist_subheading_range)),
                new AreaSpecialistPage(context.getString(R.string.area_specialist_option_1),
                        context.getString(R.string.area_specialist_terms_conditions_link)));
    }
}
