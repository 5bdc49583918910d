/*
 * Runs the agent-to-consumer chat screen: it shows the message list, the message input, a header
 * with the other participant, a property card, a connection banner and, for anonymous users,
 * dialogs that ask for a name or confirm leaving. The injected presenter owns the channel state
 * and calls back through the view interface to show messages, participants, properties, typing and
 * connection states, while the class forwards user input to it. Setup needs ids taken from the
 * arguments in onCreateView before setUp calls presenter.setUp(). Message loads share one
 * replaceable subscription, and the adapter may be created in several places before the list shows
 * it.
 */
package ae.zalbenor.chat.ui.channel.agentconsumer

import ae.zalbenor.chat.api.model.ChannelParticipant
import ae.zalbenor.chat.api.model.ChatProperty
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.ConsumerSessionUser
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.chat.api.model.ParticipantType
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.chat.ui.utils.ChatListAdapter
import ae.zalbenor.chat.ui.utils.ImagePagerAdapter
import ae.zalbenor.chat.ui.utils.PaginationScrollListener
import ae.zalbenor.chatcore.R
import ae.zalbenor.chat.config.tracking.ChatLauncher
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.marker.ChatMarker
import ae.zalbenor.common.exception.NoConnectivityException
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.core.R as CoreR
import ae.zalbenor.model.Screen

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.airbnb.lottie.LottieAnimationView
import com.sendbird.android.SendBirdException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
import java.text.DecimalFormat

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_agent_consumer_channel.*

import retrofit2.HttpException

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

import timber.log.Timber

class AgentConsumerChannelFragment : BaseFragment(), AgentConsumerChannelMvpView, ChatListAdapter.MessageClickListener, LoadingStateListener, ChannelEventListener, ChatMarker {

    /**
     * Groups digits in thousands, so a price of 1250000 is formatted as "1,250,000". The same
     * format feeds both bindProperty and isPropertyChanged, so their strings can be compared.
     */
    private val priceFormat = DecimalFormat("#,###,###")
    /**
     * Holds only the latest message load. loadMessages disposes the previous one before starting
     * another, so an older result can't overwrite a newer one.
     */
    private var messageDisposable: Disposable? = null

    /**
     * Holds the session-user lookup started in setUp. It is cleared in onDestroyView so the
     * callback can't build an adapter after the views are gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * The view and listener are kept so onDestroyView can remove the exact listener that
     * attachKeyboardListener registered.
     */
    private var keyboardParentView: View? = null
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private lateinit var adapter: ChatListAdapter

    private lateinit var scrollListener: PaginationScrollListener

    private var exitDialog: MaterialDialog? = null
    private var nameDialog: MaterialDialog? = null
    /**
     * Set before the name dialog is cancelled after a valid name is entered, so the dialog's
     * dismiss callback does not open the exit dialog.
     */
    private var nameSubmitted = false

    @Inject
    lateinit var presenter: AgentConsumerChannelMvpPresenter<AgentConsumerChannelMvpView>

    @Inject
    lateinit var glideUtils: GlideUtils

    @Inject
    lateinit var chatNavigationManager: ChatLauncher

    @Inject
    lateinit var sessionService: SessionApi

    /**
     * Inflates the layout, attaches the presenter and hides the action bar of whichever host
     * activity is available. It then passes the channel, participant and property ids from the
     * arguments to the presenter. The keys match the ones written by the companion factories, so
     * each id the factory did not set stays null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_agent_consumer_channel, container, false)

        presenter.onAttach(this)
        if (baseActivity != null) {
            baseActivity!!.supportActionBar?.hide()
        } else if (getCompatActivity() != null) {
            getCompatActivity()!!.supportActionBar?.hide()
        }

        if (arguments != null) {
            presenter.channelId = arguments!!.getString("EXTRA_CHANNEL")
            presenter.setParticipantId(arguments!!.getString("EXTRA_PARTICIPANT"))
            presenter.setPropertyId(arguments!!.getString("EXTRA_PROPERTY"))
        }

        return view
    }

    override fun onDestroyView() {
        // Teardown detaches the presenter, stops pending loads and removes the layout listener so
        // nothing touches the destroyed views.
        presenter.onDetach()
        disposables.clear()
        messageDisposable?.dispose()
        keyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        keyboardParentView = null
        keyboardListener = null
        // The dismiss callback is removed before cancelling, because otherwise cancelling an
        // unsubmitted name dialog would run showExitDialog during teardown.
        nameDialog?.setOnDismissListener(null)
        nameDialog?.cancel()
        super.onDestroyView()
    }

    /**
     * Wires the screen's controls and then asks the presenter to start. The send button starts
     * disabled and is only enabled by the text watcher or showConnected, once there is non-blank
     * text.
     */
    override fun setUp(view: View) {
        button_group_chat_send.isEnabled = false
        button_group_chat_send.isClickable = false
        attachKeyboardListener(this)
        back_icon_channel.setOnClickListener {
            // A null channel id means the screen was opened from a participant and property rather
            // than an existing channel. Leaving then goes through the exit dialog with no way back
            // to the name dialog.
            if (presenter.channelId == null) {
                showExitDialog(false)
            } else {
                chatNavigationManager.closeChat(activity!! as AppCompatActivity)
            }
        }
        // The adapter is set in this callback. If it has not run when the list is bound below and
        // shouldInitAdapterWithoutUser() is false, the list gets its adapter when messages load.
        disposables.add(sessionService.getOrFetchSessionUser().subscribe({ user ->
            adapter = ChatListAdapter(activity ?: throw NullPointerException(), glideUtils, ArrayList(), this, user)
        }, { Timber.e(it) }))
        // Uses a session user with empty fields so the list can get an adapter at once when the
        // presenter does not need the real user first.
        if (presenter.shouldInitAdapterWithoutUser()) {
            adapter = ChatListAdapter(activity
                ?: throw NullPointerException(), glideUtils, ArrayList(), this, ConsumerSessionUser("", "", ""))
        }
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Paging only goes on while the presenter reports more items. Each page is a non-reset
        // load, so shown items and scroll state are kept.
        scrollListener = object : PaginationScrollListener() {
            override fun onLoadMore() {
                if (presenter.hasMoreItems())
                    loadMessages(false)
            }
        }

        edittext_group_chat_message.addTextChangedListener(object : TextWatcher {

            // Blank or whitespace-only text disables sending and reports that the user stopped
            // typing. Any other text enables sending and reports typing, so typing state is sent
            // on every edit.
            override fun afterTextChanged(s: Editable) {
                if (s.trim().isEmpty()) {
                    button_group_chat_send.isEnabled = false
                    button_group_chat_send.isClickable = false
                    presenter.updateTyping(false)
                } else {
                    button_group_chat_send.isEnabled = true
                    button_group_chat_send.isClickable = true
                    presenter.updateTyping(true)
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

        })

        // The trimmed text is sent with the adapter's count of the user's own messages, and the
        // field is cleared only when something was sent.
        button_group_chat_send.setOnClickListener {
            val text = edittext_group_chat_message.text.toString()
            if (text.trim().isNotEmpty()) {
                presenter.sendTextMessage(text.trim(), adapter.countUserMessages())
                edittext_group_chat_message.setText("")
            }
        }

        // With a reversed layout, position 0 is drawn at the bottom. That is why refreshList and
        // showTypingStatus scroll to position 0.
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true
        if (::adapter.isInitialized) channel_detail_list_rcv.adapter = adapter
        channel_detail_list_rcv.setHasFixedSize(true)
        channel_detail_list_rcv.layoutManager = linearLayoutManager
        channel_detail_list_rcv.addOnScrollListener(scrollListener)

        connection_status.setOnClickListener {
            // Tapping the banner retries only when the presenter reports OFFLINE or NOT_AVAILABLE.
            // In other states the tap does nothing.
            when(presenter.connectionStatus){
                ConnectionStatus.OFFLINE, ConnectionStatus.NOT_AVAILABLE -> presenter.reconnect()
                else -> {}
            }
        }

        presenter.setUp()
    }

    /**
     * Cancels the name dialog before closing the chat, so it isn't left open over the closing
     * screen.
     */
    private fun navigateBack() {
        nameDialog?.cancel()
        chatNavigationManager.closeChat(activity!! as AppCompatActivity)
    }

    /**
     * Stops the shimmer and cross-fades the header from the placeholder to the participant over
     * 400 ms. The placeholder is set GONE straight away.
     */
    private fun showHeaderParticipant() {
        if (header_participant_placeholder.isShimmerStarted) {
            header_participant_placeholder.stopShimmer()
        }
        header_participant.alpha = 0F
        header_participant.visibility = View.VISIBLE
        header_participant.animate().alpha(1F).setDuration(400).setListener(null)
        header_participant_placeholder.animate().alpha(0F).setDuration(400).setListener(null)
        header_participant_placeholder.visibility = View.GONE
    }

    /**
     * The reverse of showHeaderParticipant: it fades the placeholder in, hides the participant
     * header and starts the shimmer.
     */
    private fun showHeaderPlaceholder() {
        header_participant_placeholder.alpha = 0F
        header_participant_placeholder.visibility = View.VISIBLE
        header_participant_placeholder.animate().alpha(1F).setDuration(400).setListener(null)
        header_participant.animate().alpha(0F).setDuration(400).setListener(null)
        header_participant.visibility = View.GONE
        header_participant_placeholder.startShimmer()
    }

    /**
     * The property card, placeholder and not-found views are shown one at a time. This shows the
     * card, hides the not-found view and cancels its pending fade so it can't reappear.
     */
    private fun showMetadataProperty() {
        if (metadata_cell_placeholder.isShimmerStarted) {
            metadata_cell_placeholder.stopShimmer()
        }
        metadata_cell_property_not_found.visibility = View.GONE
        metadata_cell_property_not_found.animate().cancel()
        metadata_cell_property.alpha = 0F
        metadata_cell_property.visibility = View.VISIBLE
        metadata_cell_property.animate().alpha(1F).setDuration(400).setListener(null)
        metadata_cell_placeholder.animate().alpha(0F).setDuration(400).setListener(null)
        metadata_cell_placeholder.visibility = View.GONE
    }

    /**
     * Shows only the shimmering placeholder, hiding both the card and the not-found view.
     */
    private fun showMetadataPlaceholder() {
        metadata_cell_placeholder.alpha = 0F
        metadata_cell_placeholder.visibility = View.VISIBLE
        metadata_cell_placeholder.animate().alpha(1F).setDuration(400).setListener(null)
        metadata_cell_property.animate().alpha(0F).setDuration(400).setListener(null)
        metadata_cell_property.visibility = View.GONE
        metadata_cell_property_not_found.visibility = View.GONE
        metadata_cell_placeholder.startShimmer()
    }

    /**
     * Shows only the not-found view. The card's fade is cancelled so it can't come back after
     * being hidden.
     */
    private fun showMetadataNotFound() {
        if (metadata_cell_placeholder.isShimmerStarted) {
            metadata_cell_placeholder.stopShimmer()
        }
        metadata_cell_property.visibility = View.GONE
        metadata_cell_property.animate().cancel()
        metadata_cell_property_not_found.alpha = 0F
        metadata_cell_property_not_found.visibility = View.VISIBLE
        metadata_cell_property_not_found.animate().alpha(1F).setDuration(400).setListener(null)
        metadata_cell_placeholder.animate().alpha(0F).setDuration(400).setListener(null)
        metadata_cell_placeholder.visibility = View.GONE
    }

    /**
     * Watches layout passes of the content view and reports keyboard show or hide events to the
     * listener, but only when the state changes.
     */
    class KeyboardVisibilityListener(private val parentView: View,
                                     private val listener: LoadingStateListener)
        : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * 100 dp plus 48 on Lollipop and later, so 148 dp there. onGlobalLayout converts it to
         * pixels.
         */
        private val thresholdPx = thresholdDp + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0

        private val visibleFrame: Rect = Rect()

        private var keyboardVisible = false

        override fun onGlobalLayout() {
            // Converted on every layout pass with the current display metrics, so density changes
            // are picked up.
            val threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    thresholdPx.toFloat(), parentView.resources.displayMetrics).toInt()

            parentView.getWindowVisibleDisplayFrame(visibleFrame)

            // The keyboard counts as shown once the visible frame shrinks by at least the threshold
            val heightDiff = parentView.rootView.height - (visibleFrame.bottom - visibleFrame.top)

            // For example, a 2000 px root with a visible frame from 0 to 1200 gives a difference
            // of 800. That is at least the threshold, so the keyboard counts as visible.
            val isVisible = heightDiff >= threshold

            // Repeated layout passes with the same result are ignored, so the listener is called
            // only on a change.
            if (isVisible == keyboardVisible) {
                return
            } else {
                keyboardVisible = isVisible
            }

            listener.onKeyboardVisibilityChanged(isVisible)
        }

        companion object {
            private val thresholdDp = 100
        }
    }

    /**
     * Listens on the first child of the window content view. The activity must be present, because
     * a null activity fails the cast.
     */
    private fun attachKeyboardListener(listener: LoadingStateListener) {
        val parentView = (activity?.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val layoutListener = KeyboardVisibilityListener(parentView, listener)
        keyboardParentView = parentView
        keyboardListener = layoutListener
        parentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Used when a load returns no messages. It resets the presenter's items and paging state and
     * tells the adapter to show its empty list.
     */
    private fun resetChannelList() {
        channel_detail_list_rcv.isNestedScrollingEnabled = false
        presenter.initializeItems()
        scrollListener.resetState()
        adapter.showEmptyList()
    }

    /**
     * Compares the price string this property would display with the price text shown now. It is
     * true only if they differ, and false when there is no context. A property with the same price
     * and currency as the current one is therefore not shown again.
     */
    private fun isPropertyChanged(property: ChatProperty): Boolean {
        var priceText = false
        if(context != null){
            priceText = context!!.getString(R.string.message_status_date, priceFormat.format(property.price), property.currency) != metadata_cell_property.findViewById<TextView>(
                R.id.property_price).text.toString()
        }
        return priceText
    }

    /**
     * Null agents never count as changed, and a non-null agent counts as changed only when its
     * name differs from the header text.
     */
    private fun isAgentNameChanged(agent: Participant?): Boolean {
        if (agent != null && agent.name != agent_header_name.text.toString())
            return true
        return false
    }

    /*
     * Property section
     */

    override fun showProperties(properties: List<ChatProperty>) {

        // Picks the first real property, or else the last entry, which is then EMPTY. For example,
        // [EMPTY, P] picks P and [EMPTY, EMPTY] shows the not-found view. An empty list shows the
        // placeholder.
        if (properties.isNotEmpty()) {
            val property = properties.firstOrNull { it != ChatProperty.EMPTY } ?: properties.lastOrNull()
            property?.let {
                if (isPropertyChanged(it)) {
                    if (it == ChatProperty.EMPTY) {
                        showMetadataNotFound()
                    } else {
                        bindProperty(it)
                        showMetadataProperty()
                    }
                }
            }
        } else {
            showMetadataPlaceholder()
        }

    }

    /**
     * Fills the property card from the given property when a context is attached. It binds the
     * images, price, location, type badge, room counts, area and verified ribbon, and makes the
     * card open the property.
     */
    private fun bindProperty(property: ChatProperty) {
        if (context != null) {
            
            val mImagesPager = metadata_cell_property.findViewById<ViewPager>(R.id.property_images)
            val mPriceValue = metadata_cell_property.findViewById<TextView>(R.id.property_price)
            val mLocation = metadata_cell_property.findViewById<TextView>(R.id.property_location_detail)
            val mType = metadata_cell_property.findViewById<TextView>(R.id.property_type)
            val mIcon = metadata_cell_property.findViewById<ImageView>(R.id.property_type_icon)
            val mBedIcon = metadata_cell_property.findViewById<ImageView>(R.id.property_bed_img)
            val mBathIcon = metadata_cell_property.findViewById<ImageView>(R.id.property_bath_img)
            val mBedroomValue = metadata_cell_property.findViewById<TextView>(R.id.property_bed_value)
            val mBathRoomValue = metadata_cell_property.findViewById<TextView>(R.id.property_bath_value)
            val mPropertyArea = metadata_cell_property.findViewById<TextView>(R.id.property_area_value)
            val mRibbon = metadata_cell_property.findViewById<ViewGroup>(R.id.verified_ribbon_container)
            val mIndicator = metadata_cell_property.findViewById<ScrollingPagerIndicator>(R.id.pageIndicatorView)
            metadata_cell_property.findViewById<LottieAnimationView>(R.id.property_save).visibility = View.GONE

            // A property with no images gets one null entry, so the pager still shows a single
            // page.
            val images = property.imagesUrl.toMutableList<String?>()
            if (images.size == 0)
                images.add(null)

            mImagesPager.pageMargin = 8
            val isRtl = context!!.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

            // In right-to-left layouts the images are reversed and the pager starts at the last
            // index. With 4 images it starts at index 3, which holds the first image.
            if (isRtl)
                images.reverse()

            val pagerAdapter = ImagePagerAdapter(property,
                this@AgentConsumerChannelFragment,
                images,
                glideUtils)
            mImagesPager.adapter = pagerAdapter
            mImagesPager.offscreenPageLimit = 3
            mIndicator.attachToPager(mImagesPager)

            if (isRtl) {
                mImagesPager.setCurrentItem(images.size - 1, false)
            }

            pagerAdapter.notifyDataSetChanged()
            // Uses the same format as isPropertyChanged, so later calls can tell whether this
            // property is already shown.
            mPriceValue.text = context!!.getString(R.string.message_status_date, priceFormat.format(property.price), property.currency)
            mLocation.text = property.location
            mType.text = property.type

            // Premium takes priority over featured. A property marked both gets the premium color
            // and crown, and one that is neither hides the icon.
            if (property.isPremium) {
                mType.setTextColor(ContextCompat.getColor(context!!, R.color.colorPremium))
                mIcon.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_crown))
                mIcon.visibility = View.VISIBLE

            } else if (property.isFeatured) {
                mType.setTextColor(ContextCompat.getColor(context!!, R.color.property_details))
                mIcon.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_star))
                mIcon.visibility = View.VISIBLE

            } else {
                mType.setTextColor(ContextCompat.getColor(context!!, R.color.property_details))
                mIcon.visibility = View.GONE
            }

            // An empty or missing bedroom value hides the icon and count and clears the text, so
            // an older value can't show through. The bathroom block does the same.
            if (!property.bedroom.isNullOrEmpty()) {
                mBedIcon.visibility = View.VISIBLE
                mBedroomValue.visibility = View.VISIBLE
                mBedroomValue.text = property.bedroom.toString()
            } else {
                mBedIcon.visibility = View.GONE
                mBedroomValue.visibility = View.GONE
                mBedroomValue.text = ""
            }

            if (!property.bathroom.isNullOrEmpty()) {
                mBathIcon.visibility = View.VISIBLE
                mBathRoomValue.visibility = View.VISIBLE
                mBathRoomValue.text = property.bathroom.toString()
            } else {
                mBathIcon.visibility = View.GONE
                mBathRoomValue.visibility = View.GONE
                mBathRoomValue.text = ""
            }

            // A missing size leaves the area view INVISIBLE rather than GONE, so it keeps its
            // layout space.
            if (!property.size.isNullOrEmpty()) {
                mPropertyArea.visibility = View.VISIBLE
                mPropertyArea.text = property.size
            } else {
                mPropertyArea.visibility = View.INVISIBLE
            }

            mRibbon.visibility = if (property.isVerified) View.VISIBLE else View.GONE

            metadata_cell_property.setOnClickListener {
                onPropertyClicked(property)
            }
        }
    }

    /**
     * Opens a channel for the clicked property, titled with its location. This does nothing unless
     * the host is a base activity.
     */
    override fun onPropertyClicked(property: ChatProperty) {
        baseActivity?.let { activity ->
            chatNavigationManager.launchChannelWithTitle(property.id, property.location, ae.zalbenor.chat.api.model.ChannelType.AGENT_CONSUMER, activity)
        }
    }

    /*
     * Property section end
     */

    /*
     * Participant section
     */

    private fun bindAgent(agent: Participant) {
        // Loads the avatar at the chat cell size and sets the name. The broker line is shown only
        // for an AGENT that is a channel participant with non-null channel info. Consumers, and
        // agents without that info, have it hidden, and other types leave it as it is.
        if(context != null){
            val size = context!!.resources.getDimension(R.dimen.chat_cell_size).toInt()
            glideUtils.load(agent_header_img,
                agent.imageUrl,
                Pair(size, size),
                false)
            agent_header_name.text = agent.name
            when (agent.type) {
                ParticipantType.AGENT -> {
                    agent_header_broker.visibility = View.GONE
                    if (agent is ChannelParticipant) {
                        val channelInfo = agent.channelInfo
                        if (channelInfo != null) {
                            agent_header_broker.text = channelInfo.broker
                            agent_header_broker.visibility = View.VISIBLE
                        }
                    }
                }
                ParticipantType.CONSUMER -> {
                    agent_header_broker.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    /**
     * Shows a non-cancelable exit confirmation. The flag chooses what happens next: from the name
     * dialog, the back key or continue reopens it and exit goes through navigateBack. Without the
     * flag, continue only closes this dialog and exit closes the chat directly.
     */
    private fun showExitDialog(isShownFromNameAlert: Boolean = true) {
        hideKeyboard()

        nameDialog?.cancel()

        // An exit dialog that is already showing is kept, and nothing new is stacked on top of it.
        if (exitDialog?.isShowing == true) {
            if (Timber.treeCount() > 0) {
                Timber.d("Already showing dialog")
            }
            return
        }

        exitDialog?.cancel()

        exitDialog = MaterialDialog(context ?: throw NullPointerException())
        // The dialog is not cancelable, so the back key is handled here. It is consumed and
        // treated like continue, while other keys pass through.
        exitDialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exitDialog?.cancel()
                if (isShownFromNameAlert) {
                    showNameDialog()
                }
                true
            } else {
                false
            }
        }
        exitDialog?.message(R.string.chat_anonymous_flow_content_label)
        exitDialog?.positiveButton(R.string.chat_anonymous_flow_exit_button) {
            exitDialog?.cancel()
            if (isShownFromNameAlert) {
                navigateBack()
            } else {
                chatNavigationManager.closeChat(activity!! as AppCompatActivity)
            }
        }
        exitDialog?.negativeButton(R.string.chat_anonymous_flow_continue_chat_button) {
            exitDialog?.cancel()
            if (isShownFromNameAlert) {
                showNameDialog()
            }
        }
        exitDialog?.setActionButtonEnabled(WhichButton.POSITIVE, true)
        exitDialog?.cancelable(false)
        exitDialog?.show()
    }

    /**
     * Shows the name bottom sheet after logging the name screen. Each call cancels any earlier
     * sheet, so only one exists. Dismissing it without a valid submitted name leads to the exit
     * dialog.
     */
    override fun showNameDialog() {
        presenter.trackScreenEvent(activity, Screen.CHAT_NAME)
        nameDialog?.cancel()
        nameDialog = MaterialDialog(context
            ?: throw NullPointerException(), BottomSheet(LayoutMode.WRAP_CONTENT))

        nameDialog?.run {
            customView(R.layout.dialog_consumer_name)
            cancelOnTouchOutside(false)
            show()

            // The custom view is looked up after show(), and its listeners are then bound to the
            // fields inside it.
            getCustomView().let { dialogLayout ->
                dialogLayout.setOnTouchListener { _, _ -> false }

                val editText = dialogLayout.findViewById<EditText>(R.id.edit_name_capture)
                val cancelButton = dialogLayout.findViewById<View>(R.id.name_actions_clear)
                val cancelChatButton = dialogLayout.findViewById<View>(R.id.cancel_name_dialog)
                val actionButton = dialogLayout.findViewById<View>(R.id.name_dialog_btn)

                actionButton.setOnClickListener {
                    // The name is checked with the presenter's rule again when submitted, not only
                    // in the text watcher, because the button's enabled state may not have been
                    // updated yet.
                    if (presenter.isNameValid(editText.text.toString())) {
                        setConsumerName(editText.text.toString())
                    }
                }
                // Any dismissal, including cancel from showExitDialog, opens the exit dialog
                // unless a name was submitted.
                onDismiss {
                    if (!nameSubmitted) {
                        showExitDialog()
                    }
                }

                cancelChatButton.setOnClickListener {
                    showExitDialog()
                }

                cancelButton.setOnClickListener { editText.text.clear() }

                val nameTextWatcher = object : TextWatcher {
                    // The clear button is shown only while there is text, and the submit button
                    // follows the presenter's validity check on each edit.
                    override fun afterTextChanged(s: Editable?) {
                        if (s != null) {
                            cancelButton.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                            actionButton.isEnabled = presenter.isNameValid(s.toString())
                        }
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                }
                editText.addTextChangedListener(nameTextWatcher)
                // Done with a valid name submits it and returns false, so the keyboard's default
                // action still runs. Any other action, or an invalid name, returns true and is
                // swallowed, so Done does not close the keyboard.
                editText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE && presenter.isNameValid(editText.text.toString())) {
                        setConsumerName(editText.text.toString())
                        false
                    } else {
                        true
                    }
                }

                editText.requestFocus()
            }
        }

    }

    /**
     * The flag must be set before cancel(), because cancelling triggers the onDismiss callback
     * that checks it.
     */
    private fun setConsumerName(username: String) {
        nameSubmitted = true
        presenter.setConsumerName(username)
        nameDialog?.cancel()
    }

    /*
     * Header participant section end
     */

    /*
     * MessageClickListener implementation start
     */

    override fun onMessageClick(message: Message, position: Int) {
        // Tapping a message only hides the keyboard.
        hideKeyboard()
    }

    /*
    * MessageClickListener implementation end
     */

    /*
     * Presenter Callbacks start
     */

    override fun initAdapter(sessionUser: SessionUser, messages: List<Message>) {
        // Replaces any adapter made in setUp with one holding the loaded messages and the real
        // session user, and logs the chat detail screen.
        adapter = ChatListAdapter(activity
            ?: throw NullPointerException(), glideUtils, messages, this, sessionUser)
        channel_detail_list_rcv.adapter = adapter
        presenter.trackScreenEvent(activity, Screen.CHAT_DETAIL)
    }

    /**
     * A null participant shows the placeholder. A participant whose name matches the header is not
     * bound again.
     */
    override fun showParticipant(agent: Participant?) {
        if(agent == null){
            showHeaderPlaceholder()
        } else {
            if (isAgentNameChanged(agent)) {
                bindAgent(agent)
                showHeaderParticipant()
            }
        }
    }

    /**
     * Zero hides the badge and 1 to 99 show the number. Any other count, such as 150, shows "99+".
     */
    override fun updateUnreadBadge(totalUnreadCount: Int) {
        if (totalUnreadCount == 0) {
            badge_icon.visibility = View.GONE
        } else {
            if (totalUnreadCount in 1..99) {
                badge_icon.text = "$totalUnreadCount"
            } else {
                badge_icon.text = "99+"
            }
            badge_icon.visibility = View.VISIBLE
        }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        // The property card is hidden while the keyboard is up only where the isSW300dp resource
        // is true. Otherwise it stays visible.
        metadata_cell.visibility = if (visible && resources.getBoolean(R.bool.isSW300dp)) View.GONE else View.VISIBLE
        refreshList()
    }

    /**
     * An empty name leaves the label as it is. Otherwise the label is built from the string
     * resource and its first characters are bolded.
     */
    override fun showTypingStatus(participantName: String) {
        if (participantName.isNotEmpty()) {
            val text = getString(R.string.chat_is_typing_label, participantName)
            val spannableStringBuilder = SpannableStringBuilder(text)
            // The bold span runs from index 0 over the name's length plus one, so for "Sam" it
            // covers 0 to 4. Only the name is bold when the label text starts with it.
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, participantName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            typing_status.text = spannableStringBuilder
            typing_status.visibility = View.VISIBLE

            // The list follows the typing label only when it already shows position 0, so a user
            // reading older messages is not pulled down.
            if ((channel_detail_list_rcv?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                channel_detail_list_rcv.scrollToPosition(0)
            }
        }
    }

    override fun hideTypingStatus() {
        typing_status.visibility = View.GONE
    }

    override fun showProgress() {
        channel_progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        channel_progress.visibility = View.GONE
    }

    override fun updateMessages(messages: List<Message>) {
        // The adapter gets the new list, then refreshList scrolls to position 0 and redraws.
        adapter.updateList(messages)
        refreshList()
    }

    /**
     * Connectivity, timeout and HTTP errors show the no-connectivity text, SendBird errors show
     * the load error text, and each is then passed to the error handler. Any other error shows the
     * no-connectivity text and goes to the base onError instead of the error handler.
     */
    override fun onError(throwable: Throwable) {
        when (throwable) {
            is NoConnectivityException -> {
                adapter.showErrorLoading(getString(CoreR.string.exception_no_connectivity))
            }
            is SocketTimeoutException, is HttpException -> {
                adapter.showErrorLoading(getString(CoreR.string.exception_no_connectivity))
            }
            is SendBirdException -> {
                adapter.showErrorLoading(getString(R.string.channel_messages_load_error_label))
            }
            else -> {
                adapter.showErrorLoading(getString(CoreR.string.exception_no_connectivity))
                super.onError(throwable)
                return
            }
        }
        getErrorHandler().handle(throwable)
    }

    /**
     * When the connection comes back, the send button again depends on whether the input holds
     * non-blank text.
     */
    override fun showConnected() {
        connection_status.visibility = View.GONE
        button_group_chat_send.isEnabled = edittext_group_chat_message.text.toString().trim().isNotEmpty()
        button_group_chat_send.isClickable = edittext_group_chat_message.text.toString().trim().isNotEmpty()
    }

    /**
     * The connecting, connection-error and no-connection states all show the banner and disable
     * sending. The last two use the same text and color.
     */
    override fun showConnecting() {
        connection_status.text = getString(R.string.connection_status_connecting_label)
        if(context != null){
            connection_status.background =
                ContextCompat.getDrawable(context!!, R.color.connection_status_connecting)
        }
        connection_status.visibility = View.VISIBLE
        button_group_chat_send.isEnabled = false
        button_group_chat_send.isClickable = false
    }

    override fun showConnectionError() {
        connection_status.text = getString(R.string.connection_status_no_connection_label)
        if(context != null){
            connection_status.background = ContextCompat.getDrawable(context!!, R.color.connection_status_error)
        }
        connection_status.visibility = View.VISIBLE
        button_group_chat_send.isEnabled = false
        button_group_chat_send.isClickable = false
    }

    override fun showNoConnection() {
        connection_status.text = getString(R.string.connection_status_no_connection_label)
        if(context != null){
            connection_status.background = ContextCompat.getDrawable(context!!, R.color.connection_status_error)
        }
        connection_status.visibility = View.VISIBLE
        button_group_chat_send.isEnabled = false
        button_group_chat_send.isClickable = false
    }

    /**
     * Only acts when the adapter has items. It scrolls to position 0, the bottom in this reversed
     * layout, and redraws everything.
     */
    override fun refreshList() {
        if (adapter.itemCount > 0) {
            channel_detail_list_rcv.scrollToPosition(0)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Skips the request while the presenter has a query running, unless forced. A reset shows the
     * shimmer and resets paging before loading.
     */
    override fun loadMessages(reset: Boolean, force: Boolean) {
        if(!presenter.isQueryInProgress || force) {
            if (reset) {
                adapter.showShimmer()
                scrollListener.resetState()
                presenter.initializeItems()
            }
            // The previous load is disposed first, so only this request's result reaches the list.
            messageDisposable?.dispose()
            messageDisposable = presenter.loadMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { messages ->
                    if (messages.isEmpty()) {
                        resetChannelList()
                    } else {
                        updateMessages(messages)
                    }
                }, Consumer { e -> onError(e) })
        }
    }

    /*
     * Presenter Callbacks end
     */

    override fun onStart() {
        // The input field is attached to the base class while the screen is started and detached
        // in onStop, so the two calls stay paired.
        super.onStart()

        edittext_group_chat_message.let { attachInputField(it) }
    }

    override fun onStop() {
        super.onStop()

        edittext_group_chat_message.let { detachInputField(it) }
    }

    /**
     * Has the same rule as the back icon in setUp: without a channel id the exit dialog decides,
     * and otherwise the chat closes at once.
     */
    fun handleBackNavigation() {
        if (presenter.channelId == null) {
            showExitDialog(false)
        } else {
            chatNavigationManager.closeChat(activity!! as AppCompatActivity)
        }
    }

    override fun onResume() {
        super.onResume()

        // Redraws the list on resume so it shows position 0 with current data.
        refreshList()
    }

    companion object {

        /**
         * Opens an existing channel, so handleBackNavigation closes the chat without asking.
         */
        fun createWithChannel(channelId: String): AgentConsumerChannelFragment {
            val chatFragment = AgentConsumerChannelFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_CHANNEL", channelId)
            chatFragment.arguments = bundle

            return chatFragment
        }

        /**
         * Starts from a participant and a property with no channel id, so leaving first shows the
         * exit dialog.
         */
        fun createWithParticipant(participantId: String, propertyId: String): AgentConsumerChannelFragment {
            val chatFragment = AgentConsumerChannelFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_PARTICIPANT", participantId)
            bundle.putString("EXTRA_PROPERTY", propertyId)
            chatFragment.arguments = bundle

            return chatFragment
        }
    }
}
