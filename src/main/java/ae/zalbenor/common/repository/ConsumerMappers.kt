/*
 * Both property mappers first index the included resources by "type/id" and then resolve each
 * relationship reference through that index. A reference with no matching resource is dropped, so
 * lists shrink instead of failing. Other mappers turn a location response into a Location and
 * market trends into a PriceComparison. Small helpers at the end map raw ids and strings onto
 * model enums, falling back to a default or to null when nothing matches.
 */
package ae.zalbenor.common.repository

import ae.zalbenor.common.network.model.response.LocationResponse
import ae.zalbenor.common.network.model.response.MarketTrendsResponse
import ae.zalbenor.common.network.model.response.PropertyResponse
import ae.zalbenor.common.network.model.response.SearchPropertiesResponse
import ae.zalbenor.model.Agent
import ae.zalbenor.model.Amenity
import ae.zalbenor.model.AreaUnit
import ae.zalbenor.model.Bathroom
import ae.zalbenor.model.Broker
import ae.zalbenor.model.Category
import ae.zalbenor.model.ContactInfo
import ae.zalbenor.model.Currency
import ae.zalbenor.model.Furnishing
import ae.zalbenor.model.ListingLevel
import ae.zalbenor.model.Location
import ae.zalbenor.model.PriceComparison
import ae.zalbenor.model.Property2
import ae.zalbenor.model.PropertyImage2
import ae.zalbenor.model.PropertySearch

/*
 * Consumer API documents (JSON:API: resources in "data", the resources they point to in
 * "included") turned into the app's models.
 */

internal fun PropertyResponse.toProperties(currency: Currency): List<Property2> {
    // The key combines type and id because ids repeat across types, e.g. an image and a location
    // can both have id 5. When two resources share a key, associateBy keeps the last one.
    val index = included.orEmpty().associateBy { "${it.type}/${it.id}" }
    // A null reference, or one that is absent from included, gives null, so a missing broker or
    // agent stays null.
    fun find(ref: PropertyResponse.RelationshipsData?) = ref?.let { index["${it.type}/${it.id}"] }
    // A missing content gives an empty list.
    return content.orEmpty().map { d ->
        val a = d.attributes
        val rel = d.relationships
        // Contact values come from the app channel of meta.contactOptions; any missing level
        // leaves that ContactInfo field null.
        val contact = d.meta?.contactOptions?.app
        // The id is parsed with toInt, e.g. "1234" gives 1234; a non-numeric id throws
        // NumberFormatException and fails the whole list.
        Property2(
            id = d.id.toInt(), description = a.description, title = a.name, reference = a.reference,
            type = a.propertyTypeId ?: 0, typeName = a.propertyType ?: "", category = category(a.categoryId),
            images = rel?.images?.data.orEmpty().mapNotNull { find(it) }
                .map { PropertyImage2(it.attributes?.isDefault == true, it.links?.imageDesktop ?: it.links?.medium, it.links?.thumb) },
            price = a.defaultPrice, pricePeriod = a.pricePeriodLabel, priceLabel = d.meta?.priceLabel, currency = currency,
            listingLevel = listingLevel(a.premium, a.featured, false),
            locationTree = rel?.locations?.data.orEmpty().mapNotNull { find(it) }.map { it.toLocation() },
            area = a.area, areaSize = a.areaSize, sizeUnit = areaUnit(a.areaUnit), poa = a.priceOnApplication,
            bathroom = Bathroom.values().firstOrNull { it.id == a.bathroomValue }, bedroomId = a.bedroomValue, bedroomValue = a.bedroomName,
            amenities = rel?.amenities?.data.orEmpty().mapNotNull { find(it) }
                .map { Amenity(it.id.toInt(), it.attributes?.name, it.attributes?.key, null) },
            latitude = a.coordinates?.lat, longitude = a.coordinates?.lon,
            hideLocation = a.hideLocation, verified = a.verified, broker = find(rel?.broker?.data)?.toBroker(), brokerId = rel?.broker?.data?.id,
            agent = find(rel?.agent?.data)?.toAgent(), agentId = rel?.agent?.data?.id, reraPermit = a.rera, view360 = a.view360,
            floorPlan = d.links?.floorPlan, url = d.links?.url, subtitle = d.meta?.subtitle, mortgage = null,
            contactDetail = ContactInfo(contact?.phone?.value, contact?.whatsApp?.value, contact?.sms?.value, contact?.email?.value),
            furnishing = furnishing(a.furnishing), videoUrl = d.meta?.videoMetaData?.url, videoThumbnail = d.meta?.videoMetaData?.thumbnail
        )
    }
}

/**
 * The name falls back to an empty string and every other field stays nullable.
 */
private fun PropertyResponse.Included.toLocation() = Location(
    id = id, name = attributes?.name ?: "", abbreviation = attributes?.abbreviation, pathName = attributes?.pathName,
    reviewsCount = attributes?.reviewCount, reviewScore = attributes?.reviewScore, reviewsLink = links?.buildingReview
)

/**
 * The logo prefers the desktop image and falls back to the thumbnail; a non-numeric id throws.
 */
private fun PropertyResponse.Included.toBroker() =
    Broker(id.toInt(), attributes?.name, links?.imageDesktop ?: links?.thumb, attributes?.licenseNumber)

/**
 * The arguments are passed by position in Agent's constructor order, and the twelfth is left null.
 * isPhoneMobile counts only when it is explicitly true.
 */
private fun PropertyResponse.Included.toAgent() = Agent(
    id.toInt(), attributes?.userId, attributes?.phone, attributes?.phoneDid, attributes?.isPhoneMobile == true,
    attributes?.position, attributes?.nationality, attributes?.experience, attributes?.country, attributes?.name,
    attributes?.agentLicense, null, links?.imageDesktop ?: links?.thumb, attributes?.languages.orEmpty()
)

/** One page of a search: the listings in the order of data.relationships.properties. */
internal fun SearchPropertiesResponse.toPropertySearch(currency: Currency): PropertySearch {
    // Null entries in included are dropped before indexing.
    val index = included.filterNotNull().associateBy { "${it.type}/${it.id}" }
    // Both the order of the listings and their total come from data.relationships.properties. An
    // included resource that this relationship does not reference is never shown as a listing.
    val properties = content?.relationships?.properties
    // A reference with no matching included resource is skipped, so items can be shorter than the
    // reference list.
    val items = properties?.data.orEmpty().mapNotNull { index["${it.type}/${it.id}"] }.map { p ->
        val a = p.attributes
        val rel = p.relationships
        // Search results carry fewer fields than the property document. Reference, broker, agent,
        // amenities, contact and floor plan stay empty, and only the broker and agent ids are
        // kept. Images come from propertyImages when present, else from images. p.id!! throws if a
        // referenced listing has no id.
        Property2(
            id = p.id!!.toInt(), description = a?.description, title = a?.name ?: a?.title, reference = null,
            type = a?.propertyTypeId?.toIntOrNull() ?: 0, typeName = a?.propertyTypeName ?: "", category = category(a?.categoryId),
            images = (rel?.propertyImages ?: rel?.images)?.content.orEmpty().mapNotNull { index["${it.type}/${it.id}"] }
                .map { PropertyImage2(it.attributes?.isDefault == true, it.links?.imageDesktop ?: it.links?.medium, it.links?.thumb ?: it.links?.gallerySmall) },
            price = a?.defaultPrice, pricePeriod = a?.pricePeriodLabel, priceLabel = p.meta?.priceLabel, currency = currency,
            listingLevel = listingLevel(a?.premium == true, a?.featured == true, a?.cts == true),
            locationTree = rel?.propertyLocations?.content.orEmpty().mapNotNull { index["${it.type}/${it.id}"] }.map {
                // A location with no id gets an empty id, and unlike the single-property mapper no
                // review link is set.
                Location(id = it.id ?: "", name = it.attributes?.name ?: "", abbreviation = it.attributes?.abbreviation,
                    pathName = it.attributes?.pathName, reviewsCount = it.attributes?.reviewCount, reviewScore = it.attributes?.reviewScore)
            },
            area = a?.area, areaSize = a?.size, sizeUnit = areaUnit(a?.sizeUnit), poa = a?.priceOnApplication == true,
            bathroom = Bathroom.values().firstOrNull { it.id == a?.bathroomValue }, bedroomId = a?.bedroomValue, bedroomValue = a?.bedroomName,
            amenities = emptyList(), latitude = a?.coordinates?.lat, longitude = a?.coordinates?.lon,
            hideLocation = a?.hideLocation == true, verified = a?.verified == true, broker = null, brokerId = a?.brokerId,
            agent = null, agentId = a?.agentId, reraPermit = null, view360 = a?.view360, floorPlan = null, url = p.links?.self,
            subtitle = null, mortgage = null, contactDetail = null, furnishing = Furnishing.UNDEFINED,
            videoUrl = p.meta?.videoMetaData?.url, videoThumbnail = p.meta?.videoMetaData?.thumbnail
        )
    }
    // When meta.totalCount is missing, the page's own count is used instead, e.g. 20 mapped
    // listings with no meta give a total of 20.
    return PropertySearch(total = properties?.meta?.totalCount ?: items.size, displayableItems = items)
}

/**
 * attributes is read without a null check here, unlike the mapper for included locations.
 */
internal fun LocationResponse.toLocation() = Location(
    id = id, name = attributes.name ?: "", abbreviation = attributes.abbreviation, pathName = attributes.pathName,
    reviewsCount = attributes.reviewCount, reviewScore = attributes.reviewScore, reviewsLink = links?.buildingReview
)

/** The overview of the market trends; every field null when the backend has no comparables. */
internal fun MarketTrendsResponse?.toPriceComparison(): PriceComparison {
    // Null checks cover only the chain up to attributes; overview, graph and investors are then
    // read as if they were present.
    val a = this?.data?.attributes ?: return PriceComparison()
    val o = a.overview
    return PriceComparison(o.locationId, o.locationName, o.bedrooms, o.propertyType, o.isCheaper, o.isSmaller, o.isEqual,
        o.isSizeEqual, o.priceDifference, o.areaDifference, o.priceAverage, o.areaAverage, a.graph.axisTitle, a.investors.priceUnit)
}

/**
 * Matches the enum name case-insensitively, e.g. "aed" gives AED; a null or unknown code also
 * gives AED.
 */
internal fun currencyOf(code: String?): Currency =
    Currency.values().firstOrNull { it.name.equals(code, true) } ?: Currency.AED

/**
 * A null or unknown id gives the default category.
 */
private fun category(id: Int?) = Category.values().firstOrNull { it.id == id } ?: Category.getDefaultCategory()

/**
 * The order of the branches sets precedence: cts beats premium, and a listing flagged both premium
 * and featured becomes PREMIUM. The single-property mapper always passes false for cts.
 */
private fun listingLevel(premium: Boolean, featured: Boolean, cts: Boolean) = when {
    cts -> ListingLevel.CTS
    premium -> ListingLevel.PREMIUM
    featured -> ListingLevel.FEATURED
    else -> ListingLevel.STANDARD
}

/**
 * Matching is case-insensitive, e.g. "SQFT" gives SQFT. Any other value, or null, gives null
 * rather than a default.
 */
private fun areaUnit(unit: String?) = when (unit?.toLowerCase()) {
    "sqft", "ft2", "sq.ft." -> AreaUnit.SQFT
    "sqm", "m2", "sq.m." -> AreaUnit.SQM
    else -> null
}

/**
 * Both short and long spellings are accepted; anything else, null included, is UNDEFINED.
 */
private fun furnishing(value: String?) = when (value?.toLowerCase()) {
    "yes", "furnished" -> Furnishing.FURNISHED
    "no", "unfurnished" -> Furnishing.UNFURNISHED
    "partly", "partly_furnished" -> Furnishing.PARTLY
    else -> Furnishing.UNDEFINED
}
