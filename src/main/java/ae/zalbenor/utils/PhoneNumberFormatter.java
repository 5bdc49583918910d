/*
 * Normalises phone numbers for one country chosen through setCountry, which sets the dialing code
 * and, for UAE only, a pattern used to strip that code. setCountry must run before
 * toInternationalFormat, because that method reads the code's length. stripCountryCode returns its
 * input unchanged while no pattern is set.
 */
package ae.zalbenor.utils;

import ae.zalbenor.data.model.Country;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberFormatter {

    private String countryCode;
    private Pattern countryPattern;

    public PhoneNumberFormatter() {
    }

    /**
     * Uses find, so the match may sit anywhere in the input. For UAE, "971501234567" gives group 2
     * "501234567". Input with no match comes back as is.
     */
    public String stripCountryCode(String phoneNumber) {
        if (countryPattern == null) {
            return phoneNumber;
        }
        Matcher matcher = countryPattern.matcher(phoneNumber);
        if (matcher.find()) {
            phoneNumber = matcher.group(2);
        }
        return phoneNumber;
    }

    /**
     * EGYPT, QATAR and SAUDIA get their own dialing code and no pattern; any other country throws.
     */
    public void setCountry(Country country) {
        switch (country) {
            case UAE:
                countryCode = "971";
                countryPattern = Pattern.compile("(971)(\\d{8,9})");
                break;

            case EGYPT:
                countryCode = "20";
                countryPattern = null;
                break;

            case QATAR:
                countryCode = "974";
                countryPattern = null;
                break;

            case SAUDIA:
                countryCode = "966";
                countryPattern = null;
                break;

            default:
                throw new RuntimeException("Unexpected country: " + country);
        }
    }

    /**
     * Examples with UAE: "0501234567", "00971501234567" and "971501234567" all become
     * "+971501234567". Null or empty input gives "". Input no longer than the code, or starting
     * with anything else such as "+", is returned unchanged.
     */
    public String toInternationalFormat(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return "";
        if(phoneNumber.length() > countryCode.length()) {
            if (phoneNumber.startsWith(countryCode)) {
                return "+" + phoneNumber;
            } else if (phoneNumber.startsWith("00")) {
                return "+" + phoneNumber.replaceFirst("00", "");
            } else if (phoneNumber.startsWith("0")) {
                phoneNumber = "+" + countryCode + phoneNumber.substring(1);
            }
        }
        return phoneNumber;
    }
}
