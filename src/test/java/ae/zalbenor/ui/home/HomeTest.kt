/*
 * Tests which bottom tabs the home screen offers for the country picked at login, the account and
 * the remote flag. It also checks that choosing a tab shows its page and that a chat message
 * raises the unread badge on the Leads tab. Remote config and the SendBird test peer keep static
 * state, so teardown resets both after each test.
 */
package ae.zalbenor.ui.home

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.profile.ProfileFragment
import ae.zalbenor.ui.utils.NoSwipePager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdTestPeer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private lateinit var server: BackendServer

    @Before
    fun start() { server = AppDriver.backend() }

    @After
    fun stop() {
        server.stop()
        FirebaseRemoteConfig.reset()
        // Users, channels and messages made by the peer would otherwise carry into the next test.
        SendBirdTestPeer.reset()
    }

    private fun bar(home: HomeActivity) = home.findViewById<AHBottomNavigation>(R.id.bottom_navigation)

    /**
     * Lists the bar's titles from index 0 to itemsCount - 1.
     */
    private fun tabs(home: HomeActivity) = bar(home).let { bar -> (0 until bar.itemsCount).map { bar.getItem(it).getTitle(home) } }

    @Test
    fun theTabsFollowTheCountryAndTheAccount() {
        FirebaseRemoteConfig.getInstance().apply {
            setServerValues(mapOf("show_performance_report" to "true"))
            fetch(0)
        }
        val home = AppDriver.logIn("agent@agency.example", "secret34") as HomeActivity
        assertEquals(listOf("Leads", "Properties", "Performance", "Trends", "Profile"), tabs(home))
        // The pager holds one page for each tab.
        assertEquals(5, home.findViewById<NoSwipePager>(R.id.homeContainer).adapter!!.count)
    }

    @Test
    fun saudiArabiaHasThreeTabs() {
        // No flag is set here, and picking Saudi Arabia leaves three tabs.
        val home = AppDriver.logIn("broker@agency.example", "secret12", R.id.country_picker_sa) as HomeActivity
        assertEquals(listOf("Leads", "Properties", "Profile"), tabs(home))
    }

    @Test
    fun aTabShowsItsScreenAndTheLeadsTabCountsUnreadChats() {
        val home = AppDriver.logIn("agent@agency.example", "secret34") as HomeActivity
        // Without the flag this account has four tabs, so index 3 is Profile, which must be
        // visible.
        bar(home).setCurrentItem(3)
        AppDriver.settle()
        val pager = home.findViewById<NoSwipePager>(R.id.homeContainer)
        assertEquals(3, pager.currentItem)
        assertTrue(home.supportFragmentManager.fragments.any { it is ProfileFragment && it.isVisible })

        // A consumer writes to the agent.
        val agent = SendBird.getCurrentUser().userId
        SendBirdTestPeer.createUser("consumer-1", "Sara", emptyMap())
        val channel = SendBirdTestPeer.openChannel("consumer-1", agent, "AGENT_CONSUMER", emptyMap())
        SendBirdTestPeer.sendMessage("consumer-1", channel, "Is it still available?", "TEXT")
        AppDriver.settle()
        // A single unread message shows as "1" on tab 0.
        assertEquals("1", bar(home).getNotification(0).text)
    }
}
