package ae.zalbenor.host

import ae.zalbenor.BuildConfig
import ae.zalbenor.backend.BackendServer
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host of the README's start command, not a test (its name keeps it out of the test run): it
 * starts the backend replacement, points both countries of the app at it and launches the manifest's
 * launcher activity under Robolectric, or, given -Dstart.url, the activity that the system would
 * resolve for that link. The activities that the screen starts follow, as the system would start
 * them. It prints the texts of the last screen and saves its PNG to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = BackendServer.start(Integer.getInteger("start.port", 0))
        BuildConfig.websites.replaceAll { _, _ -> server.url() }
        BuildConfig.chatUrls.replaceAll { _, _ -> server.url().replaceFirst("http", "ws") + "/chat/ws" }
        println("Backend replacement at ${server.url()}")

        val app = RuntimeEnvironment.getApplication()
        val url = System.getProperty("start.url").orEmpty()
        var intent: Intent? = if (url.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)
        else Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        var screen: Activity? = null
        while (intent != null) {
            val component = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
            println("Starting ${component.name}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.name) as Class<out Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            intent = shadowOf(app).nextStartedActivity
        }
        val root = screen!!.window.decorView
        println("Screen ${screen.javaClass.name} shows:")
        texts(root).forEach { println("  $it") }
        val png = File(System.getProperty("start.png", "target/start.png"))
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also {
            root.draw(Canvas(it))
            png.outputStream().use { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
        println("Saved ${png.absolutePath}")
        server.stop()
    }

    /** Runs the main looper while the background calls to the backend come back. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
