package ae.zalbenor.host

import ae.zalbenor.testing.AppDriver
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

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
        val server = AppDriver.backend(Integer.getInteger("start.port", 0))
        println("Backend replacement at ${server.url()}")
        var screen = AppDriver.launch(System.getProperty("start.url")?.takeIf { it.isNotEmpty() })
        println("Started ${screen.javaClass.name}")
        while (true) {
            screen = AppDriver.next() ?: break
            println("Started ${screen.javaClass.name}")
        }
        val root = screen.window.decorView
        println("Screen ${screen.javaClass.name} shows:")
        AppDriver.texts(root).forEach { println("  $it") }
        val png = File(System.getProperty("start.png", "target/start.png"))
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also {
            root.draw(Canvas(it))
            png.outputStream().use { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
        println("Saved ${png.absolutePath}")
        server.stop()
    }
}
