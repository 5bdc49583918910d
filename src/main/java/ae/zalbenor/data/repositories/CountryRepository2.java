package ae.zalbenor.data.repositories;

import ae.zalbenor.data.model.Country;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.leadshare.MailTemplate;

/**
 * The country chosen on the splash screen. It picks the backend site and the lead-share mail
 * template, and is kept until the session is cleared.
 */
public class CountryRepository2 {

    private static final String KEY_COUNTRY = "COUNTRY";

    private final SharedPrefsStore preferences;

    public CountryRepository2(SharedPrefsStore preferences) {
        this.preferences = preferences;
    }

    /**
     * Null until a country is chosen.
     */
    public Country getCountry() {
        return Country.fromCode(preferences.getString(KEY_COUNTRY, null));
    }

    public void setCountry(Country country) {
        preferences.putString(KEY_COUNTRY, country.getCode());
    }

    public void clearCountry() {
        preferences.remove(KEY_COUNTRY);
    }

    /**
     * Saudi Arabia shares leads in Arabic, every other country in English.
     */
    public MailTemplate getMailTemplate() {
        return getCountry() == Country.SAUDIA ? MailTemplate.ARABIC : MailTemplate.ENGLISH;
    }
}
