/*
 * Supported countries. Each one bundles a lowercase two-letter code, a name resource, an AreaUnit,
 * a default map camera (longitude, latitude and zoom) and a currency name resource.
 */
package ae.zalbenor.model

import ae.zalbenor.manager.R.string as StringResourceIds
import androidx.annotation.StringRes

/**
 * The constructor takes longitude before latitude, so each entry lists longitude first; UAE gives
 * 55.23 and then 25.14. currency is a string resource id, not a Currency enum value.
 */
enum class Country (val code: String, @StringRes val key: Int, val areaUnit: AreaUnit,
                    val mapLongitude : Double, val mapLatitude: Double, val mapZoom: Float,
                    @StringRes val currency: Int) {
    /**
     * UAE is the only entry with SQFT; every other country uses SQM.
     */
    UAE("ae", StringResourceIds.country_uae, AreaUnit.SQFT, 55.2353464812, 25.14142125864374, 8f, StringResourceIds.currency_dirham),
    BAHRAIN("bh", StringResourceIds.country_bahrain, AreaUnit.SQM, 50.55526860058308, 26.15178655380224, 10.7f, StringResourceIds.currency_bahraini_dinar),
    QATAR("qa", StringResourceIds.country_qatar, AreaUnit.SQM, 51.23324789106846, 25.55477440142235, 9f, StringResourceIds.currency_qatar_riyal),
    EGYPT("eg", StringResourceIds.country_egypt, AreaUnit.SQM, 31.42331175506115, 28.62466775795947, 6.6f, StringResourceIds.currency_egyptian_pound),
    LEBANON("lb", StringResourceIds.country_lebanon, AreaUnit.SQM, 35.52812252193689, 33.89947206480813, 12f, StringResourceIds.currency_lebanese_pound),
    SAUDIA("sa", StringResourceIds.country_saudia, AreaUnit.SQM, 44.13935523480177, 22.92982953397694, 5.2f, StringResourceIds.currency_saudi_riyal),
    MOROCCO("ma", StringResourceIds.country_morocco, AreaUnit.SQM, -6.4853735268116, 33.1968981547193, 6.1f, StringResourceIds.currency_moroccan_dirham);

    /**
     * Uppercases code with the default locale's rules, so "ae" becomes "AE".
     */
    val iso3166Code: String
        get() = code.toUpperCase()

    /**
     * Returns the country name resource, the same value as key.
     */
    val countryStringRes: Int
        get() = key

    companion object {}
}
