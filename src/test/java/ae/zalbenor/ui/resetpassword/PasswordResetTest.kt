/*
 * Tests the forgotten-password screen reached from login. The setup picks the AE country, taps the
 * forgot-password link and keeps the reset activity that opens. A valid email must record one
 * reset for that user's id on the backend, finish the screen and return RESULT_OK. An address
 * without @ must show the invalid-email toast and record nothing.
 */
package ae.zalbenor.ui.resetpassword

import ae.zalbenor.backend.BackendProbe
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    private lateinit var server: BackendServer
    private lateinit var reset: Activity

    @Before
    fun fromTheLoginScreen() {
        server = AppDriver.backend()
        AppDriver.click(AppDriver.launch(), R.id.country_picker_ae)
        AppDriver.click(AppDriver.next()!!, R.id.tv_login_wmail_forgot_pass)
        reset = AppDriver.next()!!
        // This fails early if the link opens some other screen, so the tests never type into the
        // wrong activity.
        assertTrue(reset is ResetPasswordActivity)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theRequestReachesTheBackend() {
        AppDriver.type(reset, R.id.et_email, "agent@agency.example")
        AppDriver.click(reset, R.id.btn_reset)
        // The backend must hold exactly one reset, and it must be for the user id that belongs to
        // this email.
        assertEquals(listOf<Any?>(BackendProbe.userId(server, "agent@agency.example")), BackendProbe.passwordResets(server))
        assertTrue(reset.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
    }

    @Test
    fun aBadEmailIsRefusedOnTheScreen() {
        AppDriver.type(reset, R.id.et_email, "agent.agency.example")
        AppDriver.click(reset, R.id.btn_reset)
        assertEquals(reset.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast())
        assertTrue(BackendProbe.passwordResets(server).isEmpty())
    }
}
