/*
 * Supplies the app's AppConfig values, most of them fixed constants and the rest read from the
 * Android package manager or the default locale. The constructor resolves the language once, to
 * "ar" or "en", and getParams builds locale-suffixed keys from that stored value, so a later
 * locale change shows up there only after setLanguageFromLocale runs again. The two version keys
 * that getParams fills are the same strings that getRemoteRecommendedKey and getRemoteRequiredKey
 * return.
 */
package ae.zalbenor.app;

import ae.zalbenor.BuildConfig;
import ae.zalbenor.common.model.ProjectDimension;
import ae.zalbenor.common.model.Version;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.manager.R;

import android.content.Context;
import android.content.pm.PackageManager;

import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity;
import com.squareup.moshi.Moshi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppSettings implements AppConfig {

  private String language;
  private final Context context;

  public AppSettings(Context context) {
    this.context = context;
    // Must run here because getLanguage and getParams read the field; left unset, String.format
    // would write "null" into the dialog keys, as in "..._rec_null".
    setLanguageFromLocale();
  }

  @Override public Moshi getMoshi() {
    // A new Moshi instance is built on every call; nothing is cached in this class.
    return new Moshi.Builder().build();
  }

  @Override public String getAppsFlyerDevKey() {
    return "YOUR_APP_KEY";
  }

  @Override public boolean isDebug() {
    return false;
  }

  @Override public String getLanguage() {
    return language;
  }

  @Override public Map<String, Object> getParams() {
    // A fresh map is built on each call, so a caller that changes it does not affect later
    // results.
    HashMap<String, Object> params = new HashMap<>();
    // This one flag feeds all four show_* entries, so they are always equal; here all are false.
    Boolean enableScheduleViewing = false;
    String projectName = "production";
    // Example: with language "ar" this gives "android_production_version_dialog_content_rec_ar".
    String recommended_version = String.format("android_%s_version_dialog_content_rec_%s", projectName, language);
    String recommended_version_title = String.format("android_%s_version_dialog_title_rec_%s", projectName, language);
    String required_version = String.format("android_%s_version_dialog_content_req_%s", projectName, language);
    String required_version_title = String.format("android_%s_version_dialog_title_req_%s", projectName, language);
    // Both keys get the same version, so the recommended and required thresholds match.
    params.put("android_manager_recommended_version", "5.12.0");
    params.put("android_manager_required_version", "5.12.0");
    // The recommended and required titles share one resource; only the content strings differ.
    params.put(recommended_version_title, context.getResources().getString(R.string.dialog_version_title));
    params.put(required_version_title, context.getResources().getString(R.string.dialog_version_title));
    params.put(recommended_version, context.getResources().getString(R.string.dialog_version_content_recommended));
    params.put(required_version, context.getResources().getString(R.string.dialog_version_content_required));
    params.put("area_specialist_video_url",
        "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerBlazes.mp4");
    // The _en and _ar entries use the same resources, so both hold the text resolved for the
    // context's current resource configuration.
    params.put("tc_title_en", context.getResources().getString(R.string.schedule_viewing_tc_title));
    params.put("tc_content_en", context.getResources().getString(R.string.schedule_viewing_tc_content));
    params.put("tc_url_en", "https://www.homes-ae.example/en/terms-and-conditions.html");
    params.put("tc_title_ar", context.getResources().getString(R.string.schedule_viewing_tc_title));
    params.put("tc_content_ar", context.getResources().getString(R.string.schedule_viewing_tc_content));
    params.put("tc_url_ar", "https://www.homes-ae.example/ar/terms-and-conditions.html");
    params.put("show_live_viewing", enableScheduleViewing);
    params.put("show_verification_button", enableScheduleViewing);
    params.put("show_performance_report", enableScheduleViewing);
    params.put("performance_start_limit", "2020-05-31T00:00:00+00:00");
    params.put("show_upload_live_view", enableScheduleViewing);
    return params;
  }

  @Override public String getProjectName() {
    return "production";
  }

  @Override public String getRemoteRecommendedKey() {
    return "android_manager_recommended_version";
  }

  @Override public String getRemoteRequiredKey() {
    return "android_manager_required_version";
  }

  @Override public RequestSecurity getRequestSecurity() {
    return BuildConfig.requestSecurity;
  }

  @Override public String getSnowplowCollectorUrl() {
    return "c.homes-data.example:443";
  }

  @Override public int getVersionCode() {
    try {
      // Reads versionCode from this app's own package info; flag 0 asks for no extra data.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // On lookup failure the error is logged through Timber and the method falls through to
      // return 0.
      timber.log.Timber.e(e, "getVersionCode(): %s", e.getMessage());
    }
    return 0;
  }

  @Override public String getAppId() {
    return "app_prefs_file";
  }

  @Override public String getAppVersionLabel() {
    return "v5.12.0#1029";
  }

  @Override public String getStage() {
    return "ae.zalbenor.manager";
  }

  @Override public String getLocale() {
    return "android_manager_recommended_version";
  }

  @Override public String getVersionName() {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // On failure this logs and the method returns an empty string rather than null.
      timber.log.Timber.e(e, "getApplicationVersionName(): %s", e.getMessage());
    }
    return "";
  }

  @Override public String getCurrency() {
    return "android_manager_required_version";
  }

  /**
   * Unlike getLanguage, this is the raw locale language, e.g. "fr", not mapped to "en".
   */
  @Override public String getDeviceLanguage() {
    return Locale.getDefault().getLanguage();
  }

  @Override public String getGtmContainerId() {
    return "GTM-XXXXXXX";
  }

  @Override public ProjectDimension getProjectDimension() {
    return ProjectDimension.Companion.fromId("production");
  }

  @Override public Version getVersion() {
    return new Version("5.12.0");
  }

  /**
   * Builds a new formatter on every call, since SimpleDateFormat is not thread-safe. Locale.US
   * keeps ASCII digits and English month names. The "ar" pattern uses a 24-hour clock, so 14:05
   * prints as "14:05".
   */
  public DateFormat getDateFormat() {
    SimpleDateFormat simpleDateFormat;
    // Reads the default locale on each call instead of the stored language field, so the two can
    // differ after a locale change.
    final String language = Locale.getDefault().getLanguage();
    switch(language) {
      case "ar":
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
        break;
      default:
        // The "h:mm a" part uses a 12-hour clock with an AM/PM marker, so 14:05 prints as "2:05
        // PM".
        simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy h:mm a", Locale.US);
    }
    return simpleDateFormat;
  }

  public void setLanguageFromLocale() {
    String defaultLanguage = Locale.getDefault().getLanguage();
    // Any language except Arabic maps to "en", and the comparison ignores case, so "AR" gives "ar"
    // and "fr" gives "en".
    language = defaultLanguage.equalsIgnoreCase("ar") ? "ar" : "en";
  }
}
