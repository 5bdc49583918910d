/*
 * Feeds NotificationParser hand-built RemoteMessage pushes and checks which become notifications
 * and which are dropped and reported to Crashlytics. Every push from push() carries the same
 * notification id and source, so a test varies only the url and the body. The Crashlytics record
 * is reset before each test, and the exact report counts below depend on that.
 */
package ae.zalbenor.mapper

import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.data.model.NotificationType
import com.crashlytics.android.Crashlytics
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The plain Application: the app's own start connects chat in the background, which reports too.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationParserTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own parser.
     */
    private val parser = NotificationParser(CrashlyticsUtils())

    @Before
    fun clearReports() = Crashlytics.reset()

    private fun push(url: String?, body: String? = "New lead") = RemoteMessage.Builder("app").apply {
        // A null url leaves the key out entirely, rather than sending an empty value.
        if (url != null) addData("url", url)
        addData("notification_id", "n1")
        addData("source", "crm")
        if (body != null) setNotification("Lead", body)
    }.build()

    @Test
    fun aLeadTrackerLinkBecomesANotification() {
        val notification = parser.parse(push("leadtracker://navigate/calllead?id=7"), true)!!
        assertEquals("calllead", notification.deeplink.pathSegments[0])
        assertEquals("7", notification.deeplink.getQueryParameter("id"))
        assertEquals("New lead", notification.message)
        assertEquals("n1", notification.id)
        // A calllead link still gets type UNKNOWN here.
        assertEquals(NotificationType.UNKNOWN, notification.type)
        assertTrue(Crashlytics.getLoggedExceptions().isEmpty())
    }

    @Test
    fun otherLinksAndMissingPartsAreRejectedAndReported() {
        // Three rejections: a foreign scheme and host, a link with no path segment, and no url at
        // all. Each logs one exception, giving the count of 3.
        assertNull(parser.parse(push("https://listings.example/calllead"), false))
        assertNull(parser.parse(push("leadtracker://navigate"), false))
        assertNull(parser.parse(push(null), false))
        assertEquals(3, Crashlytics.getLoggedExceptions().size)

        // The link is acceptable but the body is missing. This is reported as a logged message,
        // not as an exception.
        assertNull(parser.parse(push("leadtracker://navigate/leads", body = null), false))
        assertEquals(1, Crashlytics.getLoggedMessages().size)
    }
}
