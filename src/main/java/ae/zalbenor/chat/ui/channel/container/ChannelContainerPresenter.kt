/*
 * Forwards screen events from the channel container activity to the injected ScreenTracker,
 * passing the error handler on to BasePresenter.
 */
package ae.zalbenor.chat.ui.channel.container

import ae.zalbenor.chat.config.tracking.ScreenTracker
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Screen

class ChannelContainerPresenter<V : Any>(
    errorHandler: ErrorHandler,
    private val analyticsManager: ScreenTracker,
) : BasePresenter<V>(errorHandler),
    ChannelContainerMvpPresenter<V> {
    override fun trackScreenEvent(
        screen: Screen,
        channelContainerActivity: ChannelContainerActivity?,
    ) {
        // A null activity is ignored, so no event is tracked.
        channelContainerActivity?.let { analyticsManager.trackScreenEvent(screen, it) }
    }
}
