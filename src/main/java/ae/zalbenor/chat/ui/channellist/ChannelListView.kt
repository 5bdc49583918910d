/*
 * Declares the screen operations the channel list presenter drives: connection state displays,
 * whole-list rendering, single-channel updates and requests to load content.
 */
package ae.zalbenor.chat.ui.channellist

import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import ae.zalbenor.common.ui.base.BaseView

interface ChannelListView : BaseView {
    fun showOffline()
    fun showOnline()
    fun showConnecting()
    fun updateChannelMeta(channel: Channel)
    fun showItems(items: List<MessageUiMarker>)
    fun updateChannel(channel: Channel)
    fun loadContent(update: Boolean, reconnect: Boolean = false)
    fun showConnectionProgress()
    fun showNotAvailable()
}
