package ae.zalbenor.platform.network.client.interceptor;

import ae.zalbenor.auth.body.LanguageHeader;
import ae.zalbenor.config.AppConfig;

/**
 * Sends the app language ("en" or "ar") under the given header name on every request.
 */
public class LanguageInterceptor extends RequestHeadersInterceptor {

    public LanguageInterceptor(String headerName, AppConfig appConfig) {
        super(new LanguageHeader(headerName, appConfig));
    }
}
