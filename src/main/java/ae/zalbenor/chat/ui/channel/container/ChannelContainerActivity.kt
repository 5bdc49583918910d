/*
 * Hosts one chat channel screen. On first creation it reads the channel type, channel, participant
 * and property ids from the launching intent. It then fades either an agent–consumer fragment or a
 * support fragment into the channel container. While resumed, it registers with the injected
 * ActivityObserver and reports a chat-detail screen event through the presenter, and onPause
 * unregisters it.
 */
package ae.zalbenor.chat.ui.channel.container

import ae.zalbenor.chat.R
import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.config.api.ActivityObserver
import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelFragment
import ae.zalbenor.chat.ui.channel.support.SupportChannelFragment
import ae.zalbenor.common.ui.base.BaseActivity
import ae.zalbenor.model.Screen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.transition.Fade

import dagger.android.AndroidInjection

import javax.inject.Inject

class ChannelContainerActivity : BaseActivity() {
    companion object {
        const val KEY_CHANNEL_ID = "EXTRA_CHANNEL"
        const val KEY_PARTICIPANT_ID = "EXTRA_PARTICIPANT"
        const val KEY_PROPERTY_ID = "EXTRA_PROPERTY"
        const val KEY_CHANNEL_TYPE = "EXTRA_CHANNEL_TYPE"

        /**
         * Sets only the channel id and type. The participant and property extras are filled by
         * ActivityNavigator.launchChannelWithTitle. FLAG_ACTIVITY_NEW_TASK lets this intent be
         * started from a non-Activity context.
         */
        fun createIntent(
            context: Context,
            channelType: ChannelType,
            channelId: String,
        ): Intent =
            Intent(
                context,
                ChannelContainerActivity::class.java,
            ).apply {
                this.putExtra(ChannelContainerActivity.KEY_CHANNEL_ID, channelId)
                this.putExtra(ChannelContainerActivity.KEY_CHANNEL_TYPE, channelType.name)
                // SINGLE_TOP reuses this activity when it is already on top of the task instead of
                // stacking a new instance.
                this.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }

    // for event tracking purpose
    @Inject lateinit var presenter: ChannelContainerMvpPresenter<Any>

    /**
     * Set only for AGENT_CONSUMER channels. It stays null for support channels, or when the
     * restored fragment is not an AgentConsumerChannelFragment.
     */
    private var chatFragment: AgentConsumerChannelFragment? = null

    @Inject
    lateinit var notificationService: ActivityObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)

        setContentView(R.layout.activity_channel)
        // After recreation the fragment manager has already restored the fragment, so building it
        // again would add a second one; it is only looked up again by container id.
        if (savedInstanceState == null) {
            initChannelFragment()
        } else {
            chatFragment =
                supportFragmentManager.findFragmentById(R.id.channel_container) as? AgentConsumerChannelFragment
        }
    }

    private fun initChannelFragment() {
        // The type extra is required: a missing extra throws from !!, and an unknown name makes
        // valueOf throw IllegalArgumentException.
        val channelType = ChannelType.valueOf(intent.getStringExtra(KEY_CHANNEL_TYPE)!!)
        val channelId = intent.getStringExtra(KEY_CHANNEL_ID)
        val participantId = intent.getStringExtra(KEY_PARTICIPANT_ID)
        val propertyId = intent.getStringExtra(KEY_PROPERTY_ID)

        when (channelType) {
            ChannelType.AGENT_CONSUMER -> {
                // A channel id takes priority; without one, both participant and property ids are
                // needed, e.g. participant set but property null leaves the container empty.
                chatFragment =
                    channelId?.let {
                        AgentConsumerChannelFragment.createWithChannel(channelId)
                    } ?: run {
                        if (participantId != null && propertyId != null) {
                            AgentConsumerChannelFragment.createWithParticipant(participantId, propertyId)
                        } else {
                            null
                        }
                    }
                chatFragment?.let {
                    showFragment(it)
                }
            }
            ChannelType.PF_SUPPORT -> {
                val fragment = channelId?.let { SupportChannelFragment.Factory.newInstance(it) }
                fragment?.let {
                    showFragment(it)
                }
            }
            else -> Unit
        }
    }

    override fun onBackPressed() {
        // The default back handling runs only when chatFragment is null or handleBackNavigation
        // evaluates to null.
        chatFragment?.handleBackNavigation() ?: super.onBackPressed()
    }

    private fun showFragment(
        fragment: Fragment,
    ) = supportFragmentManager
        .beginTransaction()
        .apply {
            fragment.enterTransition = Fade(Fade.IN).setDuration(200)
            fragment.returnTransition = Fade(Fade.OUT).setDuration(200)
            replace(
                R.id.channel_container,
                fragment,
                fragment::class.java.name,
            )
        }.commit()

    override fun onResume() {
        super.onResume()
        notificationService.onActivityAttached(this@ChannelContainerActivity)
        presenter.trackScreenEvent(Screen.CHAT_DETAIL, this@ChannelContainerActivity)
    }

    override fun onPause() {
        super.onPause()
        notificationService.onActivityDetached(this@ChannelContainerActivity)
    }
}
