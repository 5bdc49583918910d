/*
 * Maps each app screen to a string id, with UNKNOWN as the fallback when a lookup by id or by
 * constant name finds no match.
 */
package ae.zalbenor.model

enum class Screen(val id: String) {
    HOME("screen_home"),
    SEARCH_LIST("list_search_results"),
    SEARCH_MAP("map_search_results"),
    SAVE_LIST("saved_properties_list"),
    SAVE_MAP("saved_properties_map"),
    SEARCH_CLUSTER("map_search_results_pins"),
    BROKER_PROPERTIES("broker_search_results_list"),
    CATEGORIES("change_property_category"),
    FILTERS("filters"),
    UNKNOWN("screen_unknown"),
    COUNTRY_SELECTION("country_selector"),
    LOCATION("location_search"),
    PROPERTY_DETAILS("property_listing"),
    PROPERTY_MAP_VIEW("property_listing_map"),
    PROPERTY_CURRENCY_SELECTOR("property_listing_currency_selector"),
    VIEW_360("view360"),
    BUILDING_REVIEWS("building_reviews"),
    FLOOR_PLAN("floorplan"),
    EMAIL_COMPOSE("email_compose"),
    COMMUNITY_GUIDE("community_guide"),
    ACCOUNT("my_account"),
    LOGIN_MAIL("login_email"),
    FORGET_PASSWORD("forgot_password"),
    REGISTER("create_account"),
    CHAT_NAME("chat_enter_name"),
    CHAT_CHANNEL_LIST("chat_channel_list"),
    CHAT_DETAIL("chat_message"),
    SCREEN_SEARCH_SORT("SearchSort"),
    CHAT_NOTIFICATION_PERMISSIONS("chat_notification_permissions"),
    NOTIFICATION_PERMISSIONS("notification_permissions");

    companion object {
        /**
         * Recomputed on each access, but always UNKNOWN.
         */
        val default: Screen
            get() = UNKNOWN

        /**
         * Scans every constant, keeps all matches and returns the first in declaration order. The
         * ids are distinct, so at most one matches: findById("filters") gives FILTERS, while
         * findById("x") gives UNKNOWN. Matching is case-sensitive, so "searchsort" does not find
         * SCREEN_SEARCH_SORT.
         */
        fun findById(id: String) = values().filter { it.id == id }.getOrElse(0) { default }

        /** The constant of that name, such as SEARCH_LIST, else UNKNOWN. */
        fun fromName(name: String) = values().firstOrNull { it.name == name } ?: default
    }
}
