/*
 * Shows an in-app alert over a registered activity when a new chat message arrives in a channel
 * other than the one currently open. The connection status stream drives the message subscription.
 * Going online clears the subscription set and subscribes again; going offline or unavailable
 * disposes the set and replaces it. Activities are added and removed through the observer
 * callbacks and kept as weak references, and the first entry hosts the alert. The alert is built
 * from a custom layout, filled with a title and text derived from the channel and message type,
 * and is followed by a broadcast. Clicking it hides it and opens the message's channel.
 */
package ae.zalbenor.chat.business.service

import ae.zalbenor.chat.api.model.AdminMessage
import ae.zalbenor.chat.api.model.AgentConsumerChannel
import ae.zalbenor.chat.api.model.ChannelMessageContainer
import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.MessageOperation
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.TextMessage
import ae.zalbenor.ids.ColorResources
import ae.zalbenor.manager.R.dimen as DimenRes
import ae.zalbenor.manager.R.layout as LayoutRes
import ae.zalbenor.ids.ResourceIds
import ae.zalbenor.manager.R.string as StringRes2
import ae.zalbenor.chat.config.api.ActivityObserver
import ae.zalbenor.chat.config.api.ChatApi
import ae.zalbenor.chat.config.api.ConnectionApi
import ae.zalbenor.chat.config.tracking.ChatLauncher
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.ui.utils.CountFormatter
import ae.zalbenor.common.utils.scheduler.DataStreamProvider
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tapadoo.alerter.Alerter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import timber.log.Timber

class NotificationServiceImpl(
    private val glideUtils: GlideUtils,
    private val channelService: ChatApi,
    private val connectionService: ConnectionApi,
    private val schedulerProvider: DataStreamProvider,
    private val navigationManager: ChatLauncher
) :
    ActivityObserver {

    /**
     * Kept in attach order; only the first entry is ever asked to show an alert. Weak references
     * let an activity be garbage collected even if it was never detached.
     */
    private val activities: MutableList<WeakReference<AppCompatActivity>> = mutableListOf()

    /**
     * This is a var because a disposed CompositeDisposable cannot be reused, so the offline branch
     * swaps in a new one.
     */
    private var disposables = CompositeDisposable()

    init {

        connectionService
            .observeConnectionStatus()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { connectionStatus ->
                when (connectionStatus) {
                    ConnectionStatus.NOT_AVAILABLE, ConnectionStatus.OFFLINE -> {
                        // Once disposed, a composite disposes anything added to it right away, so
                        // the next ONLINE event needs the fresh instance created below.
                        disposables.dispose()
                        disposables = CompositeDisposable()
                    }
                    ConnectionStatus.ONLINE -> {
                        // Clearing drops the previous message subscription but keeps the container
                        // usable, so repeated ONLINE events do not stack duplicate subscriptions
                        // and double alerts.
                        disposables.clear()
                        subscribeMessages()
                    }
                    else -> Unit
                }
            }, Consumer { error ->
                if (Timber.treeCount() > 0) Timber.e(error, "Unexpected error")
            })

    }

    private fun subscribeMessages() {
        disposables.add(channelService.observeConnectionEvents()
            .filter { channelMessageContainer ->
                if (Timber.treeCount() > 0) {
                    Timber.d("onMessageChanged, activities size ${activities.size}")
                }

                // Only CREATE operations pass, and only for a channel other than the one
                // getCurrentChannelId reports. Updates, and new messages in the open chat, produce
                // no alert.
                channelMessageContainer.operation == MessageOperation.CREATE && channelMessageContainer.channel.id != channelService.getCurrentChannelId()
            }
            .subscribe(Consumer {
                // Only the first attached activity displays the alert
                val activity = activities.firstOrNull()?.get()
                // If the list is empty or the first reference has been cleared, nothing is shown;
                // later entries are not tried.
                if (activity != null) {

                    if (activity.isDestroyed.not()) {
                        if (Timber.treeCount() > 0) {
                            Timber.d("onMessageChanged, display in ${activity.localClassName}")
                        }
                        activity.runOnUiThread {
                            showAlert(activity, it)
                            // The broadcast is sent after showAlert returns, even when showAlert
                            // exits early for a DATE message without showing anything.
                            val intent = Intent("ae.zalbenor.broadcast.local")
                            intent.putExtra(
                                "ae.zalbenor.broadcast.local.extra",
                                BroadcastAction.BROADCAST_ALERTER_SHOWN
                            ) // Put extra for matching
                            activity.sendBroadcast(intent)
                        }
                    } else {
                        if (Timber.treeCount() > 0) {
                            Timber.d("onMessageChanged, ${activity.localClassName} was destroyed!")
                        }
                    }
                }

            }, Consumer { error ->
                if (Timber.treeCount() > 0) Timber.e(error, "Unexpected error")
            }))


    }

    enum class BroadcastAction {
        BROADCAST_ALERTER_SHOWN
    }

    private fun showAlert(activity: AppCompatActivity, it: ChannelMessageContainer) {
        val notification = Alerter.create(activity, LayoutRes.view_notification)
        notification.setBackgroundColorRes(ColorResources.transparent)
        // The listener captures this message's container, so the click opens that channel by id
        // and type, using the activity that hosts the alert.
        notification.setOnClickListener { v ->
            Alerter.hide()
            navigationManager.launchChannel(it.channel.id,it.channel.type,activity)

        }
        // These views are looked up in the inflated custom layout; each may be null, and every
        // later use is null-safe.
        val imageView = notification.getLayoutContainer()?.findViewById<ImageView>(ResourceIds.notification_img)
        val logoView = notification.getLayoutContainer()?.findViewById<ImageView>(ResourceIds.notification_logo)
        val title = notification.getLayoutContainer()?.findViewById<TextView>(ResourceIds.notification_title)
        val desc = notification.getLayoutContainer()?.findViewById<TextView>(ResourceIds.notification_desc)
        when (it.message.type) {
            // For ADMIN messages the image and logo views are hidden, and title and desc are not
            // set, so they keep whatever the layout defines.
            MessageType.ADMIN -> {
                imageView?.visibility = View.GONE
                logoView?.visibility = View.GONE
            }
            // Date messages are never shown as an alert
            MessageType.DATE -> return
            else -> {
                if (imageView != null) {
                    // The dimension is truncated to whole pixels and used for both width and
                    // height of the avatar request.
                    val size =
                        activity.resources.getDimension(DimenRes.notification_img_size)
                            .toInt()
                    glideUtils.loadImage(imageView,
                        it.message.author?.imageUrl,
                        Pair<Int, Int>(size, size),
                        false)
                }
                title?.text = getChannelTitle(activity, it)
                desc?.text = getNotificationText(activity, it)
            }
        }

        notification.show()
    }

    /**
     * Text and info messages show their own text, and admin messages show the admin text. Picture,
     * PDF, video and unknown-file messages fill the shared template with the author's name (empty
     * if there is no author) and a type label. Any other type gives an empty string.
     */
    private fun getNotificationText(
        activity: Activity,
        it: ChannelMessageContainer
    ) = when (it.message.type) {
        MessageType.TEXT, MessageType.INFO -> {
            (it.message as TextMessage).message
        }
        MessageType.PICTURE -> {
            activity.getString(
                StringRes2.push_notification_message_template,
                it.message.author?.name.orEmpty(),
                activity.getString(StringRes2.type_picture)
            )
        }
        MessageType.PDF -> {
            activity.getString(
                StringRes2.push_notification_message_template,
                it.message.author?.name.orEmpty(),
                activity.getString(StringRes2.type_pdf)
            )
        }
        MessageType.VIDEO -> {
            activity.getString(
                StringRes2.push_notification_message_template,
                it.message.author?.name.orEmpty(),
                activity.getString(StringRes2.type_video)
            )
        }
        MessageType.UNKNOWN_FILE -> {
            activity.getString(
                StringRes2.push_notification_message_template,
                it.message.author?.name.orEmpty(),
                activity.getString(StringRes2.type_file)
            )
        }
        MessageType.ADMIN -> {
            (it.message as AdminMessage).message
        }
        else -> {
            ""
        }
    }

    /**
     * For AGENT_CONSUMER channels, the title uses the channel's first property. For example, price
     * 1500 is formatted with 0 decimals and then followed by its currency and location. Channels
     * of any other type, or with no property, fall back to the author's name, or an empty string
     * when there is no author.
     */
    private fun getChannelTitle(
        activity: Activity,
        it: ChannelMessageContainer
    ): String {

        val countFormatter = CountFormatter(activity)

        when (it.channel.type) {
            ChannelType.AGENT_CONSUMER -> {
                val property =
                    (it.channel as AgentConsumerChannel).properties.firstOrNull()

                val channelName = property?.let { property ->
                    activity.getString(StringRes2.message_channel_list_title,
                        countFormatter.formatCount(property.price, 0), property.currency,
                        property.location)
                }
                return if (property == null || channelName == null) {
                    it.message.author?.name.orEmpty()
                } else {
                    channelName
                }
            }
            else -> return it.message.author?.name.orEmpty()
        }
    }


    override fun onActivityAttached(activity: AppCompatActivity) {
        if (Timber.treeCount() > 0) {
            Timber.d("subscribeActivity before ${activity.localClassName} # ${activities.size}")
        }
        // No duplicate check, so attaching the same activity twice adds two entries.
        activities.add(WeakReference(activity))
        if (Timber.treeCount() > 0) {
            Timber.d("subscribeActivity done ${activity.localClassName} # ${activities.size}")
        }
    }

    override fun onActivityDetached(activity: AppCompatActivity) {
        if (Timber.treeCount() > 0) {
            Timber.d("unsubscribe before ${activity.localClassName} # ${activities.size}")
        }
        // Matching is by localClassName, so every entry of that class is removed, including other
        // live instances. Entries whose activity was already collected compare as null and stay in
        // the list.
        activities.removeAll {
            it.get()?.localClassName.equals(activity.localClassName)
        }
        if (Timber.treeCount() > 0) {
            Timber.d("unsubscribe done ${activity.localClassName} # ${activities.size}")
        }

    }

}
