/*
 * Names twelve sections, each spelled in lowercase with a plp_ prefix.
 */
package ae.zalbenor.model

enum class PlpSection {
    plp_price, plp_pictures, plp_virtual_tour, plp_reference, plp_agent, plp_details,
    plp_description, plp_leading, plp_mortgage, plp_building_review, plp_market_trend, plp_amenities
}
