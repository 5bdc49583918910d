/*
 * Tests the calls page of the leads screen against a fresh backend for each test. It covers paging
 * the call list and the system intents for calling, texting, WhatsApp and adding a contact. It
 * also covers adding, editing and deleting a note through dialogs. open() clicks a row and returns
 * the only details screen, and sent() fails the test if no intent was captured.
 */
package ae.zalbenor.ui.callleads

import ae.zalbenor.backend.BackendProbe
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsFragment
import ae.zalbenor.ui.home.HomeActivity
import android.Manifest
import android.content.Intent
import android.provider.ContactsContract
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CallLeadsTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun toTheCalls() {
        server = AppDriver.backend()
        home = AppDriver.leadsPage(1)
    }

    @After
    fun stop() = server.stop()

    private fun list() = home.findViewById<RecyclerView>(R.id.call_list)

    /** Opens the call at this place of the list (0 is the Area Specialist banner). */
    private fun open(position: Int): CallLeadsDetailsFragment {
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.settle()
        // single() also checks that one click opened exactly one details screen.
        return home.supportFragmentManager.fragments.filterIsInstance<CallLeadsDetailsFragment>().single()
    }

    private fun sent(): Intent = AppDriver.sent()!!

    @Test
    fun theListPagesThroughEveryCall() {
        // At first the list holds the banner plus one page of 20 calls.
        assertEquals(1 + 20, list().adapter!!.itemCount)
        // Scrolling to the last loaded call brings in further pages, until the count matches every
        // call on the server.
        list().scrollToPosition(20)
        AppDriver.settle()
        assertEquals(1 + BackendProbe.callCount(server), list().adapter!!.itemCount)
    }

    @Test
    fun aCallerIsCalledTextedWhatsAppedAndAddedToTheContactsThroughTheSystem() {
        val details = open(1)
        // Granted before the first click, so the call and contact actions run with both
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_CONTACTS)
        AppDriver.click(home, R.id.call_btn)
        val call = sent()
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel", call.data!!.scheme)
        AppDriver.click(home, R.id.sms_btn)
        // The SMS goes to the same number as the call.
        assertEquals(call.data!!.schemeSpecificPart, sent().data!!.schemeSpecificPart)
        AppDriver.click(home, R.id.whatsapp_btn)
        // The WhatsApp link carries the number without its leading '+', so "+971…" is searched for
        // as "971…".
        assertTrue(sent().data.toString().contains(call.data!!.schemeSpecificPart.trimStart('+')))
        // The menu handler is called directly with a stand-alone item, since no options menu is
        // inflated here.
        details.onOptionsItemSelected(RoboMenuItem(R.id.menu_add_contacts))
        assertEquals(call.data!!.schemeSpecificPart, sent().getStringExtra(ContactsContract.Intents.Insert.PHONE))
    }

    @Test
    fun aNoteIsAddedEditedAndDeleted() {
        open(1)
        fun writeNote(text: String) {
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.note_content).setText(text)
            dialog.findViewById<android.view.View>(R.id.save_btn).performClick()
            AppDriver.settle()
        }
        AppDriver.click(home, R.id.add_btn)
        writeNote("Wants a viewing on Friday")
        // The saved note reaches the server.
        assertTrue(BackendProbe.callComments(server).contains("Wants a viewing on Friday"))
        AppDriver.click(home, R.id.edit_btn)
        writeNote("Viewing moved to Saturday")
        assertTrue(BackendProbe.callComments(server).contains("Viewing moved to Saturday"))
        // The edited text is also shown on the screen.
        assertTrue(AppDriver.texts(home).contains("Viewing moved to Saturday"))
        AppDriver.click(home, R.id.delete_btn)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
        // The edit had replaced the first note, so after deletion no stored comment starts with
        // "Viewing".
        assertTrue(BackendProbe.callComments(server).none { it.startsWith("Viewing") })
    }
}
