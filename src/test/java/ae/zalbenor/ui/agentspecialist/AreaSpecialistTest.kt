/*
 * Tests the Area Specialist sheet, which setup opens on the calls page by clicking the banner row.
 * Booking is a two-step flow. Without the terms box the click shows a terms dialog and books
 * nothing. With it ticked, one booking is stored and a payment page opens in a WebView on the same
 * server. Other tests cover a booking that finds the server stopped, and the video dialog played
 * through a scripted ShadowMediaPlayer. Teardown clears a static sheet reference and stops the
 * server.
 */
package ae.zalbenor.ui.agentspecialist

import ae.zalbenor.backend.BackendProbe
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.base.BaseFragment
import ae.zalbenor.ui.home.HomeActivity
import ae.zalbenor.common.ui.webview.WebViewActivity
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.TextureView
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AreaSpecialistTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openTheSheetFromTheBanner() {
        server = AppDriver.backend()
        home = AppDriver.leadsPage(1)
        // Position 0 of the call list is the banner that opens the sheet.
        home.findViewById<RecyclerView>(R.id.call_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.settle()
    }

    /** The screens share the sheet through a static field, which would outlive this app into the next test's. */
    @After
    fun stop() {
        // A null receiver is accepted because the field is static, and setting it to null drops
        // the sheet left by this test.
        BaseFragment::class.java.getDeclaredField("areaSpecialistFragment").apply { isAccessible = true }.set(null, null)
        server.stop()
    }

    /**
     * single() fails unless exactly one sheet is attached, and requireView() fails if it has no
     * view, so every lookup checks both.
     */
    private fun sheet() = home.supportFragmentManager.fragments.filterIsInstance<AreaSpecialistFragment>().single().requireView()

    private fun book() {
        // The sheet is looked up again on each click, so a view rebuilt after an earlier step is
        // still found.
        sheet().findViewById<android.view.View>(R.id.area_specialist_book_button).performClick()
        AppDriver.settle()
    }

    @Test
    fun bookingAwaitsTheTermsThenOpensThePaymentPage() {
        assertTrue(AppDriver.texts(sheet()).contains("Become the Area Specialist for Dubai Marina"))
        // Opening the sheet alone has already sent one product enquiry.
        assertEquals(1, BackendProbe.productEnquiries(server).size)
        book()
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Terms and conditions"))
        // The click without the ticked box showed the terms dialog and stored nothing.
        assertTrue(BackendProbe.bookings(server).isEmpty())
        sheet().findViewById<CheckBox>(R.id.area_specialist_terms_checkbox).isChecked = true
        book()
        // The second click, with the box ticked, stores exactly one booking awaiting payment.
        assertEquals(listOf("301/pending_payment"), BackendProbe.bookings(server))
        val page = AppDriver.next() as WebViewActivity
        val url = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // The URL is the failure message; it must point at this server's payment path and carry a
        // booking id.
        assertTrue(url, url.startsWith(server.url() + "/manager/community-expert-payment?") && url.contains("booking_id="))
    }

    @Test
    fun aRefusedBookingLeavesTheButtonToTryAgain() {
        sheet().findViewById<CheckBox>(R.id.area_specialist_terms_checkbox).isChecked = true
        // The label is read before the server goes down, so the text after the failed request can
        // be compared with it.
        val label = sheet().findViewById<Button>(R.id.area_specialist_book_button).text.toString()
        server.stop()
        book()
        val button = sheet().findViewById<Button>(R.id.area_specialist_book_button)
        assertTrue(button.isEnabled)
        assertEquals(label, button.text.toString())
        // No intent was started for the refused booking.
        assertNull(AppDriver.sent())
    }

    @Test
    fun theVideoPlaysInItsDialog() {
        val players = mutableListOf<MediaPlayer>()
        // Records each player the app creates, so the test can check that there is only one.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val url = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerBlazes.mp4"
        // The media info lasts 15000 ms, has no preparation delay and reports rendering start 100
        // ms into playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(15000, 0).apply {
            scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        })
        sheet().findViewById<android.view.View>(R.id.area_specialist_player_container).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val texture = dialog.findViewById<TextureView>(R.id.dialog_video_texture_view)
        // Calling the listener directly with a 320 by 180 size starts playback as a ready surface
        // would.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 320, 180)
        AppDriver.settle()
        assertTrue(players.single().isPlaying)
        // The player was given the same data source that the media info was registered for.
        assertEquals(DataSource.toDataSource(url), shadowOf(players.single()).dataSource)
        assertEquals(android.view.View.VISIBLE, texture.visibility)
        dialog.findViewById<android.view.View>(R.id.cancel_btn).performClick()
        // The cancel button closes the dialog.
        assertFalse(dialog.isShowing)
    }
}
