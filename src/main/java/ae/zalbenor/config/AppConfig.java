package ae.zalbenor.config;

import ae.zalbenor.common.model.ProjectDimension;
import ae.zalbenor.common.model.Version;

import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity;
import com.squareup.moshi.Moshi;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AppConfig {
    @NotNull
    String getAppId();

    @NotNull
    String getLanguage();

    @NotNull
    String getBaseUrl();

    @NotNull
    String getCountry();

    @NotNull
    String getCurrency();

    boolean isDebug();

    @NotNull
    String getEndpoint();

    @NotNull
    String getDeviceLanguage();

    @NotNull
    String getLocale();

    @NotNull
    Moshi getMoshi();

    @NotNull
    Map<String, Object> getParams();

    @NotNull
    ProjectDimension getProjectDimension();

    @NotNull
    RequestSecurity getRequestSecurity();

    @NotNull
    String getPlatform();

    @NotNull
    String getRegion();

    @NotNull
    String getStage();

    int getVersionCode2();

    @NotNull
    Version getVersion();

    @NotNull
    String getUserAgent();

    /** Remote Config key of the recommended app version. */
    @NotNull
    String getRemoteRecommendedKey();

    /** Remote Config key of the required app version. */
    @NotNull
    String getRemoteRequiredKey();
}
