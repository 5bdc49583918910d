/*
 * Currencies, each with a lowercase code string and a name string resource.
 */
package ae.zalbenor.model

import ae.zalbenor.manager.R.string as StringResourceIds
import androidx.annotation.StringRes

/**
 * key falls back to 0 when omitted, though every constant here passes a resource.
 */
enum class Currency(val id: String, @StringRes val key: Int = 0) {
    /**
     * The ids are not unique, because LEB and USD both use "usd", so id alone cannot tell those
     * two apart. Each constant's id otherwise matches its name lowercased.
     */
    AED("aed", StringResourceIds.currency_dirham), QAR("qar", StringResourceIds.currency_qatar_riyal), BHD("bhd", StringResourceIds.currency_bahraini_dinar), LEB("usd", StringResourceIds.currency_lebanese_pound),
    EGP("egp", StringResourceIds.currency_egyptian_pound), MAD("mad", StringResourceIds.currency_moroccan_dirham), AUD("aud", StringResourceIds.currency_australian_dollar),
    CAD("cad", StringResourceIds.currency_canadian_dollar), EUR("eur", StringResourceIds.currency_euro), GBD("gbd", StringResourceIds.currency_british_pound),
    CHF("chf", StringResourceIds.currency_swiss_franc), INR("inr", StringResourceIds.currency_indian_rupee), IRR("irr", StringResourceIds.currency_iran_rial),
    PKR("pkr", StringResourceIds.currency_pakistani_rupee), TRY("try", StringResourceIds.currency_turkish_lira), USD("usd", StringResourceIds.currency_usd_dollar),
    SAR("sar", StringResourceIds.currency_saudi_riyal);

    companion object{}
}
