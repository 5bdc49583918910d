/*
 * Shared wiring for the chat tests. idle() runs callbacks posted to the Robolectric main looper.
 * TestSchedulers keeps all Rx work on the calling thread. TestSession answers session requests
 * with a fixed SessionUser, and can be made to fail and counts fresh fetches. ChatServices builds
 * ConnectionServiceImpl and ChannelServiceImpl over these, with fixed property and agent lookups.
 * Tests reset SendBirdTestPeer before building ChatServices, then trigger events and call idle()
 * so that results and status changes arrive.
 */
package ae.zalbenor.chat

import ae.zalbenor.app.chat.ChatConfigImpl
import ae.zalbenor.chat.api.model.AgentSessionUser
import ae.zalbenor.chat.api.model.ChatAgentDetails
import ae.zalbenor.chat.api.model.ChatProperty
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.chat.business.service.ChannelServiceImpl
import ae.zalbenor.chat.business.service.ConnectionServiceImpl
import ae.zalbenor.chat.business.utils.StringListJsonAdapter
import ae.zalbenor.chat.config.api.ParticipantLookup
import ae.zalbenor.chat.config.api.PropertyApi
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.mapping.SendbirdMapper
import ae.zalbenor.chat.mapping.SendbirdRecoveryFactory
import ae.zalbenor.chat.sendbird.service.SBChannelServiceProvider
import ae.zalbenor.chat.sendbird.service.SBConnectionServiceProvider
import ae.zalbenor.chat.sendbird.wrapper.SBGeneralWrapper
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.common.utils.scheduler.DataStreamProvider
import ae.zalbenor.network.client.GsonFactory
import ae.zalbenor.preferences.SharedPrefsStore
import android.os.Looper
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the Sendbird stand-in's callbacks, which are posted to the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Every stream on the calling thread, so a test only has to idle the main looper. */
object TestSchedulers : DataStreamProvider {
    // Trampoline runs each task on the current thread after the running one finishes. subscribeOn
    // and observeOn therefore never switch threads, and work is done by the time the looper is
    // idle.
    override fun computation() = Schedulers.trampoline()
    override fun ui() = Schedulers.trampoline()
    override fun io() = Schedulers.trampoline()
}

/** A chat session already fetched for the agent; fetchNewSessionUser fetches a new one. */
class TestSession(var user: SessionUser = AgentSessionUser("agent-1", "token-1", 2001, 501, 1001, true)) : SessionApi {
    /**
     * Counts only fetchNewSessionUser subscriptions, including those through fetchSessionUser;
     * getOrFetchSessionUser leaves it unchanged.
     */
    var fetched = 0
    /**
     * When set, every fetch fails with this error. fetchNewSessionUser still counts the attempt
     * before throwing.
     */
    var failure: Throwable? = null
    override fun fetchSessionUser(token: String): Single<SessionUser> = fetchNewSessionUser()
    override fun isSessionActive() = true
    override fun logout(): Completable = Completable.complete()
    /**
     * fromCallable reads failure and user at subscription, so a test may change them after the
     * services are built.
     */
    override fun fetchNewSessionUser(): Single<SessionUser> = Single.fromCallable { fetched++; failure?.let { throw it }; user }
    override fun getOrFetchSessionUser(): Single<SessionUser> = Single.fromCallable { failure?.let { throw it }; user }
}

/** The app's chat services over the Sendbird stand-in, wired as ChatServiceModule wires them. */
class ChatServices(val session: TestSession = TestSession()) {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Backed by the Robolectric application's real shared preferences.
     */
    val configuration = ChatConfigImpl(SharedPrefsStore(app, GsonFactory.getGson(), CrashlyticsUtils()))
    private val mapper = SendbirdMapper()
    /**
     * One wrapper and one mapper are shared by the connection and channel providers.
     */
    private val wrapper = SBGeneralWrapper(app)
    private val recovery = SendbirdRecoveryFactory()
    val connection = ConnectionServiceImpl(configuration, SBConnectionServiceProvider(wrapper, mapper), session, recovery, TestSchedulers)
    /**
     * Every property id gets an empty ChatProperty carrying only that id and a fixed location.
     */
    val properties = PropertyApi { id -> Single.just(ChatProperty.empty.copy(id = id, location = "Dubai Marina")) }
    /**
     * Any participant id gets fixed agent details under that id.
     */
    val agents = ParticipantLookup { id -> Single.just(ChatAgentDetails(id, "Maya Haddad", "Agency", null)) }
    val channels = ChannelServiceImpl(
        SBChannelServiceProvider(wrapper, StringListJsonAdapter(Moshi.Builder().build()), configuration, session,
            properties, agents, mapper, TestSchedulers),
        connection, session, recovery, TestSchedulers
    )
}
