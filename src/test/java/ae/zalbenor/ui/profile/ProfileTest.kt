/*
 * Tests the profile tab, tab 4 of HomeActivity, after the agent account logs in against a fresh
 * BackendServer. It covers the broker card and version text, and logout removing the push token
 * and returning to the splash screen. It also checks that the SendBird user follows the account
 * after a second login, and that taps on the version open the debug view. BackendProbe reads
 * server-side state directly, such as a user's id and the registered push tokens.
 */
package ae.zalbenor.ui.profile

import ae.zalbenor.backend.BackendProbe
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.common.ui.debug.DebugViewActivity
import ae.zalbenor.common.ui.debug.NotificationsDebugFragment
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import ae.zalbenor.ui.splash.SplashActivity
import ae.zalbenor.services.PushMessagingService
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.widget.ListView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessagingService
import com.sendbird.android.SendBird
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ProfileTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity

    @Before
    fun openProfile() {
        server = AppDriver.backend()
        home = AppDriver.logIn("agent@agency.example", "secret34") as HomeActivity
        AppDriver.tab(home, 4)
    }

    @After
    fun stop() = server.stop()

    /**
     * The single ProfileFragment's view is looked up on every call rather than kept, since the
     * debug test replaces home with a newly launched HomeActivity.
     */
    private fun profile() = home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().requireView()

    @Test
    fun theProfileShowsTheBrokerCardAndVersion() {
        val shown = AppDriver.texts(profile())
        assertTrue(shown.containsAll(listOf("Omar Saleh", "Verified", "agent@agency.example", "+971502345678", "Version 5.12.0 (1029)")))
        assertTrue(profile().findViewById<android.view.View>(R.id.specialist_banner_profile_layout).isShown)
    }

    @Test
    fun logoutDeletesThePushTokenAndReturnsToTheStart() {
        val user = BackendProbe.userId(server, "agent@agency.example")
        // The service is started with a new-token intent carrying "fcm-token-1". After settling,
        // the server must hold a token entry prefixed by this user's id and a slash.
        Robolectric.buildService(PushMessagingService::class.java,
            Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-token-1")).create().startCommand(0, 1)
        AppDriver.settle()
        assertTrue(BackendProbe.pushTokens(server).any { it.startsWith("$user/") })
        AppDriver.click(home, R.id.logout_btn)
        // Once the logout click returns, no token entry of this user remains, and the home screen
        // is finishing.
        assertTrue(BackendProbe.pushTokens(server).none { it.startsWith("$user/") })
        assertTrue(home.isFinishing)
        val start = AppDriver.next()!!
        assertTrue(start is SplashActivity)
        // The start screen opened after logout shows the country picker again, as at first launch.
        assertTrue(start.findViewById<android.view.View>(R.id.country_picker_ae).isShown)
    }

    @Test
    fun afterLogoutTheOtherAccountJoinsChatAsItself() {
        // Each account joins chat under its own id: the agent as chat-agent-2002, and the broker
        // as chat-agent-2001 after logging out and back in.
        assertEquals("chat-agent-2002", SendBird.getCurrentUser().userId)
        AppDriver.click(home, R.id.logout_btn)
        AppDriver.settle()
        AppDriver.logIn("broker@agency.example", "secret12")
        AppDriver.settle()
        assertEquals("chat-agent-2001", SendBird.getCurrentUser().userId)
    }

    @Test
    fun eightTapsOnTheVersionOfADebugBuildOpenTheDebugView() {
        // Adds FLAG_DEBUGGABLE to the application info so this run counts as a debug build. The
        // profile is then opened by deep link into a new HomeActivity.
        RuntimeEnvironment.getApplication().applicationInfo.flags = RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        AppDriver.launch("leadtracker://navigate/profile")
        home = AppDriver.next() as HomeActivity
        // Eight taps on the version text are expected to start DebugViewActivity.
        repeat(8) { profile().findViewById<android.view.View>(R.id.app_version).performClick() }
        val debug = AppDriver.next() as DebugViewActivity
        val prefs = debug.findViewById<ListView>(R.id.shared_preference_list_debug_view)
        // The shared preference list must have an entry mentioning BROKER_TOKEN. Selecting the
        // second tab must resume the notifications debug fragment.
        assertTrue((0 until prefs.adapter.count).any { prefs.adapter.getItem(it).toString().contains("BROKER_TOKEN") })
        debug.findViewById<TabLayout>(R.id.tabs_main).getTabAt(1)!!.select()
        AppDriver.settle()
        assertTrue(debug.supportFragmentManager.fragments.any { it is NotificationsDebugFragment && it.isResumed })
    }
}
