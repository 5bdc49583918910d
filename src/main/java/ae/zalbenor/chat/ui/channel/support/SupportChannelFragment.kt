package ae.zalbenor.chat.ui.channel.support

import ae.zalbenor.chat.R
import ae.zalbenor.chat.api.model.ChannelParticipant
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.IdentifiedParticipant
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.chat.api.model.ParticipantType
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.config.tracking.ChatLauncher
import ae.zalbenor.chat.marker.ChatMarker
import ae.zalbenor.chat.ui.utils.ChatListAdapter
import ae.zalbenor.chat.ui.utils.PaginationScrollListener
import ae.zalbenor.common.exception.NoConnectivityException
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.ui.base.BaseFragment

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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.sendbird.android.SendBirdException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_support_channel.*

import retrofit2.HttpException

class SupportChannelFragment : BaseFragment(), SupportChannelView, ChatListAdapter.MessageClickListener,
    SupportChannelCallbacks,
    SupportChannelMarker, ChatMarker {

    @Inject
    lateinit var presenter: SupportChannelMvpPresenter<SupportChannelView>

    @Inject
    lateinit var glideUtils: GlideUtils

    @Inject
    lateinit var chatNavigationManager: ChatLauncher

    @Inject
    lateinit var sessionService: SessionApi

    private var messagesSubscription: Disposable? = null
    private lateinit var adapter: ChatListAdapter
    private lateinit var scrollListener: PaginationScrollListener
    private var disposables: CompositeDisposable = CompositeDisposable()
    private var keyboardView: View? = null
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_support_channel, container, false)

        /* Setup */
        presenter.onAttach(this)
        // Prefers baseActivity and falls back to the compat activity, so the action bar is hidden
        // whichever one is available.
        if (baseActivity != null) {
            baseActivity!!.supportActionBar?.hide()
        } else if (getCompatActivity() != null) {
            getCompatActivity()!!.supportActionBar?.hide()
        }

        /* Params */

        if (arguments != null) {
            // Must use the same key that newInstance writes; without arguments no channel id is
            // set.
            presenter.setChannelId(arguments!!.getString("EXTRA_CHANNEL"))
        }

        return view
    }

    override fun onDestroyView() {
        presenter.onDetach()
        disposables.clear()
        keyboardView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        keyboardView = null
        keyboardListener = null
        messagesSubscription?.dispose()
        super.onDestroyView()
    }

    /**
     * Connectivity, timeout and HTTP errors share the no-connectivity label and SendBird errors
     * get the load error label; both then reach the error handler.
     */
    override fun onError(throwable: Throwable) {
        when (throwable) {
            is NoConnectivityException, is SocketTimeoutException, is HttpException -> {
                adapter.showErrorLoading(getString(ae.zalbenor.common.R.string.exception_no_connectivity))
            }
            is SendBirdException -> {
                adapter.showErrorLoading(getString(R.string.channel_messages_load_error_label))
            }
            else -> {
                // Any other error also shows the no-connectivity label but goes only to
                // super.onError, skipping the error handler below.
                adapter.showErrorLoading(getString(ae.zalbenor.common.R.string.exception_no_connectivity))
                super.onError(throwable)
                return
            }
        }

        getErrorHandler().handle(throwable)
    }

    override fun onResume() {
        super.onResume()
        // Every resume scrolls back to the newest position and redraws the list.
        refreshList()
    }

    override fun setUp(view: View) {
        /* Disable send button */
        button_group_chat_send.isEnabled = false
        button_group_chat_send.isClickable = false

        /* Watch soft keyboard visibility */
        addKeyboardListener(this)

        back_icon_channel.setOnClickListener {
            chatNavigationManager.closeChat(activity!! as AppCompatActivity)
        }

        /* Session Adapter */
        disposables.add(sessionService.getOrFetchSessionUser().observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // The adapter exists only after the session refresh emits; the error consumer
                    // below is the only handling when it fails, and no adapter is built then.
                    adapter = ChatListAdapter(
                            activity!!, glideUtils, ArrayList(), this@SupportChannelFragment, it)
                    channel_detail_list_rcv.adapter = adapter
                },
                Consumer { e -> timber.log.Timber.e(e) })
        )

        /* Linear Manager */
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        scrollListener = object : PaginationScrollListener() {

            override fun onLoadMore() {
                if (presenter.hasMoreItems()) {
                    refreshMessages(false)
                }
            }
        }

        /* Text change listener */
        edittext_group_chat_message.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Send button and typing state follow whether the trimmed text is non-empty;
                // updateTyping is called on every edit, not only on change.
                if (editable.trim().isEmpty()) {
                    button_group_chat_send.isEnabled = false
                    button_group_chat_send.isClickable = false
                    presenter.updateTyping(false)
                } else {
                    button_group_chat_send.isEnabled = true
                    button_group_chat_send.isClickable = true
                    presenter.updateTyping(true)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })

        /* Send button listener */
        button_group_chat_send.setOnClickListener {
            val message = edittext_group_chat_message.text.toString()
            // Whitespace-only input is neither sent nor cleared from the field; the sent text is
            // trimmed.
            if (message.trim().isNotEmpty()) {
                presenter.sendTextMessage(message.trim(), adapter.countUserMessages())
                edittext_group_chat_message.setText("")
            }
        }

        /* Recycler view */
        linearLayoutManager.setReverseLayout(true)
        linearLayoutManager.setStackFromEnd(true)
        channel_detail_list_rcv.setHasFixedSize(true)
        channel_detail_list_rcv.layoutManager = linearLayoutManager
        channel_detail_list_rcv.addOnScrollListener(scrollListener)

        /* Connection Status */
        connection_status.setOnClickListener {
            // Only NOT_AVAILABLE and OFFLINE trigger a reconnect; taps in any other state, or with
            // no status, do nothing.
            val connectionStatus = presenter.connectionStatus

            connectionStatus?.apply {
                when (this) {
                    ConnectionStatus.NOT_AVAILABLE, ConnectionStatus.OFFLINE -> {
                        presenter.reconnect()
                    }
                    else -> {
                    }
                }
            }
        }

        /* Execute */
        presenter.setUp()

    }

    override fun showConnectedState() {
        connection_status.visibility = View.GONE

        /* Enable send button */
        button_group_chat_send.isEnabled = edittext_group_chat_message.text.toString().trim().isNotEmpty()
        button_group_chat_send.isClickable = edittext_group_chat_message.text.toString().trim().isNotEmpty()

        /* Enable edit text */
        edittext_group_chat_message.isEnabled = true
    }

    override fun showConnectingState() {
        connection_status.text = getString(R.string.connection_status_connecting_label)

        /* Set status UI if context is not null */
        context?.apply {
            connection_status.background = ContextCompat.getDrawable(
                    this, R.color.connection_status_connecting)
        }

        connection_status.visibility = View.VISIBLE

        /* Disable send button */
        button_group_chat_send.isEnabled = false
        button_group_chat_send.isClickable = false

        /* Disable edit text */
        edittext_group_chat_message.isEnabled = false
    }

    override fun showOfflineState() {
        connection_status.text = getString(R.string.connection_status_no_connection_label)

        /* Set status UI if context is not null */
        context?.apply {
            connection_status.background = ContextCompat.getDrawable(
                    this, R.color.connection_status_error)
        }

        connection_status.visibility = View.VISIBLE

        /* Disable send button */
        button_group_chat_send.isEnabled = false
        button_group_chat_send.isClickable = false

        /* Disable edit text */
        edittext_group_chat_message.isEnabled = false
    }

    /**
     * Renders the same UI as showOfflineState.
     */
    override fun showNoConnection() {
        connection_status.text = getString(R.string.connection_status_no_connection_label)

        context?.apply {
            connection_status.background = ContextCompat.getDrawable(
                    this, R.color.connection_status_error)
        }

        connection_status.visibility = View.VISIBLE

        /* Disable send button */
        button_group_chat_send.isEnabled = false
        button_group_chat_send.isClickable = false

        /* Disable edit text */
        edittext_group_chat_message.isEnabled = false
    }

    override fun showMessages(messages: List<Message>) {
        if (!::adapter.isInitialized) return
        adapter.updateList(messages)
        refreshList()
    }

    override fun showTypingIndicator(participantName: String) {
        // An empty name leaves the indicator as it is; it is not hidden here.
        if (participantName.isNotEmpty()) {
            val string = getString(R.string.chat_is_typing_label, participantName)
            val span = SpannableStringBuilder(string)
            // The bold range is the name plus one more character, so the label format must begin
            // with the participant name; for "Sam" the span covers indices 0 until 4.
            span.setSpan(StyleSpan(Typeface.BOLD), 0, participantName.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            typing_status.text = span
            typing_status.visibility = View.VISIBLE

            if ((channel_detail_list_rcv.layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition() == 0) {
                channel_detail_list_rcv.scrollToPosition(0)
            }
        }
    }

    override fun hideTypingIndicator() {
        typing_status.visibility = View.GONE
    }

    override fun refreshList() {
        // With no adapter yet or an empty one nothing is scrolled or redrawn.
        if (::adapter.isInitialized && adapter.itemCount > 0) {

            channel_detail_list_rcv.scrollToPosition(0)
            adapter.notifyDataSetChanged()
        }
    }

    override fun refreshMessages(showLoading: Boolean, force: Boolean) {
        // A load starts only when no query is running, unless force skips that check.
        if (!presenter.isQueryInProgress || force) {

            // A loading load restarts pagination and the presenter's items before fetching, so
            // results replace the list instead of extending it.
            if (showLoading) {
                adapter.showShimmer()
                scrollListener.resetState()
                presenter.initializeItems()
            }

            // Dropping the previous subscription keeps results from an older load from reaching
            // the list after a newer one has started.
            messagesSubscription?.dispose()
            messagesSubscription = presenter.loadMessages()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { messages -> if (messages.isEmpty()) resetMessageList() else showMessages(messages) },
                            { error -> onError(error) }
                    )
        }
    }

    override fun setLoading(loading: Boolean) {
        refreshList()
    }

    override fun setUnreadBadge(count: Int) {

        if (count == 0) {
            badge_icon.visibility = View.GONE
        } else {
            // Counts from 1 to 99 show as digits; 150 shows as "99+".
            badge_icon.text = if ((1..99).contains(count)) count.toString() else "99+"
            badge_icon.visibility = View.VISIBLE
        }

    }

    override fun onMessageClick(message: Message, position: Int) {
        hideKeyboard()
    }


    /* Participant Header */

    override fun updateParticipantHeader(participant: Participant?) {

        if (participant == null) {
            hideParticipantHeader()
        } else {
            // The header is rebound only when the name differs from the displayed one; a change of
            // image or subtitle alone is not shown.
            if (isParticipantNameChanged(participant)) {
                bindParticipantHeader(participant)
                showParticipantHeader()
            }
        }
    }

    private fun showParticipantHeader() {

        if (header_participant_placeholder.isShimmerStarted()) {
            header_participant_placeholder.stopShimmer()
        }

        /* Animate in */
        header_participant.alpha = 0F
        header_participant.visibility = View.VISIBLE
        header_participant
                .animate()
                .alpha(1F)
                .setDuration(400)
                .setListener(null)

        /* Animate out */
        header_participant_placeholder
                .animate()
                .alpha(0F)
                .setDuration(400)
                .setListener(null)


        header_participant_placeholder.visibility = View.GONE
    }

    private fun hideParticipantHeader() {
        header_participant_placeholder.alpha = 0F
        header_participant_placeholder.visibility = View.VISIBLE
        header_participant_placeholder
                .animate()
                .alpha(1F)
                .setDuration(400)
                .setListener(null)

        header_participant
                .animate()
                .alpha(0F)
                .setDuration(400)
                .setListener(null)
        header_participant.visibility = View.GONE

        header_participant_placeholder.startShimmer()
    }

    private fun bindParticipantHeader(participant: Participant) {
        // Nothing is bound while the fragment has no context.
        context?.let { context ->

            val size = context.resources.getDimension(R.dimen.chat_cell_size).toInt()

            glideUtils.loadImage(
                    participant_header_img,
                    participant.imageUrl,
                    Pair(size, size),
                    false
            )

            /* Name */
            participant_header_name.text = participant.name

            /* Subtitle */
            when (participant.type) {
                ParticipantType.AGENT -> {
                    // Hidden first so the subtitle stays hidden unless the participant is a
                    // ChannelParticipant with channel info, whose broker is then shown.
                    participant_header_subtitle.visibility = View.GONE
                    val channelParticipant = (participant as? ChannelParticipant)
                    channelParticipant?.channelInfo?.apply {
                        participant_header_subtitle.text = broker
                        participant_header_subtitle.visibility = View.VISIBLE
                    }
                }
                ParticipantType.SUPPORT -> {
                    // Shown only for an IdentifiedParticipant, using its key as the subtitle.
                    participant_header_subtitle.visibility = View.GONE
                    (participant as? IdentifiedParticipant)?.also {
                        participant_header_subtitle.text = it.key
                        participant_header_subtitle.visibility = View.VISIBLE
                    }
                }
                ParticipantType.CONSUMER -> {
                    participant_header_subtitle.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null participant counts as unchanged.
     */
    private fun isParticipantNameChanged(participant: Participant?): Boolean {
        participant?.apply {
            if (name != participant_header_name.text.toString()) {
                return true
            }
        }

        return false
    }

    private fun addKeyboardListener(callbacks: SupportChannelCallbacks) {
        // Watches the first child of the activity content frame, so its root view height can be
        // compared with the visible window frame.
        val activityRoot = activity?.findViewById<View>(
                android.R.id.content) as ViewGroup
        val contentView = activityRoot.getChildAt(0)
        val listener = GlobalLayoutDetector(contentView, callbacks)
        keyboardView = contentView
        keyboardListener = listener
        contentView
                .viewTreeObserver
                .addOnGlobalLayoutListener(
                        listener
                )
    }

    private fun resetMessageList() {
        // Resets paging state along with the list so the next scroll starts from the first page.
        channel_detail_list_rcv.setNestedScrollingEnabled(false)
        presenter.initializeItems()
        scrollListener.resetState()
        adapter.showEmptyList()
    }

    companion object Factory {
        fun newInstance(channelId: String): SupportChannelFragment {
            val args = Bundle()
            // Stored under the key read back in onCreateView.
            args.putString("EXTRA_CHANNEL", channelId)

            val fragment = SupportChannelFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This class helps to discover the on-screen vertical space and basically tell if a
     * soft keyboard is present.
     */
    class GlobalLayoutDetector(
            private val parentView: View,
            private val callback: SupportChannelCallbacks
    ) :
            ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * We will have to save our last known state.
         */
        private var keyboardVisible = false

        /**
         * Runs on every layout pass of the content view, so it compares against the last reported
         * state and only calls back when keyboard visibility flips.
         */
        override fun onGlobalLayout() {

            // This is the new layout rectangle.
            val visibleFrame = Rect()
            this.parentView.getWindowVisibleDisplayFrame(visibleFrame)

            // We want to bubble things that have some pretty low pixel
            // value representing the keyboard changed state.
            val delta = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0) + CHANGE_THRESHOLD_DP
            // Converted to pixels for the current density, so 148 dp at density 3.0 gives 444 px.
            val minDeltaPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, delta.toFloat(), this.parentView.resources.getDisplayMetrics()).toInt()
            val rootHeight = this.parentView.rootView.height
            // Height of the root view that falls outside the visible window frame; a 2400 px root
            // with a 1500 px visible frame gives 900, which counts as visible against 444 px.
            val hiddenRootHeight = rootHeight - (visibleFrame.bottom - visibleFrame.top)
            val isVisible = hiddenRootHeight >= minDeltaPixels

            if (isVisible == this.keyboardVisible) {
                return
            }

            this.keyboardVisible = isVisible

            // Tell the callback the state changed.
            callback.setLoading(isVisible)
        }

        companion object {

            /**
             * Threshold to apply when making a delta so that we don't bubble unless it's a reasonable amount.
             */
            private val CHANGE_THRESHOLD_DP = 100
        }

    }
}
