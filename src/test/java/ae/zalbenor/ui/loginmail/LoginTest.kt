/*
 * Drives the email login screen, reached from the start screen's UAE country picker. logIn types
 * the email and password into their fields, taps the login button and returns the latest toast
 * text. AppDriver.next gives the activity started afterwards, which the refusal test expects to be
 * null. Each test gets a fresh BackendServer, stopped afterwards.
 */
package ae.zalbenor.ui.loginmail

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var server: BackendServer
    private lateinit var login: Activity

    @Before
    fun toTheLoginScreen() {
        server = AppDriver.backend()
        AppDriver.click(AppDriver.launch(), R.id.country_picker_ae)
        login = AppDriver.next()!!
    }

    @After
    fun stop() = server.stop()

    private fun logIn(email: String, password: String): String? {
        AppDriver.type(login, R.id.et_login_wmail_email, email)
        AppDriver.type(login, R.id.et_login_wmail_pass, password)
        AppDriver.click(login, R.id.fragment_login_wmail_login)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aBrokerLogsInAndHomeOpens() {
        logIn("broker@agency.example", "secret12")
        assertTrue(AppDriver.next() is HomeActivity)
    }

    @Test
    fun emptyOrBadFieldsAndAWrongPasswordAreRefused() {
        val missingEmail = login.getString(R.string.error_missing_email)
        assertEquals(missingEmail, logIn("", "secret12"))
        assertEquals(login.getString(R.string.error_missing_password), logIn("broker@agency.example", ""))
        // A value without "@" is refused with the same missing-email message as an empty field.
        assertEquals(missingEmail, logIn("broker-agency.example", "secret12"))
        val wrong = logIn("broker@agency.example", "wrong-one")
        // A wrong password passes the field checks, so its message must differ from the
        // missing-email one and must not be empty. No further activity opens.
        assertTrue(wrong != missingEmail && !wrong.isNullOrEmpty())
        assertEquals(null, AppDriver.next())
    }
}
