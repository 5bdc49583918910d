/*
 * Checks the registration screen against a local backend. open() picks the AE country on the first
 * screen, then starts RegisterUserActivity directly. The register helper types the four fields,
 * presses register and returns the latest toast text, so validation failures can be compared with
 * string resources. One test expects exactly one account on the backend and result code 80085; the
 * other walks the checks in field order and expects nothing registered.
 */
package ae.zalbenor.ui.registeruser

import ae.zalbenor.backend.BackendProbe
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterUserTest {

    private lateinit var server: BackendServer
    private lateinit var register: Activity

    @Before
    fun open() {
        server = AppDriver.backend()
        // Choosing a country stores the backend base URL, as CountryChoiceTest shows, so the
        // choice must come before the register screen starts.
        AppDriver.click(AppDriver.launch(), R.id.country_picker_ae)
        register = AppDriver.start(Intent(RuntimeEnvironment.getApplication(), RegisterUserActivity::class.java))
    }

    @After
    fun stop() = server.stop()

    private fun register(first: String, last: String, email: String, password: String): String? {
        AppDriver.type(register, R.id.tf_firstname, first)
        AppDriver.type(register, R.id.tf_lastname, last)
        AppDriver.type(register, R.id.tf_email, email)
        AppDriver.type(register, R.id.tf_password, password)
        AppDriver.click(register, R.id.btn_register)
        // This is the latest toast shown in the whole test, so it can come from an earlier call
        // when this call shows none.
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun anAccountIsCreatedOnTheBackend() {
        register("Lina", "Haddad", "lina@mail.example", "Secret123")
        assertEquals(listOf("Lina Haddad <lina@mail.example>"), BackendProbe.registeredUsers(server))
        // A successful registration must set exactly this result code on the activity.
        assertEquals(80085, shadowOf(register).resultCode)
    }

    @Test
    fun eachFieldIsCheckedInTurn() {
        // Each call blanks or breaks one field while the earlier fields stay valid, so each
        // expected toast shows that this check runs before the checks on the fields after it.
        assertEquals(register.getString(R.string.missing_firstname), register("", "Haddad", "lina@mail.example", "Secret123"))
        assertEquals(register.getString(R.string.missing_lastname), register("Lina", "", "lina@mail.example", "Secret123"))
        assertEquals(register.getString(R.string.invalid_email), register("Lina", "Haddad", "lina-mail", "Secret123"))
        // A one-character password is refused, while Secret123 passes in the success test.
        assertEquals(register.getString(R.string.error_register_password), register("Lina", "Haddad", "lina@mail.example", "1"))
        assertTrue(BackendProbe.registeredUsers(server).isEmpty())
    }
}
