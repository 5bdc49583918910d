/*
 * Checks analytics for opening a call, and the buckets that TimeAgoFormatter puts elapsed times
 * into. The first test clicks the first call on the calls page. It then reads the last two
 * Firebase events, the last two Google Analytics hits and the loaded Tag Manager containers. The
 * second test formats dates at fixed offsets from now.
 */
package ae.zalbenor.tracking

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.tagmanager.TagManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own server, which stop()
     * shuts down.
     */
    private val server: BackendServer = AppDriver.backend()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    @Test
    fun openingACallReportsTheScreenAndTheLeadToFirebaseAndGoogleAnalytics() {
        val home = AppDriver.leadsPage(1)
        // Position 0 holds the banner, so position 1 is the first call.
        home.findViewById<RecyclerView>(R.id.call_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppDriver.settle()

        val firebase = FirebaseAnalytics.getInstance(app)
        assertEquals("1001", firebase.userId)
        // The screen report comes just before the lead event, so only the final two are compared.
        val events = firebase.loggedEvents.takeLast(2)
        assertEquals("phone_lead_details", events[0].params!!.getString("screen_name"))
        assertEquals("view_phone_lead_details" to "phone", events[1].name to events[1].params!!.getString("lead_type"))

        // The tracker of this run's application (each test starts it anew).
        val hits = GoogleAnalytics.getInstance(app).trackers.last().sentHits.takeLast(2)
        // "&t" is the hit-type parameter: a screen view, then an event whose "&ea" action and
        // "&uid" user are checked next.
        assertEquals(listOf("screenview", "event"), hits.map { it["&t"] })
        assertEquals("view_phone_lead_details", hits[1]["&ea"])
        assertEquals("1001", hits[1]["&uid"])
        // The Firebase dispatcher loads the region's Tag Manager container.
        assertTrue(TagManager.getInstance(app).loadedContainers.isNotEmpty())
    }

    @Test
    fun theTimeSinceALeadFallsIntoItsBucket() {
        val formatter = TimeAgoFormatter()
        val hour = 3_600_000L
        // The offset is subtracted from now, so a negative offset makes a future date.
        fun ago(millis: Long) = formatter.formatTimeAgo(Date(System.currentTimeMillis() - millis))
        // A date one hour ahead still falls in the first bucket.
        assertEquals("1hour", ago(-hour))
        // The labels name buckets, not rounded amounts: 5 hours gives "8hours", 40 days gives
        // "2months" and three years gives "2yearsplus".
        assertEquals("8hours", ago(5 * hour))
        assertEquals("2months", ago(40 * 24 * hour))
        assertEquals("2yearsplus", ago(3 * 365 * 24 * hour))
    }
}
