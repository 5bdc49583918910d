package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.SupportChannel
import ae.zalbenor.chat.api.model.TextMessage
import ae.zalbenor.chat.business.utils.DateFormatter
import ae.zalbenor.chat.sendbird.model.SBParticipant
import ae.zalbenor.chat.ui.utils.ChannelListAdapter
import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import ae.zalbenor.chatkit.R
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.common.utils.bidi.unicodeWrap

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.lang.ref.WeakReference

/**
 * Binds SupportChannel rows in the channel list and forwards row clicks to the listener.
 */
class SupportChannelAdapterDelegate(
    private val activity: Activity,
    private val listener: ChannelListAdapter.ChannelClickListener,
    private val sessionUserProvider: ChannelListAdapter.SessionUserProvider,
    private val configuration: ChatConfiguration
) : AdapterDelegate<List<MessageUiMarker>>() {

    private val timeUtils = DateFormatter()

    class ItemViewHolder(itemView: View, listener: ChannelListAdapter.ChannelClickListener) :
        RecyclerView.ViewHolder(itemView) {
        val channelName: TextView = itemView.findViewById(R.id.channel_name)
        val timeView: TextView = itemView.findViewById(R.id.channel_time)
        val participantName: TextView =
            itemView.findViewById(R.id.channel_participant_name)
        val participantIcon: View =
            itemView.findViewById(R.id.ic_channel_participant_name)
        val lastMsgYouLabel: TextView =
            itemView.findViewById(R.id.channel_last_msg_you_label)
        val lastMsgView: TextView =
            itemView.findViewById(R.id.channel_last_msg)
        val unreadCountView: TextView =
            itemView.findViewById(R.id.channel_unread_count)
        val cellLayout: ViewGroup = itemView.findViewById(
            R.id.cell_layout
        )

        // The holder keeps only a weak reference, so it never keeps the listener alive; once that
        // is collected, clicks do nothing.
        val listenerRef: WeakReference<ChannelListAdapter.ChannelClickListener> = WeakReference(listener)
    }

    override fun isForViewType(items: List<MessageUiMarker>, position: Int): Boolean {
        return items[position] is SupportChannel
    }

    override fun onBindViewHolder(items: List<MessageUiMarker>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // These casts hold because isForViewType claims only SupportChannel items and
        // onCreateViewHolder only makes ItemViewHolder.
        val holder1 = holder as ItemViewHolder
        val channel = items[position] as SupportChannel

        // Rebuilt on every bind so the click reports the channel and position from this bind.
        holder1.cellLayout.setOnClickListener(
            ItemClickListener(holder1, channel, position)
        )
        holder1.channelName.text = String.unicodeWrap(holder1.channelName, channel.title)

        var isOtherParticipantOnline = false
        // The first participant who is not the session user
        val participant =
            channel.participants.firstOrNull { it.id != sessionUserProvider.sessionUserId }
        if (participant != null) {
            holder1.participantName.text = participant.name
            holder1.participantIcon.visibility = View.VISIBLE
            // Throws ClassCastException if a participant is not an SBParticipant.
            isOtherParticipantOnline = (participant as SBParticipant).isOnline
        } else {
            holder1.participantName.text = ""
            holder1.participantIcon.visibility = View.GONE
        }

        val lastMsg = channel.lastMessage
        if (lastMsg != null) {
            // "You" shows only when the session user wrote the last message and the other
            // participant is offline.
            holder1.lastMsgYouLabel.visibility =
                if ((lastMsg.author?.id).equals(sessionUserProvider.sessionUserId) && !isOtherParticipantOnline) View.VISIBLE else View.GONE

            // While the other participant is online, the preview becomes the typing label with the
            // first word of their name.
            val onlineName = participant.takeIf { isOtherParticipantOnline }?.name?.split(" ")?.firstOrNull()
            if (onlineName != null) {
                val message = activity.getString(R.string.chat_is_typing_label, onlineName)
                holder1.lastMsgView.text = String.unicodeWrap(holder1.lastMsgView, message)
            } else {
                // Non-text messages leave an empty preview.
                holder1.lastMsgView.text = when (lastMsg.type) {
                    MessageType.TEXT -> String.unicodeWrap(holder1.lastMsgView, (lastMsg as TextMessage).message)
                    else -> ""
                }
            }

            // Without a creation time, the time view is hidden rather than left blank.
            if (lastMsg.createdAt != null) {
                holder1.timeView.text = timeUtils.formatRelativeTimestamp(lastMsg.createdAt!!, activity)
                holder1.timeView.visibility = View.VISIBLE
            } else {
                holder1.timeView.visibility = View.GONE
            }
        }

        val unreadMsgCount = channel.unreadCount
        // Zero hides the badge entirely.
        if (unreadMsgCount == 0) {
            holder1.unreadCountView.visibility = View.GONE
        } else {
            // Counts from 1 to 99 are shown as digits; any other nonzero count shows "99+".
            if (unreadMsgCount < 1 || unreadMsgCount > 99) {
                holder1.unreadCountView.text = "99+"
            } else {
                holder1.unreadCountView.text = "$unreadMsgCount"
            }
            holder1.unreadCountView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = activity.layoutInflater.inflate(R.layout.cell_channel_support, parent, false)
        return ItemViewHolder(itemBinding, listener)
    }

    private class ItemClickListener(
        private val holder: ItemViewHolder,
        private val channel: SupportChannel,
        private val position: Int
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            with(holder) { listenerRef.get()?.onChannelClick(channel, position) }
        }
    }
}
