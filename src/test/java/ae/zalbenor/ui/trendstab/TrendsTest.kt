/*
 * Tests the Trends tab for a logged-in agent. Setup opens the tab, taps the Dubai Marina shortcut
 * and keeps the TrendTabsFragment's view, which text() and prices() read. The tests check the
 * summary figures and the chart, and the sorting of the transactions list. They also check the
 * filter sheet's category, replacing the community from the location search, and that text typed
 * while a search is held on a TestScheduler is what gets searched.
 */
package ae.zalbenor.ui.trendstab

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import ae.zalbenor.ui.trendsearch.TrendSearchFragment
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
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
class TrendsTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity
    /**
     * The trends fragment's root view; every lookup in the tests starts from it.
     */
    private lateinit var trends: View

    /** Opens Trends and picks the Dubai Marina shortcut. */
    @Before
    fun openDubaiMarina() {
        server = AppDriver.backend()
        home = AppDriver.logIn("agent@agency.example", "secret34") as HomeActivity
        AppDriver.tab(home, 3)
        AppDriver.click(home, R.id.community_marina)
        trends = home.supportFragmentManager.fragments.filterIsInstance<TrendTabsFragment>().single().requireView()
    }

    @After
    fun stop() {
        // This clears the IO handler that the last test sets, so later tests get the default
        // schedulers.
        RxJavaPlugins.reset()
        server.stop()
    }

    private fun text(id: Int) = trends.findViewById<TextView>(id).text.toString()

    /** The transactions' prices, in the order listed. */
    private fun prices() = AppDriver.rows(trends.findViewById<RecyclerView>(R.id.transaction_list)).map { it.first() }

    @Test
    fun aCommunityShowsItsPriceSummaryAndChart() {
        assertEquals("Dubai Marina", home.supportActionBar!!.title.toString())
        assertEquals("1,769,500 AED", text(R.id.summary_asking_value))
        assertEquals("3,212,333 AED", text(R.id.summary_transaction_value))
        assertTrue(trends.findViewById<LineChart>(R.id.line_chart).data.dataSetCount > 0)
    }

    @Test
    fun theTransactionsAreSortedByTheChosenOrder() {
        // Tab 1 holds the transactions list, whose first row before sorting is 7,432,000 AED.
        trends.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        AppDriver.settle()
        assertEquals("7,432,000 AED", prices().first())
        trends.findViewById<View>(R.id.sort_menu).performClick()
        val sort = ShadowDialog.getLatestDialog() as AlertDialog
        // Position and id 2 pick the third sort option, which must order the prices ascending.
        sort.listView.performItemClick(null, 2, 2)
        AppDriver.settle()
        // Keeping only digits turns "1,095,000 AED" into 1095000, so the order is checked
        // numerically rather than as strings.
        val sorted = prices().map { it.filter(Char::isDigit).toLong() }
        assertEquals(sorted.sorted(), sorted)
        assertEquals("1,095,000 AED", prices().first())
    }

    @Test
    fun theFilterSheetChangesTheCategory() {
        // The filter item is handed to the fragment directly, taken from the options menu that
        // Robolectric's shadow holds.
        home.supportFragmentManager.fragments.filterIsInstance<TrendTabsFragment>().single()
            .onOptionsItemSelected(shadowOf(home).optionsMenu.findItem(R.id.menu_filter))
        AppDriver.settle()
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<TrendSearchFragment>().single().requireView()
        val category = sheet.findViewById<Spinner>(R.id.category_spinner)
        // The option is looked up by its label so the test does not depend on its position; first
        // throws if no option has that label.
        val rent = (0 until category.count).first { category.getItemAtPosition(it).toString() == "Residential for rent" }
        category.setSelection(rent)
        AppDriver.settle()
        sheet.findViewById<View>(R.id.btn_search_trend).performClick()
        AppDriver.settle()
        assertTrue(AppDriver.texts(trends).contains("Residential for rent"))
    }

    @Test
    fun anotherLocationFromTheSearchReplacesTheCommunity() {
        AppDriver.tapFirstSuggestion(AppDriver.locationSearch(home, R.id.menu_search_trend, "Jumeirah"))
        assertEquals("Jumeirah Village Circle", home.supportActionBar!!.title.toString())
        trends.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        AppDriver.settle()
        // No Marina Gate rows remain, so the transactions were reloaded for the new location.
        assertTrue(AppDriver.texts(trends).none { it.contains("Marina Gate") })
    }

    @Test
    fun textTypedWhileASearchRunsIsSearchedInItsPlace() {
        val io = TestScheduler()
        // IO work now waits for io, so the Marina search is still pending when Jumeirah is typed.
        RxJavaPlugins.setIoSchedulerHandler { io }
        val search = AppDriver.locationSearch(home, R.id.menu_search_trend, "Marina")
        search.setQuery("Jumeirah", false)
        AppDriver.settle()
        // This runs the held IO work at once, then settles so the results reach the suggestions.
        io.triggerActions()
        AppDriver.settle()
        val rows = search.suggestionsAdapter.cursor
        // Column 1 of the suggestions cursor holds the text compared with Jumeirah.
        val names = (0 until rows.count).map { rows.moveToPosition(it); rows.getString(1) }
        // A non-empty list with only Jumeirah names means the pending Marina results were not
        // shown in place of the newer query.
        assertTrue(names.toString(), names.isNotEmpty() && names.all { it.contains("Jumeirah") })
    }
}
