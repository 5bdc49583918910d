/*
 * Runs the whole path from broker login to a live chat connection. A local backend is started and
 * the app's "ae" website is pointed at it. The broker logs in through BrokerLoginRepository, then
 * ConnectionServiceImpl connects, with SessionManagerImpl fetching the chat session from the
 * backend. A polling loop drives the main looper until connect() ends. The test then checks that
 * the connection is online, that Sendbird's current user is the backend's chat identity, that the
 * session is active and that chat was enabled in preferences.
 */
package ae.zalbenor.chat

import ae.zalbenor.BuildConfig
import ae.zalbenor.app.AppSettings
import ae.zalbenor.app.chat.ChatConfigImpl
import ae.zalbenor.app.chat.SessionManagerImpl
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.business.service.ConnectionServiceImpl
import ae.zalbenor.chat.mapping.SendbirdMapper
import ae.zalbenor.chat.mapping.SendbirdRecoveryFactory
import ae.zalbenor.chat.module.ChatModule
import ae.zalbenor.chat.sendbird.service.SBConnectionServiceProvider
import ae.zalbenor.chat.sendbird.wrapper.SBGeneralWrapper
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.common.utils.NetworkUtils
import ae.zalbenor.data.model.Country
import ae.zalbenor.data.repositories.BrokerLoginRepository
import ae.zalbenor.data.repositories.CountryRepository2
import ae.zalbenor.network.CoreServiceProvider
import ae.zalbenor.network.client.ApiEndpointProvider
import ae.zalbenor.network.client.GsonFactory
import ae.zalbenor.preferences.SharedPrefsStore
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdTestPeer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat session comes from the backend's chat-session endpoint, and Sendbird is joined with it. */
@RunWith(RobolectricTestRunner::class)
class ChatSessionTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        // This must be set before any endpoint provider is built below, so that requests for the
        // country chosen later reach the local server.
        BuildConfig.websites["ae"] = server.url()
        // Clears chat users, channels and connection state left by earlier tests.
        SendBirdTestPeer.reset()
    }

    @After
    fun stopBackend() = server.stop()

    @Test
    fun theLoggedInAgentJoinsChatWithItsChatIdentity() {
        val app = RuntimeEnvironment.getApplication()
        val gson = GsonFactory.getGson()
        val crashlytics = CrashlyticsUtils()
        val config = AppSettings(app)
        val prefs = SharedPrefsStore(app, gson, crashlytics)
        val countries = CountryRepository2(prefs)
        // The country is set before ApiEndpointProvider is created from this repository.
        countries.setCountry(Country.UAE)
        val endpoints = ApiEndpointProvider(countries, prefs)
        // blockingAwait keeps the broker's login stored in prefs before the chat session is
        // requested.
        BrokerLoginRepository(CoreServiceProvider(gson, endpoints, config, app, crashlytics), prefs, gson, app)
            .loginBroker("broker@agency.example", "secret12").blockingAwait()

        val chatConfig = ChatConfigImpl(prefs)
        val sessions = SessionManagerImpl(prefs, ChatModule(endpoints, config, app, crashlytics, NetworkUtils()), chatConfig)
        val connection = ConnectionServiceImpl(chatConfig, SBConnectionServiceProvider(SBGeneralWrapper(app), SendbirdMapper()),
            sessions, SendbirdRecoveryFactory(), TestSchedulers)

        // The session request runs on an io thread and Sendbird answers on the main looper.
        val result = connection.connect().test()
        // Ten-second deadline. Each pass idles the main looper so Sendbird callbacks run, then
        // sleeps 10 ms. The loop stops at the first completion or error.
        val end = System.currentTimeMillis() + 10_000
        while (result.completions() + result.errorCount() == 0L && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        // If the deadline passed without a terminal event, this fails too.
        result.assertComplete()
        connection.observeConnectionStatus().test().assertValue(ConnectionStatus.ONLINE)
        // The Sendbird user id comes from the session the backend returned, not from the broker's
        // email.
        assertEquals("chat-agent-2001", SendBird.getCurrentUser().userId)
        assertTrue(sessions.isSessionActive)
        // The CHAT_ENABLED preference is written during the connect, so reading it with a false
        // default shows that it was set.
        assertTrue(prefs.getBoolean("CHAT_ENABLED", false))
    }
}
