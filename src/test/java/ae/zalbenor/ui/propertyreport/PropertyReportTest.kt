/*
 * Drives the property report flow end to end under Robolectric against a local backend.
 * reportSheet logs in, deep-links to listing 31001, opens its report sheet and returns the host
 * activity with the sheet's view. The first test types a note and creates the report, checks that
 * the PDF viewer shows a drawable, shares the PDF and reads the shared bytes back. The second test
 * stops the backend before creating the report, then expects the generic error toast while the
 * screen stays up.
 */
package ae.zalbenor.ui.propertyreport

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.testing.HostPdfRenderer
import ae.zalbenor.ui.home.HomeActivity
import ae.zalbenor.ui.pdf.PdfRendererFragment
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostPdfRenderer::class, HostPdfRenderer.HostPdfPage::class])
class PropertyReportTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, and stop()
     * shuts it down afterwards.
     */
    private val server: BackendServer = AppDriver.backend()

    @After
    fun stop() = server.stop()

    private val app = RuntimeEnvironment.getApplication()

    /** Logs in, opens listing 31001 and its report sheet, with storage allowed. */
    private fun reportSheet(): Pair<HomeActivity, View> {
        // Both storage permissions are granted before anything runs, so the report flow finds
        // storage allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // On a device the public Download folder lies in the external storage; Robolectric keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        AppDriver.logIn("broker@agency.example", "secret12")
        AppDriver.launch("leadtracker://navigate/property?id=31001")
        val home = AppDriver.next() as HomeActivity
        AppDriver.click(home, R.id.report_btn)
        AppDriver.settle()
        // single() fails the test unless exactly one report sheet fragment is attached, and
        // requireView throws if that fragment has no view yet.
        return home to home.supportFragmentManager.fragments.filterIsInstance<PropertyReportFragment>().single().requireView()
    }

    @Test
    fun theReportIsGeneratedOnTheBackendShownAndShared() {
        val (home, sheet) = reportSheet()
        sheet.findViewById<EditText>(R.id.note_content).setText("Priced to sell this month")
        sheet.findViewById<View>(R.id.btn_create_report).performClick()
        AppDriver.settle()

        val viewer = home.supportFragmentManager.fragments.filterIsInstance<PdfRendererFragment>().single()
        assertNotNull(viewer.requireView().findViewById<ImageView>(R.id.pdf_container).drawable)
        viewer.onOptionsItemSelected(RoboMenuItem(R.id.menu_share))
        val share = AppDriver.shared()
        assertEquals("application/pdf", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("ae.zalbenor.manager.provider", uri.authority)
        // ISO-8859-1 maps every byte to one char, so the binary PDF turns into a string without
        // decoding errors and its header and plain text can be searched.
        val pdf = String(app.contentResolver.openInputStream(uri)!!.readBytes(), Charsets.ISO_8859_1)
        // The shared file must start with the PDF header and hold both the typed note and the
        // fixed PC-S-1001 text.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Priced to sell this month") && pdf.contains("PC-S-1001"))
    }

    @Test
    fun aFailedReportShowsTheMessageAndTheAppGoesOn() {
        val (home, sheet) = reportSheet()
        // The backend is stopped only after the sheet is open, so only the create request can
        // fail.
        server.stop()
        sheet.findViewById<View>(R.id.btn_create_report).performClick()
        AppDriver.settle()
        assertEquals(home.getString(R.string.exception_undefined), ShadowToast.getTextOfLatestToast())
        // The sheet must stay attached and the activity unfinished, so the failure is handled in
        // place rather than by closing the screen.
        assertTrue(sheet.isAttachedToWindow && !home.isFinishing)
    }
}
