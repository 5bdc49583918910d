/*
 * Declares the app-wide settings an implementation must supply: app and project identity, version
 * name, code and label, language, locale and currency, a stage and debug flag, tracker settings
 * (collector URL, request security, container id), keys for remote version checks, a shared Moshi
 * instance and a free-form parameter map.
 */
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
    String getAppsFlyerDevKey();

    @NotNull
    String getVersionName();

    @NotNull
    String getCurrency();

    boolean isDebug();

    @NotNull
    String getAppVersionLabel();

    @NotNull
    String getDeviceLanguage();

    @NotNull
    String getLocale();

    @NotNull
    Moshi getMoshi();

    /**
     * Entries are typed Object, so each caller must cast a value to the type it expects.
     */
    @NotNull
    Map<String, Object> getParams();

    @NotNull
    ProjectDimension getProjectDimension();

    @NotNull
    RequestSecurity getRequestSecurity();

    @NotNull
    String getSnowplowCollectorUrl();

    @NotNull
    String getGtmContainerId();

    @NotNull
    String getStage();

    int getVersionCode();

    @NotNull
    Version getVersion();

    @NotNull
    String getProjectName();

    /** Remote Config key of the recommended app version. */
    @NotNull
    String getRemoteRecommendedKey();

    /** Remote Config key of the required app version. */
    @NotNull
    String getRemoteRequiredKey();
}
