/*
 * Tests the performance report on tab 2 of HomeActivity. Before login, remote config gets server
 * values that turn the report on and set its start limit, and fetch(0) is called with them.
 * Teardown resets remote config and stops the server. Helpers read numbers off the funnel and each
 * listing's search count in the top and low performer lists. The funnel's search total is then
 * checked against the listed listings after choosing a level chip, stepping a week back and
 * reloading after a failure.
 */
package ae.zalbenor.ui.performance

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import ae.zalbenor.ui.learnmore.PerformanceLearnMoreFragment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PerformanceTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity

    @Before
    fun openPerformance() {
        server = AppDriver.backend()
        FirebaseRemoteConfig.getInstance().apply {
            setServerValues(mapOf("show_performance_report" to "true", "performance_start_limit" to "2025-01-01T00:00:00"))
            fetch(0)
        }
        home = AppDriver.logIn("agent@agency.example", "secret34") as HomeActivity
        AppDriver.tab(home, 2)
    }

    @After
    fun stop() {
        server.stop()
        FirebaseRemoteConfig.reset()
    }

    /**
     * Keeps only the digits, so "1,234 Searches" reads as 1234. A text with no digit makes toInt
     * throw.
     */
    private fun number(id: Int) = home.findViewById<TextView>(id).text.toString().filter(Char::isDigit).toInt()

    /** Each listed listing's search count (the number before "Searches"). */
    private fun searches(list: Int) = AppDriver.rows(home.findViewById<RecyclerView>(list)).map { it[it.indexOf("Searches") - 1].toInt() }

    private fun week() = home.findViewById<TextView>(R.id.performance_week_selection).text.toString()

    @Test
    fun theFunnelFollowsTheLevelChipsAndTheWeek() {
        val chips = home.findViewById<ChipGroup>(R.id.performance_chips)
        // Chip labels carry counts: 2 listings in all, 1 standard, 1 featured and none premium.
        assertEquals(listOf("All (2)", "Standard (1)", "Featured (1)", "Premium (0)"), AppDriver.texts(chips))
        val top = searches(R.id.performance_high_perf_recycler)
        // With All chosen, the funnel's search total equals the summed searches of every listing
        // in both lists.
        assertEquals(top.sum() + searches(R.id.performance_low_perf_recycler).sum(), number(R.id.funnel_search_number))

        chips.check(R.id.chip_featured)
        AppDriver.settle()
        // The last analytics event labelled performance_filter carries the chosen chip as
        // offer_type. It also carries the week start as a local midnight with a numeric zone
        // offset, in the form yyyy-MM-ddT00:00:00+hhmm.
        val filter = FirebaseAnalytics.getInstance(home).loggedEvents.last { it.params?.getString("label") == "performance_filter" }.params!!
        assertEquals("featured", filter.getString("offer_type"))
        assertTrue(filter.getString("date_start")!!.matches(Regex("\\d{4}-\\d{2}-\\d{2}T00:00:00[+-]\\d{4}")))
        // With Featured chosen, the one featured listing sits in the top list and its searches
        // make up the whole funnel total, leaving the low list empty.
        assertEquals(searches(R.id.performance_high_perf_recycler).single(), number(R.id.funnel_search_number))
        assertTrue(searches(R.id.performance_low_perf_recycler).isEmpty())

        val shown = week()
        AppDriver.click(home, R.id.performance_week_back_button)
        // Stepping back changes the shown week and enables Next. The featured filter still holds
        // for the earlier week.
        assertNotEquals(shown, week())
        assertTrue(home.findViewById<View>(R.id.performance_week_next_button).isEnabled)
        assertEquals(searches(R.id.performance_high_perf_recycler).single(), number(R.id.funnel_search_number))
    }

    @Test
    fun learnMoreOpensTheFaq() {
        AppDriver.click(home, R.id.performance_learn_more_button)
        assertTrue(home.supportFragmentManager.fragments.any { it is PerformanceLearnMoreFragment && it.isVisible })
        assertEquals(home.getString(R.string.prf_faq_screen_title), home.supportActionBar!!.title.toString())
    }

    @Test
    fun aFailedLoadOffersARetry() {
        // The port is kept so that the restarted server listens where the app already points.
        val port = URI(server.url()).port
        server.stop()
        AppDriver.click(home, R.id.performance_week_back_button)
        // The reload that follows the stop fails and shows the error title in a snackbar, whose
        // action is then used to retry.
        assertEquals(home.getString(R.string.prf_error_title), home.findViewById<TextView>(R.id.snackbar_text).text.toString())
        server = AppDriver.backend(port)
        AppDriver.click(home, R.id.snackbar_action)
        // After the retry reaches the restarted server, the content is shown again with a positive
        // search total.
        assertTrue(home.findViewById<View>(R.id.perf_content).isShown)
        assertTrue(number(R.id.funnel_search_number) > 0)
    }
}
