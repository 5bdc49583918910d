/*
 * Checks how SearchFilters and LocationResponse read and write JSON through a Moshi built with no
 * adapters added to the builder. The tests cover defaults, nulls, snake_case keys and round trips.
 */
package ae.zalbenor.model

import ae.zalbenor.common.network.model.response.LocationResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MoshiAdaptersTest {

    private val moshi = Moshi.Builder().build()

    @Test
    fun searchFiltersKeepDefaultsForMissingKeysButNotForNulls() {
        val adapter = moshi.adapter(SearchFilters::class.java)

        // The unknown key "other" is ignored, the explicit null radius is accepted, and the
        // missing locations key falls back to an empty list.
        val filters = adapter.fromJson("""{"category":"COM_BUY","bedrooms":[1,2],"radius":null,"other":1}""")!!
        assertEquals(Category.COM_BUY, filters.category)
        assertEquals(listOf(1, 2), filters.bedrooms)
        assertTrue(filters.locations.isEmpty())
        assertNull(filters.radius)
        // An empty object takes the default category, RES_RENT.
        assertEquals(Category.RES_RENT, adapter.fromJson("{}")!!.category)

        try {
            // An explicit null for category must fail with JsonDataException; the AssertionError
            // is not caught, so it fails the test if parsing succeeds.
            adapter.fromJson("""{"category":null}""")
            throw AssertionError("an explicit null category must be refused")
        } catch (expected: JsonDataException) {
        }
        // Writing and reading back must give an equal object.
        assertEquals(filters, adapter.fromJson(adapter.toJson(filters)))
    }

    @Test
    fun locationResponseReadsItsSnakeCaseKeys() {
        val adapter = moshi.adapter(LocationResponse::class.java)
        // trimMargin strips each line's indent up to "|", giving one JSON text.
        val json = """{"type":"location","id":"50","attributes":{"name":"Dubai Marina","path":"1.50",
            |"url_slug":"dubai-marina","children_count":12,"coordinates":{"lat":25.08,"lon":55.14}},
            |"links":{"building_reviews":"https://reviews.example/50"}}""".trimMargin()

        val location = adapter.fromJson(json)!!
        // The snake_case keys url_slug and children_count land in camelCase properties.
        assertEquals("dubai-marina", location.attributes.urlSlug)
        assertEquals(12, location.attributes.childrenCount)
        assertEquals(55.14, location.attributes.coordinates!!.lon!!, 0.0)
        // The key "building_reviews" fills the property buildingReview.
        assertEquals("https://reviews.example/50", location.links!!.buildingReview)
        assertEquals(location, adapter.fromJson(adapter.toJson(location)))
    }
}
