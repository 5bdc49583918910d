package ae.zalbenor.ui.callleads

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordingPlayerTest {

    private val server: BackendServer = AppDriver.backend()

    @After
    fun stop() = server.stop()

    /** Taps the action of the media notification, as the system delivers it to the service. */
    private fun tapNotificationAction(index: Int) {
        val notification = shadowOf(AppDriver.player).lastForegroundNotification
        val intent = shadowOf(notification.actions[index].actionIntent).savedIntent
        AppDriver.player.onStartCommand(intent, 0, 1)
        AppDriver.settle()
    }

    @Test
    fun aRecordingPlaysInTheBarAndTheNotificationStopsIt() {
        val home = AppDriver.leadsPage(1)
        // The second call of the list has a recording.
        home.findViewById<RecyclerView>(R.id.call_list).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppDriver.settle()
        AppDriver.click(home, R.id.play_btn)
        val label = home.findViewById<TextView>(R.id.call_name)
        assertTrue(AppDriver.player.isPlaying)
        assertTrue(label.text.isNotEmpty() && label.isShown)

        // Pause goes through the system's media session, which Robolectric does not route; stop acts directly.
        val actions = shadowOf(AppDriver.player).lastForegroundNotification.actions
        assertEquals("ae.zalbenor.ACTION_PAUSE", shadowOf(actions[0].actionIntent).savedIntent.action)
        tapNotificationAction(1)
        assertTrue(!label.isShown)
        assertTrue(!AppDriver.player.isPlaying)
    }
}
