/*
 * Drives sharing a lead from HomeActivity. A lead row is opened from the calls or emails list, and
 * the share sheet is found as the single LeadShareFragment. An agent row is tapped by matching its
 * name, and the Intent returned by AppDriver.shared is checked for the agent's address and the
 * lead's details. The server is created in a field initializer, so each test instance gets its
 * own, stopped after the test.
 */
package ae.zalbenor.ui.leadshare

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LeadShareTest {

    private val server: BackendServer = AppDriver.backend()

    @After
    fun stop() = server.stop()

    /** Opens the share sheet of the lead shown on [home]. */
    private fun shareSheet(home: HomeActivity): View {
        AppDriver.click(home, R.id.shareLead)
        return home.supportFragmentManager.fragments.filterIsInstance<LeadShareFragment>().single().requireView()
    }

    /** Picks Omar Saleh on the share [sheet] and shares; returns the email. */
    private fun forwardToOmar(sheet: View): Intent {
        AppDriver.settle()
        val agents = sheet.findViewById<RecyclerView>(R.id.share_list)
        // The texts of all rows are flattened into one list, and the index of "Omar Saleh" in it
        // is used as his adapter position. That holds only while each row gives exactly one text.
        val names = AppDriver.rows(agents).flatten()
        assertTrue(names.contains("Omar Saleh"))
        agents.findViewHolderForAdapterPosition(names.indexOf("Omar Saleh"))!!.itemView.performClick()
        sheet.findViewById<View>(R.id.btn_share).performClick()
        AppDriver.settle()
        return AppDriver.shared()
    }

    @Test
    fun aCallLeadIsForwardedToAnAgentByEmail() {
        val home = AppDriver.leadsPage(1)
        home.findViewById<RecyclerView>(R.id.call_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppDriver.settle()

        val sheet = shareSheet(home)
        // Sharing with no agent chosen shows the no-selection toast instead of producing an email.
        // The same sheet is then reused for the real share.
        sheet.findViewById<View>(R.id.btn_share).performClick()
        assertEquals(home.getString(R.string.lead_share_dialog_no_selection), ShadowToast.getTextOfLatestToast())

        val email = forwardToOmar(sheet)
        // The email goes to the agent's address, and its body contains "Maya Haddad" from the
        // opened call lead.
        assertTrue(email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.contains("agent@agency.example"))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Maya Haddad"))
    }

    @Test
    fun aForwardedEmailLeadCarriesTheClientsPhone() {
        val home = AppDriver.leadsPage(2)
        home.findViewById<RecyclerView>(R.id.email_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppDriver.settle()

        // For a lead opened from the emails list, the forwarded body also carries the client's
        // phone number.
        assertTrue(forwardToOmar(shareSheet(home)).getStringExtra(Intent.EXTRA_TEXT)!!.contains("+971551112233"))
    }
}
