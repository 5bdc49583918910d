/*
 * Tests the email page of the leads screen, which is page 2 of leadsPage, against a fresh backend
 * for each test. Opening a lead marks it read on the server, and its full email offers a reply
 * intent. Other tests cover contact intents for the sender, saving and editing a note, and opening
 * the lead's listing. shown() picks the newest fragment of a type, and writeNote drives the note
 * dialog through whichever button opens it.
 */
package ae.zalbenor.ui.emailleads

import ae.zalbenor.backend.BackendProbe
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.emailcontent.EmailContentFragment
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsFragment
import ae.zalbenor.ui.home.HomeActivity
import ae.zalbenor.ui.propertydetails.PropertyDetailsFragment
import android.Manifest
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EmailLeadsTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun toTheEmails() {
        server = AppDriver.backend()
        home = AppDriver.leadsPage(2)
    }

    @After
    fun stop() = server.stop()

    private fun list() = home.findViewById<RecyclerView>(R.id.email_list)

    /**
     * last() takes the most recently added fragment of that type and fails if there is none.
     */
    private inline fun <reified F> shown(): F = home.supportFragmentManager.fragments.filterIsInstance<F>().last()

    private fun open(position: Int): EmailLeadsDetailsFragment {
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.settle()
        return shown()
    }

    private fun sent(): Intent = AppDriver.sent()!!

    /** Opens the note dialog with [button], types [text] and saves it. */
    private fun writeNote(button: Int, text: String) {
        AppDriver.click(home, button)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.note_content).setText(text)
        dialog.findViewById<android.view.View>(R.id.save_btn).performClick()
        AppDriver.settle()
    }

    @Test
    fun openingALeadMarksItReadAndShowsTheWholeEmailToReplyTo() {
        // Here the row at position 1 is lead 5301 and position 2 is lead 5302.
        assertFalse(BackendProbe.emailRead(server, 5301))
        val details = open(1).requireView()
        assertTrue(BackendProbe.emailRead(server, 5301))
        details.findViewById<android.view.View>(R.id.read_more_btn).performClick()
        AppDriver.settle()
        val content = shown<EmailContentFragment>().requireView()
        // startsWith, because the full body goes on after its first sentence.
        assertTrue(AppDriver.texts(content).any { it.startsWith("Hello, is this property still available?") })
        content.findViewById<android.view.View>(R.id.from_btn).performClick()
        val reply = sent()
        assertEquals(Intent.ACTION_SEND, reply.action)
        assertTrue(reply.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.contains("sara.m@mail.example"))
        // The reply is addressed to the sender and its subject carries the lead's reference.
        assertTrue(reply.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("PC-S-1001"))
    }

    @Test
    fun theSenderIsCalledTextedAndWhatsAppedThroughTheSystem() {
        open(1)
        // Only CALL_PHONE is needed here, since no contact is added.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        AppDriver.click(home, R.id.call_btn)
        assertEquals("+971551112233", sent().data!!.schemeSpecificPart)
        AppDriver.click(home, R.id.sms_btn)
        assertEquals("+971551112233", sent().data!!.schemeSpecificPart)
        AppDriver.click(home, R.id.whatsapp_btn)
        // The WhatsApp link holds the number without its '+'.
        assertTrue(sent().data.toString().contains("971551112233"))
    }

    @Test
    fun aNoteIsSavedOnTheLead() {
        open(2)
        writeNote(R.id.add_btn, "Send the service charges")
        assertEquals("Send the service charges", BackendProbe.emailComment(server, 5302))

        // A change of letter case alone is an edit too.
        writeNote(R.id.edit_btn, "Send the Service Charges")
        // The server keeps the new casing, so the edit was sent and not dropped as unchanged.
        assertEquals("Send the Service Charges", BackendProbe.emailComment(server, 5302))
    }

    @Test
    fun theLeadsListingOpensInItsDetails() {
        // The listing cell inside the lead's details opens the property screen.
        open(1).requireView().findViewById<android.view.View>(R.id.cell_layout).performClick()
        AppDriver.settle()
        assertTrue(AppDriver.texts(shown<PropertyDetailsFragment>().requireView()).contains("Bright 2BR with Full Marina View"))
    }
}
