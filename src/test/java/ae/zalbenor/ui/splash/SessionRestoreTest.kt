/*
 * Covers what the splash screen does with a saved session and with version offers from Remote
 * Config. offerVersion sets the recommended or required version key and fetches it before launch.
 * A logged-in user goes straight home. A recommended update can be passed by its positive button,
 * after which login and a later launch both reach home. A required update keeps its dialog up with
 * no positive button shown and starts no next screen.
 */
package ae.zalbenor.ui.splash

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SessionRestoreTest {

    private lateinit var server: BackendServer

    @Before
    fun start() { server = AppDriver.backend() }

    @After
    fun stop() {
        server.stop()
        // Remote Config is reset so the version values set here do not carry into later tests in
        // the same JVM.
        FirebaseRemoteConfig.reset()
    }

    /** Remote Config names version 9.0.0 as the [kind] ("recommended" or "required") one. */
    private fun offerVersion(kind: String) = FirebaseRemoteConfig.getInstance().apply {
        setServerValues(mapOf("android_manager_${kind}_version" to "9.0.0"))
        // fetch(0) allows no cached age, so the value set just before is fetched right away.
        fetch(0)
    }

    @Test
    fun aLoggedInBrokerGoesStraightHome() {
        AppDriver.logIn("broker@agency.example", "secret12")
        AppDriver.launch()
        assertTrue(AppDriver.next() is HomeActivity)
    }

    @Test
    fun aStartAfterNotNowOnTheRecommendedUpdateGoesOn() {
        offerVersion("recommended")
        val splash = AppDriver.launch()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.click(splash, R.id.country_picker_ae)
        val login = AppDriver.next()!!
        AppDriver.type(login, R.id.et_login_wmail_email, "broker@agency.example")
        AppDriver.type(login, R.id.et_login_wmail_pass, "secret12")
        AppDriver.click(login, R.id.fragment_login_wmail_login)
        assertTrue(AppDriver.next() is HomeActivity)
        // The process lives on, so the second start reads the same status, now seen.
        AppDriver.launch()
        assertTrue(AppDriver.next() is HomeActivity)
    }

    @Test
    fun aRequiredUpdateStopsTheStartWithItsDialog() {
        offerVersion("required")
        val splash = AppDriver.launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(splash.getString(R.string.dialog_version_title), AppDriver.texts(dialog.window!!.decorView).first())
        // With the positive button hidden there is no way past the dialog.
        assertTrue(!dialog.getButton(AlertDialog.BUTTON_POSITIVE).isShown)
        // null means no further activity was started while the dialog is up.
        assertNull(AppDriver.next())
    }
}
