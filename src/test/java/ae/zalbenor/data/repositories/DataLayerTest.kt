/*
 * Builds the repository graph by hand against a BackendServer and checks site choice by country,
 * broker login, call lead paging and filtering, and session renewal. wire() runs before each test.
 * It starts a fresh server and puts its URL under "ae" before any endpoint is read. It then ends
 * on UAE, so every test starts on the local site. stop() shuts that server after each test, so
 * state never carries into the next one.
 */
package ae.zalbenor.data.repositories

import ae.zalbenor.BuildConfig
import ae.zalbenor.app.AppSettings
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.data.model.CallLeadStatus
import ae.zalbenor.data.model.Country
import ae.zalbenor.data.model.LoginStatus
import ae.zalbenor.exception.BackendException
import ae.zalbenor.exception.NotLoggedException
import ae.zalbenor.network.CoreServiceProvider
import ae.zalbenor.network.DownloadServiceProvider
import ae.zalbenor.network.UploadServiceProvider
import ae.zalbenor.network.client.ApiEndpointProvider
import ae.zalbenor.network.client.GsonFactory
import ae.zalbenor.preferences.SharedPrefsStore
import ae.zalbenor.utils.DeviceManager
import ae.zalbenor.utils.FileManager
import ae.zalbenor.utils.PhoneNumberFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The repositories wired as the app's modules wire them, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private lateinit var server: BackendServer
    private lateinit var prefs: SharedPrefsStore
    private lateinit var countries: CountryRepository2
    private lateinit var endpoints: ApiEndpointProvider
    private lateinit var login: BrokerLoginRepository
    private lateinit var brokers: BrokerRepository

    @Before
    fun wire() {
        // Port 0 asks for any free port, so the real address is only known through url().
        server = BackendServer.start(0)
        // Only the "ae" entry is replaced; "sa" keeps its configured value, which the first test
        // compares against.
        BuildConfig.websites["ae"] = server.url()
        val app = RuntimeEnvironment.getApplication()
        val gson = GsonFactory.getGson()
        val crashlytics = CrashlyticsUtils()
        val config = AppSettings(app)
        // This single store is handed to every repository below, so the token that login writes is
        // the one brokers reads.
        prefs = SharedPrefsStore(app, gson, crashlytics)
        countries = CountryRepository2(prefs)
        endpoints = ApiEndpointProvider(countries, prefs)
        val core = CoreServiceProvider(gson, endpoints, config, app, crashlytics)
        login = BrokerLoginRepository(core, prefs, gson, app)
        // Built after login because it takes login; brokers in turn needs properties, login and
        // endpoints, so this order cannot change.
        val properties = PropertyRepository(core, DownloadServiceProvider(gson, endpoints, config, app, crashlytics),
            UploadServiceProvider(gson, endpoints, config, app, crashlytics), prefs, FileManager(), gson, login, config, app)
        brokers = BrokerRepository(prefs, core, gson, DeviceManager(app, crashlytics), PhoneNumberFormatter(),
            countries, properties, login, endpoints, config)
        // Set last, once the whole graph exists, so baseUrl starts out as the server's URL.
        countries.setCountry(Country.UAE)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theCountryPicksTheBackendSite() {
        assertEquals(server.url(), endpoints.baseUrl)
        countries.setCountry(Country.SAUDIA)
        assertEquals(BuildConfig.websites["sa"], endpoints.baseUrl)
        // With no country, reading baseUrl must throw IllegalStateException; the AssertionError
        // below is not one, so it escapes the catch and fails the test.
        countries.clearCountry()
        try {
            endpoints.baseUrl
            throw AssertionError("no site without a country")
        } catch (expected: IllegalStateException) {
        }
    }

    @Test
    fun loginStoresTheTokenAndARefusalCarriesTheBackendMessage() {
        login.loginBroker("broker@agency.example", "secret12").blockingAwait()
        // A token of three dot-separated parts has the shape of a JSON Web Token.
        assertTrue(prefs.getString("BROKER_TOKEN").split('.').size == 3)
        assertEquals(LoginStatus.LOGIN_EMAIL, brokers.loginStatus)

        // blockingGet on the login result returns the error, or null, instead of throwing it, so a
        // refusal can be inspected here.
        val refusal = login.loginBroker("broker@agency.example", "wrong99").blockingGet()
        assertTrue(refusal is BackendException && refusal.message!!.isNotEmpty())
    }

    @Test
    fun callLeadsAreMappedAndFilteredByStatus() {
        login.loginBroker("broker@agency.example", "secret12").blockingAwait()
        val all = brokers.getCallLeads(0).blockingGet()
        assertEquals(20, all.size)
        // Each mapped lead carries the backend's total, which exceeds one page of 20, so more
        // pages exist.
        assertTrue(all[0].totalCallLeads > 20)
        // Strictly falling ids prove newest-first order and no duplicates within the page.
        assertTrue(all.zipWithNext().all { (a, b) -> a.callId > b.callId })

        // The filter stays in the repository and applies to every later getCallLeads call.
        brokers.setStatusFilter(CallLeadStatus.VOICEMAIL.jsonValue)
        val voicemails = brokers.getCallLeads(0).blockingGet()
        assertTrue(voicemails.isNotEmpty() && voicemails.all { it.status == CallLeadStatus.VOICEMAIL })
    }

    @Test
    fun anExpiredSessionIsRenewedWithTheSavedCredentialsOnce() {
        login.loginBroker("broker@agency.example", "secret12").blockingAwait()
        prefs.putString("BROKER_TOKEN", "expired")
        // With no saved credentials the expired token cannot be renewed, so the call fails with
        // NotLoggedException within the 5-second bound.
        brokers.getCallLeads(0).test().awaitDone(5, TimeUnit.SECONDS).assertError(NotLoggedException::class.java)

        login.saveLoginCredentials("broker@agency.example", "secret12")
        prefs.putString("BROKER_TOKEN", "expired")
        // Now the same expired token is renewed with the saved credentials, and the full page of
        // 20 comes back.
        assertEquals(20, brokers.getCallLeads(0).blockingGet().size)
        assertTrue(prefs.getString("BROKER_TOKEN") != "expired")
    }
}
