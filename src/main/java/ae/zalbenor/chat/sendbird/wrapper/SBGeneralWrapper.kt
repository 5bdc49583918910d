package ae.zalbenor.chat.sendbird.wrapper

import ae.zalbenor.chat.api.model.ChatError
import android.content.Context
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.GroupChannelParams
import com.sendbird.android.SendBird
import io.reactivex.Single

/**
 * The Sendbird calls shared by the connection and channel providers, for the app's user.
 */
class SBGeneralWrapper(private val context: Context) {

    /** False when the app id is empty. */
    fun init(appId: String): Boolean = SendBird.init(appId, context)

    fun createChannel(params: GroupChannelParams, handler: GroupChannel.GroupChannelCreateHandler) =
        GroupChannel.createChannel(params, handler)

    fun createChannelListQuery(): GroupChannelListQuery = GroupChannel.createMyGroupChannelListQuery()

    fun addChannelHandler(identifier: String, handler: SendBird.ChannelHandler) =
        SendBird.addChannelHandler(identifier, handler)

    fun removeChannelHandler(identifier: String) {
        SendBird.removeChannelHandler(identifier)
    }

    /** The user's unread messages over all group channels; errors keep the Sendbird code. */
    fun loadUnreadCount(): Single<Int> = Single.create { emitter ->
        GroupChannel.getTotalUnreadMessageCount { count, e ->
            if (e != null) emitter.onError(ChatError(e.code, e.message ?: "")) else emitter.onSuccess(count)
        }
    }
}
