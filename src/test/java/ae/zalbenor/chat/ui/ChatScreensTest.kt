/*
 * Runs the chat UI on HomeActivity and the chat screens, with SendBirdTestPeer acting as consumers
 * and as support. Each test starts the backend through AppDriver, opens the leads page at index 0
 * and takes the connected Sendbird user id as me. After each test, the backend stops and the peer
 * is reset. The helpers open a consumer channel tied to a listing, open the first chat row, read
 * message rows, send text and read what the server stored. AppDriver.settle() follows each action
 * so the screens catch up. The tests cover the chat list, connection status, a conversation in
 * both directions, a refused send, paging back through history, support chat, in-app alerts and
 * push notifications.
 */
package ae.zalbenor.chat.ui

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.services.PushMessagingService
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.home.HomeActivity
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdTestPeer
import com.sendbird.android.UserMessage
import com.tapadoo.alerter.Alerter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat screens over the Sendbird stand-in, where SendBirdTestPeer acts as the consumer and as support. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ChatScreensTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity
    private lateinit var me: String

    @Before
    fun toTheChats() {
        server = AppDriver.backend()
        home = AppDriver.leadsPage(0)
        // Channels are opened with this id as the agent member, so they appear in the app's list.
        me = SendBird.getCurrentUser().userId
        SendBirdTestPeer.createUser("consumer-1", "Sara", emptyMap())
    }

    @After
    fun stop() {
        server.stop()
        SendBirdTestPeer.reset()
    }

    /**
     * The properties metadata is a JSON array string of listing ids. Settling after the messages
     * lets the list show them.
     */
    private fun consumerChat(vararg messages: String): String =
        SendBirdTestPeer.openChannel("consumer-1", me, "AGENT_CONSUMER", mapOf("properties" to "[\"31001\"]")).also { url ->
            messages.forEach { SendBirdTestPeer.sendMessage("consumer-1", url, it, "TEXT") }
            AppDriver.settle()
        }

    private fun chatList() = home.findViewById<RecyclerView>(R.id.chat_list_rcv)

    private fun openFirstChat(): Activity {
        // findViewHolderForAdapterPosition is null when the row is not laid out, so !! fails the
        // test here.
        chatList().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.settle()
        // The activity started by the click is the conversation.
        return AppDriver.next()!!
    }

    private fun messages(chat: Activity) = AppDriver.rows(chat.findViewById(R.id.channel_detail_list_rcv)).flatten()

    private fun send(chat: Activity, text: String) {
        chat.findViewById<EditText>(R.id.edittext_group_chat_message).setText(text)
        AppDriver.click(chat, R.id.button_group_chat_send)
        AppDriver.settle()
    }

    /**
     * Non-user messages map to null, so they stay in the list as nulls.
     */
    private fun stored(url: String) = SendBirdTestPeer.messages(url).map { (it as? UserMessage)?.message }

    @Test
    fun theListShowsEachChatWithItsLastMessageAndUnreadCount() {
        consumerChat("Hello", "Is it available?")
        val row = AppDriver.rows(chatList()).first()
        // "2" is the unread count for the two messages sent.
        assertTrue(row.containsAll(listOf("Sara", "Is it available?", "2")))
    }

    @Test
    fun theListShowsTheConnectionAndLinksToTheFeedbackMail() {
        SendBirdTestPeer.dropConnection()
        AppDriver.settle()
        val status = home.findViewById<android.widget.TextView>(R.id.connection_status)
        // A dropped connection shows the connecting label.
        assertEquals(home.getString(R.string.connection_status_connecting_label), status.text.toString())
        SendBirdTestPeer.restoreConnection()
        AppDriver.settle()
        // Once the connection is back, the status bar is hidden altogether.
        assertEquals(View.GONE, status.visibility)

        home.findViewById<View>(R.id.beta_message).performClick()
        // The mail intent started by the tap.
        val mail = AppDriver.shared()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(home.getString(R.string.feedback_email_title), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun aConsumerConversationGoesBothWays() {
        val url = consumerChat("Hello")
        val chat = openFirstChat()
        // The conversation header shows the consumer, a price and the first message.
        assertTrue(AppDriver.texts(chat).containsAll(listOf("Sara", "2,150,000 AED", "Hello")))

        send(chat, "Yes, it is available")
        assertEquals(listOf("Hello", "Yes, it is available"), stored(url))
        // Own messages are prefixed with the sent label until read.
        assertTrue(messages(chat).any { it.startsWith(chat.getString(R.string.channel_messages_sent_label)) })

        SendBirdTestPeer.markAsRead("consumer-1", url)
        SendBirdTestPeer.startTyping("consumer-1", url)
        AppDriver.settle()
        // After the consumer reads, the label turns to the read label. The consumer's typing
        // indicator shows as well.
        assertTrue(messages(chat).any { it.startsWith(chat.getString(R.string.chat_read_label)) })
        assertTrue(AppDriver.texts(chat).contains("Sara is typing…"))

        SendBirdTestPeer.sendMessage("consumer-1", url, "Great, can I see it tomorrow?", "TEXT")
        AppDriver.settle()
        assertTrue(messages(chat).contains("Great, can I see it tomorrow?"))
    }

    @Test
    fun aMessageTheServerRefusesShowsTheConnectionError() {
        val url = consumerChat("Hello")
        val chat = openFirstChat()
        // Removing the agent from the channel makes the next send fail on the server side.
        SendBirdTestPeer.leaveChannel(me, url)
        AppDriver.settle()
        send(chat, "Are you still there?")
        // The refused message is not stored, and the chat shows the no-connection status.
        assertEquals(listOf("Hello"), stored(url))
        val status = chat.findViewById<android.widget.TextView>(R.id.connection_status)
        assertTrue(status.isShown)
        assertEquals(chat.getString(R.string.connection_status_no_connection_label), status.text.toString())
    }

    @Test
    fun earlierMessagesLoadPageByPage() {
        // 45 messages are more than the first load shows, so earlier ones need paging.
        consumerChat(*Array(45) { "Message ${it + 1}" })
        val chat = openFirstChat()
        val list = chat.findViewById<RecyclerView>(R.id.channel_detail_list_rcv)
        assertTrue(messages(chat).contains("Message 45"))
        val firstPage = list.adapter!!.itemCount
        // Scrolling to the last loaded row requests the next, earlier page.
        list.scrollToPosition(firstPage - 1)
        AppDriver.settle()
        assertTrue(list.adapter!!.itemCount > firstPage)
        // A second scroll reaches the oldest message.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.settle()
        assertTrue(messages(chat).contains("Message 1"))
    }

    @Test
    fun theSupportConversation() {
        SendBirdTestPeer.createUser("support-1", "Support", mapOf("role" to "listing_support"))
        // The only channel, so openFirstChat() opens it.
        val url = SendBirdTestPeer.openChannel("support-1", me, "PF_SUPPORT", emptyMap())
        SendBirdTestPeer.sendMessage("support-1", url, "How can we help?", "TEXT")
        AppDriver.settle()
        val chat = openFirstChat()
        assertTrue(messages(chat).contains("How can we help?"))
        send(chat, "My listing is not shown")
        assertEquals(listOf("How can we help?", "My listing is not shown"), stored(url))
    }

    @Test
    fun aMessageInAnotherChatAlertsAndTheAlertOpensThatChat() {
        consumerChat("Hello")
        val chat = openFirstChat()
        SendBirdTestPeer.createUser("consumer-2", "Omar", emptyMap())
        val other = SendBirdTestPeer.openChannel("consumer-2", me, "AGENT_CONSUMER", mapOf("properties" to "[\"31002\"]"))
        // The first message alerted on the list screen; that alert would count as showing for up to 3 s.
        Alerter.hide()
        SendBirdTestPeer.sendMessage("consumer-2", other, "Are you there?", "TEXT")
        // Settles in small steps, at most 20, until an alert shows.
        repeat(20) { if (!Alerter.isShowing()) AppDriver.settle(1) }
        val alert = Alerter.getLastShown()!!
        // The alert is shown over the open chat, not the list.
        assertTrue(Alerter.isShowing() && (alert.context as Activity) === chat)
        assertTrue(AppDriver.texts(alert).containsAll(listOf("Omar", "Are you there?")))
        // Tapping the alert opens the other channel's conversation.
        alert.performClick()
        AppDriver.settle()
        assertTrue(messages(AppDriver.next()!!).contains("Are you there?"))
    }

    @Test
    fun eachChatPushOpensItsOwnConversation() {
        val url = consumerChat("Hello")
        SendBirdTestPeer.createUser("consumer-2", "Omar", emptyMap())
        val other = SendBirdTestPeer.openChannel("consumer-2", me, "AGENT_CONSUMER", mapOf("properties" to "[\"31002\"]"))
        SendBirdTestPeer.sendMessage("consumer-2", other, "Are you there?", "TEXT")
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        // One push per channel in Sendbird's data format, under the "sendbird" key, first consumer
        // first.
        listOf(Triple(url, "Sara", "Hello"), Triple(other, "Omar", "Are you there?")).forEachIndexed { i, (channel, name, text) ->
            val push = """{"channel":{"channel_url":"$channel","custom_type":"AGENT_CONSUMER"},"message_id":${i + 1},"message":"$text",""" +
                """"push_alert":"$name: $text","unread_message_count":1,"sender":{"name":"$name"}}"""
            service.onMessageReceived(RemoteMessage.Builder("app").addData("sendbird", push).build())
        }
        // The older push, Sara's, is tapped after Omar's has arrived.
        val notification = shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString("android.title") == "Sara" }
        assertEquals("Hello", notification.extras.getString("android.text"))
        // The first activity started from the notification is skipped; the second is the
        // conversation.
        AppDriver.start(shadowOf(notification.contentIntent).savedIntent)
        AppDriver.next()
        val chat = AppDriver.next()!!
        // Only that channel's messages are shown.
        assertTrue(messages(chat).contains("Hello") && !messages(chat).contains("Are you there?"))
    }
}
