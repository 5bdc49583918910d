package ae.zalbenor.auth.body;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.platform.network.client.interceptor.RequestHeadersInterceptor;

/**
 * The app language as a request header, e.g. "Language: en". The value comes from
 * AppConfig.getLanguage(), which is always "en" or "ar", and is read on every request.
 */
public class LanguageHeader implements RequestHeadersInterceptor.Header {
    private final String name;
    private final AppConfig appConfig;

    public LanguageHeader(String name, AppConfig appConfig) {
        this.name = name;
        this.appConfig = appConfig;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return appConfig.getLanguage();
    }
}
