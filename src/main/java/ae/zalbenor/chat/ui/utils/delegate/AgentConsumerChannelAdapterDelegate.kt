package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.api.model.AgentConsumerChannel
import ae.zalbenor.chat.api.model.ApplicationRole
import ae.zalbenor.chat.api.model.ChannelParticipant
import ae.zalbenor.chat.api.model.ChatProperty
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.ParticipantContact
import ae.zalbenor.chat.api.model.TextMessage
import ae.zalbenor.chat.business.utils.DateFormatter
import ae.zalbenor.chat.sendbird.model.SBParticipant
import ae.zalbenor.chat.ui.utils.ChannelListAdapter
import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.ui.utils.CountFormatter
import ae.zalbenor.common.utils.bidi.unicodeWrap as unicodeWrap2
import ae.zalbenor.core.R
import ae.zalbenor.chat.core.ChatConfiguration

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.lang.ref.WeakReference

/**
 * Binds an AgentConsumerChannel row. Rows are recycled, so each branch must set every view it
 * touches.
 */
class AgentConsumerChannelAdapterDelegate(
    private val activity: Activity,
    private val listener: ChannelListAdapter.ChannelClickListener,
    private val glideUtils: GlideUtils,
    private val sessionUserProvider: ChannelListAdapter.SessionUserProvider,
    private val configuration: ChatConfiguration
) : AdapterDelegate<List<MessageUiMarker>>() {

    private val timeUtils = DateFormatter()
    private val numberUtils = CountFormatter(activity)

    override fun isForViewType(items: List<MessageUiMarker>, position: Int): Boolean {
        return items[position] is AgentConsumerChannel
    }

    override fun onBindViewHolder(
        items: List<MessageUiMarker>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        val viewHolder = holder as ViewHolder
        val channel = items[position] as AgentConsumerChannel

        // Prefer a real property; fall back to the first one (possibly the empty placeholder).
        var property = channel.properties.firstOrNull { it != ChatProperty.EMPTY }
        // Only when every property is EMPTY (or the list is empty) does the placeholder get used;
        // with no properties at all, the shimmer row is shown instead.
        if (property == null) {
            property = channel.properties.firstOrNull()
        }

        if (property != null) {
            viewHolder.validContent.visibility = View.VISIBLE
            viewHolder.emptyContent.visibility = View.GONE
            // Stopping the shimmer only when it is running avoids redundant calls when a recycled
            // row is rebound.
            if (viewHolder.emptyContent.isShimmerStarted) viewHolder.emptyContent.stopShimmer()

            // A new listener is made on every bind so the captured channel and position match this
            // row.
            viewHolder.cellLayout.setOnClickListener(ItemClickListener(viewHolder, channel, position))

            // Show the counterpart of the current application role.
            val participant = channel.participants.firstOrNull {
                if (configuration.applicationRole == ApplicationRole.AGENT) {
                    it is ParticipantContact
                } else {
                    it is ChannelParticipant
                }
            }

            var isTyping = false
            viewHolder.participantName.apply {
                if (participant != null) {
                    text = participant.name
                    viewHolder.participantIcon.visibility = View.VISIBLE
                    // This cast assumes every matched participant is an SBParticipant; any other
                    // type throws ClassCastException.
                    isTyping = (participant as SBParticipant).isOnline
                } else {
                    text = ""
                    viewHolder.participantIcon.visibility = View.GONE
                }
            }

            channel.lastMessage?.let { message ->
                viewHolder.lastMsgYouLabel.visibility =
                    if (message.author?.id.equals(sessionUserProvider.sessionUserId) && !isTyping) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Uses the text before the first space, so a name without spaces is used whole.
                // The plain let still runs when there is no participant, and then falls back to
                // the message text.
                participant?.name?.split(" ")?.firstOrNull().let {
                    if (isTyping && it != null) {
                        viewHolder.lastMsg.text = String.unicodeWrap2(
                            viewHolder.lastMsg,
                            activity.getString(
                                R.string.chat_is_typing_label, it
                            )
                        )
                    } else {
                        // Only text messages show a preview; every other type clears the field so
                        // a recycled row shows no stale text.
                        viewHolder.lastMsg.text = when (message.type) {
                            MessageType.TEXT -> {
                                String.unicodeWrap2(
                                    viewHolder.lastMsg, (message as TextMessage).message
                                )
                            }
                            else -> ""
                        }
                    }
                }

                // Without a timestamp the time view is hidden rather than left showing an older
                // value.
                if (message.createdAt != null) {
                    viewHolder.channelTime.text =
                        timeUtils.formatRelativeTimestamp(message.createdAt!!, activity)

                    viewHolder.channelTime.visibility = View.VISIBLE
                } else {
                    viewHolder.channelTime.visibility = View.GONE
                }
            }

            // Examples: 0 hides the badge, 42 shows "42", and 150 shows "99+". A negative count
            // also falls into the last branch.
            when (channel.unreadCount) {
                0 -> {
                    viewHolder.unreadCount.visibility = View.GONE
                }
                in 1..99 -> {
                    viewHolder.unreadCount.text = channel.unreadCount.toString()
                    viewHolder.unreadCount.visibility = View.VISIBLE
                }
                else -> {
                    viewHolder.unreadCount.text = "99+"
                    viewHolder.unreadCount.visibility = View.VISIBLE
                }
            }

            // EMPTY is a placeholder property, so it gets a fixed "not found" title and icon
            // instead of listing data.
            when (property) {
                ChatProperty.EMPTY -> {
                    viewHolder.channelName.text =
                        activity.getString(R.string.channel_list_property_not_found_label)
                    viewHolder.bedImg.visibility = View.GONE
                    viewHolder.bedValue.visibility = View.GONE
                    viewHolder.bathImg.visibility = View.GONE
                    viewHolder.bathValue.visibility = View.GONE

                    viewHolder.channelImg.setImageDrawable(
                        activity.getDrawable(
                            R.drawable.ic_property_not_found
                        )
                    )
                }
                else -> {

                    // The price is formatted with 0 decimal places before being inserted with the
                    // currency and location.
                    viewHolder.channelName.text = activity.getString(
                        R.string.message_channel_list_title,
                        numberUtils.formatCount(property.price, 0),
                        property.currency,
                        property.location
                    )

                    if (property.bedroom != null) {
                        viewHolder.bedImg.visibility = View.VISIBLE
                        viewHolder.bedValue.visibility = View.VISIBLE
                        viewHolder.bedValue.text = property.bedroom
                    } else {
                        viewHolder.bedImg.visibility = View.GONE
                        viewHolder.bedValue.visibility = View.GONE
                    }

                    if (property.bathroom != null) {
                        viewHolder.bathImg.visibility = View.VISIBLE
                        viewHolder.bathValue.visibility = View.VISIBLE
                        viewHolder.bathValue.text = property.bathroom
                    } else {
                        viewHolder.bathImg.visibility = View.GONE
                        viewHolder.bathValue.visibility = View.GONE
                    }

                    // Only the first image URL is loaded, sized to the cell's image dimensions.
                    if (property.imagesUrl.isNotEmpty()) {
                        glideUtils.loadImage(
                            viewHolder.channelImg, property.imagesUrl.first(), Pair(
                                activity.resources.getDimension(R.dimen.channel_cell_img_width).toInt(),
                                activity.resources.getDimension(R.dimen.channel_cell_img_height).toInt()
                            ), 40
                        )
                    } else {
                        viewHolder.channelImg.setImageDrawable(
                            activity.getDrawable(
                                R.drawable.ic_no_image_placeholder
                            )
                        )
                    }
                }
            }
        } else {
            viewHolder.validContent.visibility = View.GONE
            viewHolder.emptyContent.visibility = View.VISIBLE
            // Starting the shimmer only when it is stopped keeps rebinding from restarting it.
            if (!viewHolder.emptyContent.isShimmerStarted) viewHolder.emptyContent.startShimmer()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            activity.layoutInflater.inflate(
                R.layout.cell_channel_agent_consumer,
                parent,
                false
            ),
            listener
        )
    }

    class ViewHolder constructor(itemView: View, listener: ChannelListAdapter.ChannelClickListener) :
        RecyclerView.ViewHolder(itemView) {

        val channelImg: ImageView = itemView.findViewById(R.id.channel_img)
        val channelName: TextView = itemView.findViewById(R.id.channel_name)
        val channelTime: TextView = itemView.findViewById(R.id.channel_time)
        val participantName: TextView = itemView.findViewById(R.id.channel_participant_name)
        val participantIcon: View = itemView.findViewById(R.id.ic_channel_participant_name)
        val lastMsgYouLabel: TextView = itemView.findViewById(R.id.channel_last_msg_you_label)
        val bathValue: TextView = itemView.findViewById(R.id.channel_bath_value)
        val bedValue: TextView = itemView.findViewById(R.id.channel_bed_value)
        val bathImg: ImageView = itemView.findViewById(R.id.channel_bath_img)
        val bedImg: ImageView = itemView.findViewById(R.id.channel_bed_img)
        val lastMsg: TextView = itemView.findViewById(R.id.channel_last_msg)
        val unreadCount: TextView = itemView.findViewById(R.id.channel_unread_count)
        val cellLayout: ViewGroup = itemView.findViewById(R.id.cell_layout)
        val emptyContent: ShimmerFrameLayout = itemView.findViewById(R.id.empty_content)
        val validContent: ConstraintLayout = itemView.findViewById(R.id.valid_content)

        /**
         * A weak reference keeps the row from holding the listener alive, so clicks are dropped
         * once the listener is gone.
         */
        val listenerRef = WeakReference(listener)
    }

}
