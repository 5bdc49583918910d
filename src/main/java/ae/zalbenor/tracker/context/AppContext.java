/*
 * Packs a language, country and app version into a self-describing JSON context tagged with an
 * app_context schema URI. The constructor is private, so instances come from the nested builder,
 * whose setters each return the builder so calls chain before build().
 */
package ae.zalbenor.tracker.context;

import ae.zalbenor.data.model.Country;

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;

import java.util.HashMap;
import java.util.Map;

public class AppContext implements ContextProvider {

    private final String language;
    private final Country country;
    private final String appVersion;

    private AppContext(String language, Country country, String appVersion) {
        this.language = language;
        this.country = country;
        this.appVersion = appVersion;
    }

    public SelfDescribingJson toContext() {
        Map<String, Object> data = new HashMap<>();
        data.put("language", language);
        // A null country is stored as a null value rather than skipped, so the key is always
        // present; otherwise its code is used.
        data.put("country", country != null ? country.getCode() : null);
        data.put("app_version", appVersion);
        return new SelfDescribingJson("iglu:ae.zalbenor.leadtracker/app_context/jsonschema/1-0-0", data);
    }

    public static class AppContextBuilder {
        private String language;
        private Country country;
        private String appVersion;

        public AppContextBuilder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public AppContextBuilder setCountry(Country country) {
            this.country = country;
            return this;
        }

        public AppContextBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Unset fields stay null; build() performs no checks.
         */
        public AppContext build() {
            return new AppContext(language, country, appVersion);
        }
    }
}
