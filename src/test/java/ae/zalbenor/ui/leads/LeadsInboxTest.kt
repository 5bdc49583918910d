/*
 * Checks the leads inbox of HomeActivity against a local BackendServer. Each test starts from
 * AppDriver.leadsPage(1) with a fresh server. Teardown stops the server and resets the SendBird
 * test peer, so users and channels made by one test are gone before the next. One test opens the
 * filter sheet from the toolbar menu and reads call statuses back off the visible call rows. The
 * other posts chat messages from a second user and reads the unread badge on the Chat tab.
 */
package ae.zalbenor.ui.leads

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import ae.zalbenor.ui.leadsfilter.LeadsFilterFragment
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.rahimlis.badgedtablayout.BadgedTabLayout
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdTestPeer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LeadsInboxTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity

    @Before
    fun toTheInbox() {
        server = AppDriver.backend()
        home = AppDriver.leadsPage(1)
    }

    @After
    fun stop() {
        server.stop()
        SendBirdTestPeer.reset()
    }

    private fun statuses(): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.call_list)
        // Positions run from 1, so position 0 is never read. Rows with no bound view holder are
        // dropped by mapNotNull, and only texts equal to one of the four status labels are kept.
        // For example, rows showing "Answered" and "Voicemail" give ["Answered", "Voicemail"].
        return (1 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .flatMap { AppDriver.texts(it) }
            .filter { it in setOf("Answered", "Not answered", "Voicemail", "Canceled") }
    }

    @Test
    fun theFilterSheetNarrowsTheCallsToOneStatus() {
        // The list must show more than one status before filtering, or the final single-status
        // check would pass without the filter doing anything.
        assertTrue(statuses().toSet().size > 1)
        shadowOf(home).clickMenuItem(R.id.menu_filter)
        AppDriver.settle()
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<LeadsFilterFragment>().single()
        // Spinner entry 2 is the status that the final check expects: "Answered".
        sheet.requireView().findViewById<Spinner>(R.id.leads_filter_call_status_spinner).setSelection(2)
        AppDriver.settle()
        sheet.requireView().findViewById<android.view.View>(R.id.btn_leads_filter_search).performClick()
        AppDriver.settle()
        assertEquals(setOf("Answered"), statuses().toSet())
    }

    @Test
    fun theChatTabCountsUnreadMessagesWhileAnotherTabIsOpen() {
        val tabs = home.findViewById<BadgedTabLayout>(R.id.tabs)
        assertEquals(listOf("Chat", "Calls", "Emails"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        SendBirdTestPeer.createUser("consumer-1", "Sara", emptyMap())
        // The channel joins the consumer and the signed-in agent. The consumer's two messages
        // should then show as "2" on tab 0, Chat, while another tab stays open.
        val channel = SendBirdTestPeer.openChannel("consumer-1", SendBird.getCurrentUser().userId, "AGENT_CONSUMER", emptyMap())
        SendBirdTestPeer.sendMessage("consumer-1", channel, "Hello", "TEXT")
        SendBirdTestPeer.sendMessage("consumer-1", channel, "Is it available?", "TEXT")
        AppDriver.settle()
        assertEquals("2", tabs.getBadgeText(0))
    }
}
