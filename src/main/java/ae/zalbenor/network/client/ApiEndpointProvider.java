package ae.zalbenor.network.client;

import ae.zalbenor.BuildConfig;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.preferences.SharedPrefsStore;

import androidx.annotation.NonNull;

public class ApiEndpointProvider implements SessionProvider {
    private final CountryRepository2 countryRepository;

    public ApiEndpointProvider(CountryRepository2 countryRepository,
                               SharedPrefsStore sharedPrefsStore) {
        this.countryRepository = countryRepository;
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        // getBaseUrl supplies the base URL for the service providers: the site mapped to the
        // current country's code. With no country set it throws, so the first getRetrofit call
        // fails.
        if (countryRepository.getCountry() == null) {
            throw new IllegalStateException("The base cannot be build cause the current country is not set");
        }

        return BuildConfig.websites.get(countryRepository.getCountry().getCode());
    }

    @Override
    public String getRefreshToken() {
        return "YOUR_API_USER";
    }

    @Override
    public String getSessionId() {
        return "YOUR_API_PASSWORD";
    }
}
