package ae.zalbenor.ui.leadshare

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import android.content.Intent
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

    @Test
    fun aCallLeadIsForwardedToAnAgentByEmail() {
        val home = AppDriver.leadsPage(1)
        home.findViewById<RecyclerView>(R.id.call_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppDriver.settle()
        AppDriver.click(home, R.id.shareLead)
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<LeadShareFragment>().single().requireView()

        sheet.findViewById<android.view.View>(R.id.btn_share).performClick()
        assertEquals(home.getString(R.string.lead_share_dialog_no_selection), ShadowToast.getTextOfLatestToast())
        AppDriver.settle()

        val agents = sheet.findViewById<RecyclerView>(R.id.share_list)
        val names = AppDriver.rows(agents).flatten()
        assertTrue(names.contains("Omar Saleh"))
        agents.findViewHolderForAdapterPosition(names.indexOf("Omar Saleh"))!!.itemView.performClick()
        sheet.findViewById<android.view.View>(R.id.btn_share).performClick()
        AppDriver.settle()

        val email = AppDriver.shared()
        assertTrue(email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.contains("agent@agency.example"))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Maya Haddad"))
    }
}
