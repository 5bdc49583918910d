package ae.zalbenor.ui.properties

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import ae.zalbenor.ui.propertysearch.PropertySearchFragment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PropertiesTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity

    @Before
    fun toTheListings() {
        server = AppDriver.backend()
        FirebaseRemoteConfig.getInstance().apply {
            setServerValues(mapOf("show_live_viewing" to "true"))
            fetch(0)
        }
        AppDriver.logIn("broker@agency.example", "secret12")
        AppDriver.launch("leadtracker://navigate/properties")
        home = AppDriver.next() as HomeActivity
    }

    @After
    fun stop() {
        server.stop()
        FirebaseRemoteConfig.reset()
    }

    private fun titles(): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.properties_list)
        // A row's title is its first text longer than 20 characters. For example, "3BR Townhouse
        // on Reem Island" has 28, so shorter texts in the row are passed over. A row without such
        // a text makes first throw.
        return AppDriver.rows(list).map { row -> row.first { it.length > 20 } }
    }

    @Test
    fun theTabsListAllListingsAndThoseWithAScheduledViewing() {
        // take(2) checks only the order of the first two listings on the first tab.
        assertEquals(listOf("3BR Townhouse on Reem Island", "Fitted Office on the Business Bay Canal"), titles().take(2))
        home.findViewById<TabLayout>(R.id.fragment_properties_tabs).getTabAt(1)!!.select()
        AppDriver.settle()
        // The second tab lists only the listings with a scheduled viewing.
        assertEquals(listOf("3BR Townhouse on Reem Island", "Burj Vista Studio with Boulevard Views"), titles())
    }

    @Test
    fun theRejectedAlertShowsTheRejectedListing() {
        val alert = home.findViewById<View>(R.id.verification_rejection_layout)
        // The alert counts the listings rejected in verification. Tapping it narrows the list to
        // the rejected listing and hides the alert.
        assertEquals("1 listing was rejected in verification.", home.findViewById<TextView>(R.id.verification_rejection_open).text.toString())
        alert.performClick()
        AppDriver.settle()
        assertEquals(listOf("Burj Vista Studio with Boulevard Views"), titles())
        assertFalse(alert.isShown)
    }

    @Test
    fun aLocationFromTheSuggestionsNarrowsTheList() {
        val search = AppDriver.locationSearch(home, R.id.menu_search, "Marina")
        val cursor = search.suggestionsAdapter.cursor
        // Column 1 of the suggestion cursor holds the location name. The first match for "Marina"
        // is "Marina Gate", and tapping it leaves one listing.
        assertTrue(cursor.moveToFirst() && cursor.getString(1) == "Marina Gate")
        AppDriver.tapFirstSuggestion(search)
        assertEquals(listOf("Bright 2BR with Full Marina View"), titles())
    }

    @Test
    fun theFilterSheetNarrowsToAVerificationStatus() {
        shadowOf(home).clickMenuItem(R.id.menu_filter)
        AppDriver.settle()
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<PropertySearchFragment>().single().requireView()
        sheet.findViewById<View>(R.id.verification_spinner).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val statuses = dialog.listView
        assertEquals("Rejected", statuses.adapter.getItem(1))
        // Item 1 of the dialog's list, "Rejected", is clicked and the positive button confirms it.
        // The sheet's search button then applies the filter.
        statuses.performItemClick(statuses.adapter.getView(1, null, statuses), 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
        sheet.findViewById<View>(R.id.btn_search_property).performClick()
        AppDriver.settle()
        assertEquals(listOf("Burj Vista Studio with Boulevard Views"), titles())
    }
}
