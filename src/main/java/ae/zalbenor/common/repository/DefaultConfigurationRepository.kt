package ae.zalbenor.common.repository

import ae.zalbenor.common.manager.RemoteConfigManager
import ae.zalbenor.common.repository.api.ConfigurationRepository
import ae.zalbenor.common.repository.api.CountryRepository
import ae.zalbenor.model.AreaUnit
import ae.zalbenor.model.PlpSection
import ae.zalbenor.preferences.SharedPrefsStore
import android.content.Context
import android.net.Uri
import io.reactivex.Single

/**
 * Consumer settings: Remote Config for the property page layout and the commercial offerings flag,
 * the country (and an optional user choice, pref AREA_UNIT) for the area unit.
 */
class DefaultConfigurationRepository(
    private val remoteConfigManager: RemoteConfigManager,
    private val countryRepository: CountryRepository,
    private val preferences: SharedPrefsStore,
    private val context: Context
) : ConfigurationRepository {

    /** Remote "plp_sections_order" (comma-separated PlpSection names), else the default order. */
    override fun getPropertyDetailRemoteOrdering(): List<PlpSection> =
        remoteConfigManager.getString("plp_sections_order").split(',')
            .mapNotNull { name -> PlpSection.values().firstOrNull { it.name == name.trim() } }
            .distinct()
            .ifEmpty { DEFAULT_ORDER }

    override fun getCurrentAreaUnit(): AreaUnit =
        AreaUnit.values().firstOrNull { it != AreaUnit.UNDEFINED && it.name == preferences.getString("AREA_UNIT", "") }
            ?: countryRepository.getCurrentCountry().areaUnit

    /** Listings give their area in the country's unit; a different chosen unit means converting. */
    override fun useDifferentAreaUnit(): Boolean = getCurrentAreaUnit() != countryRepository.getCurrentCountry().areaUnit

    override fun shouldShowCommercialOfferings(): Boolean = remoteConfigManager.getBoolean("show_commercial_offerings")

    /**
     * A long Firebase Dynamic Link on the app's link domain: its deep link is the property
     * (https://listings.example/property/{id}, which SplashPresenter picks up), with the social
     * preview parameters st/sd/si.
     */
    override fun generateSharePropertyDynamicLink(propertyId: String, title: String?, description: String?, imageUrl: String?): Single<Uri> =
        Single.fromCallable {
            // without a loaded property ("null") the caller falls back to the listing's own url
            require(propertyId.isNotEmpty() && propertyId.all { it.isDigit() }) { "No property to share: $propertyId" }
            Uri.Builder().scheme("https").authority(LINK_DOMAIN).path("/")
                .appendQueryParameter("link", "https://$LINK_DOMAIN/property/$propertyId")
                .appendQueryParameter("apn", context.packageName)
                .apply {
                    title?.let { appendQueryParameter("st", it) }
                    description?.let { appendQueryParameter("sd", it.take(300)) }
                    imageUrl?.let { appendQueryParameter("si", it) }
                }
                .build()
        }

    companion object {
        private const val LINK_DOMAIN = "listings.example"
        private val DEFAULT_ORDER = listOf(
            PlpSection.plp_price, PlpSection.plp_reference, PlpSection.plp_virtual_tour, PlpSection.plp_description,
            PlpSection.plp_details, PlpSection.plp_amenities, PlpSection.plp_agent, PlpSection.plp_building_review,
            PlpSection.plp_market_trend, PlpSection.plp_mortgage
        )
    }
}
