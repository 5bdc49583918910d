/*
 * Presenter contract through which the channel container activity reports screen events, with a
 * nullable activity argument.
 */
package ae.zalbenor.chat.ui.channel.container

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Screen

interface ChannelContainerMvpPresenter<V : Any> : MvpPresenter<V> {
    fun trackScreenEvent(
        screen: Screen,
        channelContainerActivity: ChannelContainerActivity?,
    )
}
