/*
 * Builds a mortgage link in two steps. First it fills a format template with the language,
 * property and tracking values. Then it appends the user's contact details as Base64-encoded JSON
 * in a ud parameter. Name and email come from saved preference strings or else from the logged-in
 * account; buildUrl builds that payload once per call.
 */
package ae.zalbenor.mortgage

import ae.zalbenor.common.repository.api.UserRepository
import ae.zalbenor.library.common.prefs.Preferences
import ae.zalbenor.model.LoginStatus
import android.text.TextUtils
import android.util.Base64
import org.json.JSONObject
import java.util.Locale

class MortgageUrlBuilder constructor(private val preferences: Preferences, private val userRepository: UserRepository) {
    /**
     * Returns null when no contact field is available or when any step throws; exceptions are
     * printed and not rethrown.
     */
    private fun buildEncodedUserData(): String? {
        try {
            val jsonObject = JSONObject()

            // Preference name and email are used only as a pair. If either is empty, both come
            // from the account instead, and only when logged in and the details are non-null.
            if (preferences.getString("settings_email_dialog_name", "").length > 0 &&
                preferences.getString("settings_email_dialog_email", "").length > 0) {
                jsonObject.put("fullname", preferences.getString("settings_email_dialog_name", ""))
                jsonObject.put("email_address", preferences.getString("settings_email_dialog_email", ""))
            } else if (userRepository.getLoginStatus() != LoginStatus.NOT_LOGGED) {
                val userDetails = userRepository.userDetails()
                if (userDetails != null) {
                    jsonObject.put("fullname", userDetails.firstname + " " + userDetails.lastname)
                    jsonObject.put("email_address", userDetails.email)
                }
            }

            // The phone number is added whichever source supplied the name and email.
            if (preferences.getString("settings_email_dialog_phone", "").length > 0) {
                jsonObject.put("phone_number", preferences.getString("settings_email_dialog_phone", ""))
            }

            // For example, {"phone_number":"123"} is encoded as UTF-8 bytes and then as Base64
            // with NO_WRAP, which keeps the value free of line breaks.
            if (jsonObject.length() > 0 && jsonObject.toString().length > 0) {
                val decoded: ByteArray = jsonObject.toString().toByteArray(Charsets.UTF_8)
                return Base64.encodeToString(decoded, Base64.NO_WRAP)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun buildUrl(
        remoteUrl: String,
        localeLanguage: String,
        propertyValue: String,
        numericValue: Int,
        campaign: String,
        content: String
    ): String {
        val result = StringBuilder()
        // Defaults to US English's language code. Later matches overwrite earlier ones, so the
        // last available locale whose language code is contained in localeLanguage wins.
        var mortgageLanguage = Locale.US.language
        for (supportedLocale in Locale.getAvailableLocales()) {
            if (localeLanguage.contains(supportedLocale.language)) {
                mortgageLanguage = supportedLocale.language;
            }
        }
        // remoteUrl must hold five format specifiers matching these arguments in order; a
        // specifier that doesn't fit its argument makes String.format throw.
        val url = String.format(
            remoteUrl,
            mortgageLanguage,
            propertyValue,
            numericValue,
            campaign,
            content
        )
        result.append(url)
        val encodedUserData = buildEncodedUserData()
        // ud is joined with "&", which assumes the formatted URL already has a query part.
        if (!TextUtils.isEmpty(encodedUserData)) {
            result.append("&ud=").append(encodedUserData)
        }
        return result.toString()
    }
}
