/*
 * Checks the two ways a push reaches a logged-in broker. In the first, a tapped tray notification
 * relaunches the app through its launcher. In the second, a message is delivered to
 * PushMessagingService while HomeActivity is in front. Before each test the backend starts,
 * READ_CONTACTS is granted and the broker logs in. That leaves home as the screen that the second
 * test reads, while the first test replaces it with the relaunched one.
 */
package ae.zalbenor.services

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsFragment
import ae.zalbenor.ui.home.HomeActivity
import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        server = AppDriver.backend()
        // Granted earlier, so the calls screen loads without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        home = AppDriver.logIn("broker@agency.example", "secret12") as HomeActivity
    }

    @After
    fun stop() = server.stop()

    /**
     * Home's bottom bar, looked up again on each call, so it always comes from the current home.
     */
    private fun bar() = home.findViewById<AHBottomNavigation>(R.id.bottom_navigation)

    @Test
    fun aTappedLeadPushOpensTheCallThroughSplashAndHome() {
        // The tap on a push in the system tray starts the launcher activity with the push's data as extras.
        AppDriver.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("url", "leadtracker://navigate/calllead?id=88001").putExtra("notification_id", "n1"))
        // The launcher screen forwards the push extras, and next() starts the HomeActivity that it
        // asked for.
        home = AppDriver.next() as HomeActivity
        // The lead opens on tab 0 with its call details visible, including the lead's text from
        // the backend.
        assertEquals(0, bar().currentItem)
        assertTrue(home.supportFragmentManager.fragments.any { it is CallLeadsDetailsFragment && it.isVisible })
        assertTrue(AppDriver.texts(home).contains("Asked about service charges"))
    }

    @Test
    fun aPushWhileTheAppIsInFrontShowsItsMessageAndBadgesItsTab() {
        // The messaging-event intent with "gcm.notification.body" is how FCM delivers a
        // notification body; startCommand hands it to the service.
        Robolectric.buildService(PushMessagingService::class.java,
            Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("url", "leadtracker://navigate/properties").putExtra("notification_id", "n2")
                .putExtra("gcm.notification.body", "Your listing was approved"))
            .create().startCommand(0, 1)
        AppDriver.settle()
        assertEquals("Your listing was approved", home.findViewById<TextView>(R.id.snackbar_text).text.toString())
        // Tab 1 gets a single-space badge, and the bar stays on tab 0, so a foreground push never
        // switches screens.
        assertEquals(" ", bar().getNotification(1).text)
        assertEquals(0, bar().currentItem)
    }
}
