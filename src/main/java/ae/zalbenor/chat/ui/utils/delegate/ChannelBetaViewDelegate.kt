/*
 * Renders ClickableMessage items in a chat list as one text cell whose trailing part acts as a
 * colored link. onCreateViewHolder inflates the cell and hands the listener to BetaViewHolder,
 * which keeps it only through a WeakReference. onBindViewHolder builds the spannable text and
 * attaches a BetaLinkSpan and a BetaClickListener. Both reach BetaListener.onLinkClick, so a tap
 * on the link text or on the cell calls the listener. The activity supplies the inflater and the
 * link color.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.ui.utils.marker.ClickableMessage
import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import ae.zalbenor.ids.ColorResources
import ae.zalbenor.manager.R.layout as LayoutRes
import ae.zalbenor.ids.ResourceIds
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.lang.ref.WeakReference

class ChannelBetaViewDelegate(
    private val activity: FragmentActivity,
    private val listener: BetaListener
) : AdapterDelegate<List<MessageUiMarker>>() {
    override fun isForViewType(items: List<MessageUiMarker>, position: Int): Boolean {
        return items[position] is ClickableMessage
    }

    override fun onBindViewHolder(
        items: List<MessageUiMarker>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as ClickableMessage
        val viewHolder = holder as BetaViewHolder

        // Two spaces separate the message from the link text, and the link always sits at the end,
        // so both spans start at length minus the link length. For example, message "Hi" and link
        // "More" give "Hi  More" of length 8, so the spans cover 4 to 8.
        val spannable = SpannableString("${item.message}  ${item.clickableMsg}")
        spannable.setSpan(
            BetaLinkSpan(viewHolder),
            spannable.length - item.clickableMsg.length,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            object :
                ForegroundColorSpan(ContextCompat.getColor(activity, ColorResources.button_blue_color)) {},
            spannable.length - item.clickableMsg.length,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        viewHolder.messageView.text = spannable
        // The ClickableSpan only receives taps inside the TextView when a LinkMovementMethod is
        // set.
        viewHolder.messageView.movementMethod = LinkMovementMethod.getInstance()

        viewHolder.messageView.setOnClickListener(BetaClickListener(viewHolder = viewHolder))

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = activity.layoutInflater
        val view = layoutInflater.inflate(LayoutRes.cell_channel_beta, parent, false)
        return BetaViewHolder(view, listener)
    }

    class BetaViewHolder(view: View, listener: BetaListener) : RecyclerView.ViewHolder(view) {
        val messageView: TextView = view.findViewById(ResourceIds.beta_message)

        init {
            val layout: ViewGroup = view.findViewById(ResourceIds.cell_beta_layout)
        }

        /**
         * A cleared reference makes both click paths do nothing instead of failing.
         */
        val listenerRef: WeakReference<BetaListener> = WeakReference(listener)
    }

    interface BetaListener {
        fun onLinkClick()
    }
}
