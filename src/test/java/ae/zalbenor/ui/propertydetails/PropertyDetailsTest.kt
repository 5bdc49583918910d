/*
 * Tests the property details screen of a broker account. open starts a listing by its deep link
 * into a new HomeActivity and returns the single PropertyDetailsFragment view. The tests cover
 * sharing, the three-step document upload for verification, and scheduling, calendar export,
 * sharing and cancelling of a live viewing. They also schedule under an Arabic locale and publish
 * and watch a past viewing. Remote config turns on live viewing and its video upload before login,
 * and teardown resets it and stops the server. Results are checked on screen, on the server
 * through BackendProbe, and in the intents read back through AppDriver.
 */
package ae.zalbenor.ui.propertydetails

import ae.zalbenor.backend.BackendProbe
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.property.ui.virtualtour.YouTubeViewerActivity
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import ae.zalbenor.ui.propertyverification.UploadFragment
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingFragment
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.player.YouTubePlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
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
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PropertyDetailsTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        server = AppDriver.backend()
        FirebaseRemoteConfig.getInstance().apply {
            setServerValues(mapOf("show_live_viewing" to "true", "show_upload_live_view" to "true"))
            fetch(0)
        }
        AppDriver.logIn("broker@agency.example", "secret12")
    }

    @After
    fun stop() {
        server.stop()
        FirebaseRemoteConfig.reset()
    }

    /** Opens a listing through the app's own link, as a tap on a listing in the list does. */
    private fun open(id: Int): View {
        AppDriver.launch("leadtracker://navigate/property?id=$id")
        home = AppDriver.next() as HomeActivity
        return home.supportFragmentManager.fragments.filterIsInstance<PropertyDetailsFragment>().single().requireView()
    }

    /**
     * Returns the view of the single fragment of type F in HomeActivity. single makes the test
     * fail if there is none or more than one.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> sheet(): View =
        home.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    /**
     * Every tap is followed by a settle, so callers read results only after it.
     */
    private fun tap(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        AppDriver.settle()
    }

    /**
     * The last intent the app started. The upload test hands it back to receiveResult as the
     * document picker's request, and the viewing test reads the calendar event from it. !! fails
     * the test if there is none.
     */
    private fun sent(): Intent = AppDriver.sent()!!

    /**
     * Opens the date picker from the schedule field and picks the day two days ahead. It confirms
     * that date, then confirms the time picker with its preset time, and finally taps schedule.
     * Two days ahead stays clear of the 30-minute minimum, and Calendar.add rolls over month and
     * year ends.
     */
    private fun scheduleInTwoDays(schedule: View) {
        tap(schedule, R.id.fragment_schedule_et)
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
        home.supportFragmentManager.fragments.filterIsInstance<DatePickerDialog>().single().apply {
            // Calendar.MONTH is zero-based, so January is 0, and it is passed on unchanged.
            onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE))
            tap(requireView(), com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)
        }
        tap(home.supportFragmentManager.fragments.filterIsInstance<TimePickerDialog>().single().requireView(),
            com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)
        tap(schedule, R.id.fragment_schedule_btn)
    }

    private fun shared(): Intent = AppDriver.shared()

    @Test
    fun aListingShowsItsFactsAndIsShared() {
        val details = open(31001)
        // The facts checked include the title, price, a percentage, the reference code and an
        // amenity.
        assertTrue(AppDriver.texts(details).containsAll(listOf("Bright 2BR with Full Marina View", "2,150,000 AED", "86%", "PC-S-1001", "Shared Pool")))
        // The share item is passed straight to the fragment's onOptionsItemSelected as a
        // RoboMenuItem, without opening the menu.
        home.supportFragmentManager.fragments.filterIsInstance<PropertyDetailsFragment>().single().onOptionsItemSelected(RoboMenuItem(R.id.menu_share))
        val share = shared()
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with the listing's link path, /listing/31001.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/listing/31001"))
    }

    @Test
    fun theThreeDocumentsAreUploadedAndSubmittedForVerification() {
        val details = open(31004)
        // Listing 31004 starts out unverified.
        assertTrue(AppDriver.texts(details).contains(home.getString(R.string.verification_status_unverified)))
        tap(details, R.id.verification_btn)
        val upload = sheet<UploadFragment>()
        // pick taps add document and writes a 2048-byte file into the cache dir. It then returns
        // the file as the OK result of the picker intent, just as a user's choice would arrive.
        fun pick(name: String) {
            tap(upload, R.id.btn_add_document)
            val file = File(home.cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
            shadowOf(home).receiveResult(sent(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            AppDriver.settle()
        }
        // A wrong document is removed again.
        pick("wrong.jpg")
        // Removing a document needs confirmation in an alert. After it, the first step has no
        // document, so the loop below starts with Next disabled.
        tap(upload.findViewById<RecyclerView>(R.id.documents_carousel).findViewHolderForAdapterPosition(0)!!.itemView, R.id.remove_btn)
        (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
        // Each pair is a step title and the file picked for it. Next stays disabled until a
        // document is added, the count then reads one document, and Next moves on to the following
        // step.
        for ((step, name) in listOf(R.string.verification_authorization_title to "form-a.jpg",
                R.string.verification_ownership_title to "deed.jpg", R.string.verification_id_title to "passport.jpg")) {
            assertEquals(home.getString(step), upload.findViewById<TextView>(R.id.verification_title).text.toString())
            assertFalse(upload.findViewById<View>(R.id.btn_next).isEnabled)
            pick(name)
            assertEquals(home.resources.getQuantityString(R.plurals.verification_document, 1, 1),
                upload.findViewById<TextView>(R.id.document_quantity).text.toString())
            tap(upload, R.id.btn_next)
        }
        // After the third step, Next becomes the submit button. Tapping it sets the server's
        // verification to pending, and the screen shows pending.
        assertEquals(home.getString(R.string.action_submit_verification), upload.findViewById<TextView>(R.id.btn_next).text.toString())
        tap(upload, R.id.btn_next)
        assertEquals("pending", BackendProbe.verification(server, 31004))
        assertTrue(AppDriver.texts(details).contains(home.getString(R.string.verification_status_pending)))
        val submitted = FirebaseAnalytics.getInstance(home).loggedEvents.last { it.name == "submit_documents_action" }.params!!
        // The submit event counts one document for each of the three kinds.
        assertEquals(listOf("1", "1", "1"), listOf("auth_count", "owner_count", "identification_count").map { submitted.getString(it) })
    }

    @Test
    fun aLiveViewingIsScheduledAddedToTheCalendarSharedAndCancelled() {
        val details = open(31002)
        tap(details, R.id.live_viewing_plp_schedule)
        val schedule = sheet<ScheduleViewingFragment>()
        // Scheduling before any time is picked is refused with the 30-minute minimum toast.
        tap(schedule, R.id.fragment_schedule_btn)
        assertEquals("Minimum date is 30 Minutes from now", ShadowToast.getTextOfLatestToast())

        scheduleInTwoDays(schedule)
        assertEquals(home.getString(R.string.live_viewing_scheduled_action), ShadowToast.getTextOfLatestToast())
        // Listing 31002 already has two finished viewings, and the new one is added third as
        // scheduled.
        assertEquals(listOf("finished", "finished", "scheduled"), BackendProbe.liveViewings(server, 31002))

        tap(details, R.id.live_viewing_plp_calendar_btn)
        val event = sent()
        // Calendar export sends an intent at the Events content URI, with a title naming the
        // viewing's listing.
        assertEquals(CalendarContract.Events.CONTENT_URI, event.data)
        assertEquals("Live viewing: Spacious 1BR in JVC District 12", event.getStringExtra(CalendarContract.Events.TITLE))
        tap(details, R.id.live_viewing_plp_share_btn)
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/listing/31002"))

        // Cancelling needs confirmation. Afterwards no viewing on the server is scheduled, and the
        // schedule label shows again.
        tap(details, R.id.live_viewing_plp_cancel_btn)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
        assertFalse(BackendProbe.liveViewings(server, 31002).contains("scheduled"))
        assertTrue(AppDriver.texts(details).contains(home.getString(R.string.label_schedule_live_viewing)))
    }

    @Test
    fun aViewingScheduledOnAnArabicDeviceReachesTheServer() {
        val details = open(31002)
        tap(details, R.id.live_viewing_plp_schedule)
        // The default locale is changed only around scheduling and restored in finally, so later
        // tests run in the earlier locale even if scheduling throws.
        val before = Locale.getDefault()
        Locale.setDefault(Locale("ar", "AE"))
        try {
            scheduleInTwoDays(sheet<ScheduleViewingFragment>())
        } finally {
            Locale.setDefault(before)
        }
        // The server must receive the viewing just as in the default-locale test, giving the same
        // three statuses.
        assertEquals(listOf("finished", "finished", "scheduled"), BackendProbe.liveViewings(server, 31002))
    }

    @Test
    fun aPastViewingIsPublishedAndWatched() {
        val details = open(31002)
        val viewings = details.findViewById<RecyclerView>(R.id.upload_video_recycler)
        // The first viewing card starts unpublished. Its switch publishes the video, after which
        // the server holds its YouTube link.
        val first = viewings.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(AppDriver.texts(first).contains(home.getString(R.string.live_upload_card_not_published)))
        tap(first, R.id.upload_video_cell_switch)
        assertEquals("https://www.youtube.com/watch?v=Zt8wN4vBc1E", BackendProbe.video(server, 31002))

        tap(first, R.id.cell_upload_video_thumbnail)
        val viewer = AppDriver.next() as YouTubeViewerActivity
        // Tapping the thumbnail opens the viewer loaded with the id taken from that link.
        assertEquals("Zt8wN4vBc1E", viewer.findViewById<YouTubePlayerView>(R.id.youtube_view).loadedVideoId)
    }
}
