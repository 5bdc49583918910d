/*
 * Drives live viewing from a listing against a local backend. Remote Config turns the feature on
 * and points the survey at that backend. The RxJava computation scheduler is swapped for a
 * TestScheduler, so the presenter's status polls only run when poll() advances it. goLive opens
 * listing 31006 with camera and audio granted and presses go live, and live() then polls twice and
 * presses Start. The tests cover a full broadcast with a chat viewer, ending with the survey,
 * resuming a broadcast left live, and retrying a chat socket that keeps closing.
 */
package ae.zalbenor.ui.streaming

import ae.zalbenor.BuildConfig
import ae.zalbenor.backend.BackendProbe
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.common.ui.webview.WebViewActivity
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.IOException
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class LiveStreamingTest {

    private lateinit var server: BackendServer
    /** The presenter's 15 s and 30 s status polls run on the computation scheduler. */
    private val clock = TestScheduler()

    @Before
    fun logIn() {
        server = AppDriver.backend()
        FirebaseRemoteConfig.getInstance().apply {
            setServerValues(mapOf("show_live_viewing" to "true", "live_viewing_survey_url" to server.url() + "/survey"))
            fetch(0)
        }
        AppDriver.logIn("broker@agency.example", "secret12")
        // From here on, every delay on the computation scheduler waits for clock;
        // RxJavaPlugins.reset in stop() brings back the default handlers.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun stop() {
        // This runs first so the default schedulers come back before the backend and Remote Config
        // are torn down.
        RxJavaPlugins.reset()
        server.stop()
        FirebaseRemoteConfig.reset()
    }

    /**
     * Checks up to 100 times, calling settle(1) between tries, and fails with the name of what
     * never came.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return else AppDriver.settle(1) }
        throw AssertionError("no $what")
    }

    /** Lets the next status poll fall due and its reply come back. */
    private fun poll() {
        // Advancing 30 s covers both the 15 s and the 30 s poll periods, so each call lets every
        // pending poll fire at least once.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        AppDriver.settle()
    }

    private fun goLive(): Activity {
        AppDriver.launch("leadtracker://navigate/property?id=31006")
        val home = AppDriver.next() as HomeActivity
        // Camera and microphone permissions are granted before the button is pressed, so the
        // stream screen opens with them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        AppDriver.click(home, R.id.live_viewing_plp_go_live)
        return AppDriver.next()!!.also { assertTrue(it is LiveStreamingActivity) }
    }

    /** Goes live from the listing: stream created, connected and tested, then Start. */
    private fun live(): Activity {
        val stream = goLive()
        // After two polls the stream must be ready: Start shown and enabled, and the backend
        // status testing.
        poll()
        poll()
        val start = stream.findViewById<View>(R.id.stream_start_btn)
        assertTrue(start.isShown && start.isEnabled)
        assertEquals("testing", BackendProbe.liveViewings(server, 31006).single())
        AppDriver.click(stream, R.id.stream_start_btn)
        return stream
    }

    @Test
    fun aScheduledViewingGoesLiveWithViewersAndEndsWithTheSurvey() {
        val stream = live()
        assertEquals("live", BackendProbe.liveViewings(server, 31006).single())
        assertTrue(stream.findViewById<View>(R.id.stream_live).isShown)

        // A plain OkHttp websocket to the chat URL for listing 31006 plays the viewer; its
        // listener ignores all events.
        val viewer = OkHttpClient().newWebSocket(Request.Builder().url(server.chatUrl() + "/31006").build(), object : WebSocketListener() {})
        viewer.send("""{"author":"Lina","message":"Is parking included?"}""")
        val count = stream.findViewById<TextView>(R.id.stream_viewers_count)
        // The count and the message arrive over the network, so they are waited for rather than
        // read once.
        waitFor("viewer") { count.text.toString() == "1" }
        val messages = stream.findViewById<RecyclerView>(R.id.stream_messages)
        waitFor("message") { AppDriver.rows(messages).firstOrNull()?.containsAll(listOf("Lina", "Is parking included?")) == true }
        // Code 1000 is the websocket normal close.
        viewer.close(1000, null)

        AppDriver.click(stream, R.id.stream_live_btn)
        // The end option sits in the dialog's custom view, so it is found and clicked by id.
        ShadowAlertDialog.getLatestDialog().findViewById<View>(R.id.stream_dialog_end).performClick()
        waitFor("end") { stream.isFinishing }
        assertEquals("finished", BackendProbe.liveViewings(server, 31006).single())

        val title = stream.getString(R.string.lv_feedback_alert_title)
        // The survey dialog is matched by its title, because another dialog can still be the
        // latest one before the survey shows.
        waitFor("survey") { (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.let { shadowOf(it).title } == title }
        val survey = ShadowAlertDialog.getLatestDialog() as AlertDialog
        survey.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle(1)
        val page = AppDriver.sent()!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The survey URL must carry the broker's email URL-encoded, with @ written as %40.
        assertTrue(page.extras.toString().contains(server.url() + "/survey?email=broker%40agency.example"))
    }

    @Test
    fun aBroadcastLeftLiveIsResumed() {
        // Finishing the activity without ending the broadcast leaves the backend status live, so
        // the next go live finds it.
        live().finish()
        val stream = goLive()
        poll()
        val left = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // One poll is enough for the prompt about the earlier live broadcast to show.
        assertEquals(stream.getString(R.string.stream_previous_live), shadowOf(left).message)
        left.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle(1)
        assertTrue(stream.findViewById<View>(R.id.stream_live).isShown)
        assertEquals("live", BackendProbe.liveViewings(server, 31006).single())
    }

    @Test
    fun aFailedChatSocketIsOpenedAgainAfterAPause() {
        // A local server socket on a free port accepts and closes each connection at once,
        // counting the attempts.
        ServerSocket(0).use { closing ->
            val attempts = AtomicInteger()
            thread(isDaemon = true) {
                try {
                    // The loop ends when use closes the server socket and accept throws.
                    while (true) closing.accept().close().also { attempts.incrementAndGet() }
                } catch (e: IOException) {
                }
            }
            // Every chat URL is pointed at that socket, so each websocket attempt fails straight
            // away.
            BuildConfig.chatUrls.replaceAll { _, _ -> "ws://localhost:${closing.localPort}" }
            goLive()
            Thread.sleep(500)
            // Within 500 ms at least one attempt and at most nine are allowed: the socket must be
            // retried, but with a pause between attempts rather than in a tight loop.
            assertTrue("${attempts.get()} attempts", attempts.get() in 1..9)
        }
    }
}
