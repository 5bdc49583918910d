/*
 * Checks the first-launch country picker. Picking SA must move on to the email login and store the
 * backend's URL under BASE_URL in app_prefs_file. The next launch must then skip the picker.
 */
package ae.zalbenor.ui.splash

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.loginmail.LoginMailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CountryChoiceTest {

    private lateinit var server: BackendServer

    @Before
    fun start() { server = AppDriver.backend() }

    @After
    fun stop() = server.stop()

    @Test
    fun theChosenCountryIsKeptAndPicksItsSite() {
        val splash = AppDriver.launch()
        assertTrue(AppDriver.texts(splash).contains("Choose your country"))
        AppDriver.click(splash, R.id.country_picker_sa)
        assertTrue(AppDriver.next() is LoginMailActivity)

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs_file", 0)
        // The stored value may be wrapped in double quotes, so they are trimmed before it is
        // compared with the server URL.
        assertEquals(server.url(), prefs.getString("BASE_URL", null)?.trim('"'))
        // A second start goes straight on: the choice was kept.
        val again = AppDriver.launch()
        // none passes only when no visible text equals the picker's title, so the picker did not
        // show again.
        assertTrue(AppDriver.texts(again).none { it == "Choose your country" })
        assertTrue(AppDriver.next() is LoginMailActivity)
    }
}
