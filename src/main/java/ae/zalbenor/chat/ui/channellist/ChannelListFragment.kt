/*
 * Shows the user's chat channels in a scrolling list, with a status banner above it for the
 * connection state. The presenter is attached when the view is created and detached when the view
 * is destroyed. setUp wires the adapter, the paging scroll listener and the banner click.
 * loadContent asks the presenter for data on the io scheduler and observes the result on the main
 * thread. The presenter pushes results back through showItems, updateChannel and the connection
 * callbacks, while failures reach onError and end as an error row in the adapter.
 */
package ae.zalbenor.chat.ui.channellist

import ae.zalbenor.chat.R
import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.chat.ui.utils.ChannelListAdapter
import ae.zalbenor.chat.ui.utils.delegate.ChannelBetaViewDelegate
import ae.zalbenor.chat.ui.utils.delegate.ChannelErrorLoadingDelegate
import ae.zalbenor.chat.ui.utils.delegate.PlaceholderDecoration
import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.config.tracking.ChatLauncher
import ae.zalbenor.common.exception.NoConnectivityException
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.common.ui.utils.EndlessScrollListener

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.sendbird.android.SendBirdException

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_channel_list.*

import retrofit2.HttpException

class ChannelListFragment : BaseFragment(), ChannelListView, ChannelListAdapter.ChannelClickListener,
    ChannelErrorLoadingDelegate.ErrorListener, ChannelBetaViewDelegate.BetaListener {

    /**
     * Created in setUp, and showEmptyState and loadContent both reset it, so neither may run
     * before setUp.
     */
    private lateinit var scrollListener: EndlessScrollListener
    private lateinit var adapter: ChannelListAdapter
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    @Inject lateinit var presenter: ChannelListMvpPresenter<ChannelListView>
    @Inject lateinit var glideUtils: GlideUtils
    @Inject lateinit var chatNavigationManager: ChatLauncher
    @Inject lateinit var sessionService: SessionApi
    @Inject lateinit var configuration: ChatConfiguration
    /**
     * Holds only the latest load. loadContent disposes the previous one before starting another,
     * so at most one load result reaches the view at a time.
     */
    private var loadDisposable: Disposable? = null

    override fun setTitle(title: String) {}
    override fun setTitleVisible(visible: Boolean) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_channel_list, container, false)

        // The tab argument is read but not used
        if (arguments != null) {
            arguments!!.getInt(EXTRA_TAB)
        }

        presenter.onAttach(this)
        return view
    }

    /**
     * The presenter is detached first, then the shared disposables and any in-flight load are
     * disposed, so no load result arrives after the views are gone.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        disposables.dispose()
        loadDisposable?.dispose()
        super.onDestroyView()
    }

    override fun setUp(view: View) {
        setTitle(getString(R.string.channel_list_title_label))
        // The !! needs the arguments that newInstance always sets; a fragment built any other way
        // fails here.
        val args = arguments!!
        setTitleVisible(!args.getBoolean(EXTRA_HIDE_TITLE))

        // A tap retries only when the status is NOT_AVAILABLE or OFFLINE; a null status or any
        // other value does nothing.
        connection_status.setOnClickListener { v: View? ->
            presenter.connectionStatus?.let {
                when (it) {
                    ConnectionStatus.NOT_AVAILABLE, ConnectionStatus.OFFLINE -> presenter.reconnect()
                    else -> Unit
                }
            }
        }

        scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore() {
                presenter.isQueryInProgress()
            }

            // Loads the next page with reset = false, which keeps the current items and progress
            // state, and only when the presenter still reports more items.
            override fun onLoadMoreReset() {
                if (presenter.hasMoreItems()) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("LoadMore")
                    }
                    loadContent(false)
                }
            }
        }


        val context = activity!!
        val items = ArrayList<MessageUiMarker>()
        // The id is read from the presenter on every access, so the adapter sees the value that
        // initialize stores after the session user is fetched.
        val provider = object : ChannelListAdapter.SessionUserProvider {
            override val sessionUserId: String get() = presenter.sessionUserId
        }
        adapter = ChannelListAdapter(
            context,
            glideUtils,
            items,
            provider,
            configuration,
            this,
            this,
            this
        )

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        chat_list_rcv.adapter = adapter
        chat_list_rcv.setHasFixedSize(true)
        chat_list_rcv.layoutManager = layoutManager
        chat_list_rcv.addOnScrollListener(scrollListener)

        setupBetaMessage()
    }

    private fun setupBetaMessage() {
        // The beta banner text and its placeholder decoration are added only when the list view
        // exists and the configuration is enabled.
        if (chat_list_rcv != null) {
            if (configuration.isEnabled()) {
                beta_message.text = getString(
                    R.string.channel_list_beta_message_1_label
                ) + " " + getString(R.string.channel_list_beta_message_1_button)
                chat_list_rcv.addItemDecoration(
                    PlaceholderDecoration(placeholder_beta, this, beta_message)
                )
            }
        }
    }

    override fun showOffline() {
        // Animates the list's bounds as the banner appears, and likewise in showConnecting and
        // showOnline.
        TransitionManager.beginDelayedTransition(channel_list, ChangeBounds())
        connection_status.text = getString(R.string.connection_status_no_connection_label)
        connection_status.setBackgroundColor(
            ContextCompat.getColor(activity!!, R.color.connection_status_error)
        )
        connection_status.visibility = View.VISIBLE
    }

    override fun showConnecting() {
        TransitionManager.beginDelayedTransition(channel_list, ChangeBounds())
        connection_status.text = getString(R.string.connection_status_connecting_label)
        connection_status.setBackgroundColor(
            ContextCompat.getColor(activity!!, R.color.connection_status_connecting)
        )
        connection_status.visibility = View.VISIBLE
    }

    override fun showOnline() {
        TransitionManager.beginDelayedTransition(channel_list, ChangeBounds())
        connection_status.visibility = View.GONE
    }

    /**
     * Connectivity, timeout and HTTP failures show the no-connectivity text, and chat SDK failures
     * show the load-error text; all of these then go to the error handler. Any other throwable
     * shows the no-connectivity text and goes to the base class's onError instead of the error
     * handler.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is NoConnectivityException) {
            adapter.showErrorLoading(getString(ae.zalbenor.common.R.string.exception_no_connectivity))
        } else if (throwable is SocketTimeoutException || throwable is HttpException) {
            adapter.showErrorLoading(getString(ae.zalbenor.common.R.string.exception_no_connectivity))
        } else if (throwable is SendBirdException) {
            adapter.showErrorLoading(getString(R.string.channel_messages_load_error_label))
        } else {
            adapter.showErrorLoading(getString(ae.zalbenor.common.R.string.exception_no_connectivity))
            super.onError(throwable)
            return
        }
        getErrorHandler().handle(throwable)
    }

    override fun showItems(itemsList: List<MessageUiMarker>) {
        hideProgress()
        if (timber.log.Timber.treeCount() > 0) {
            timber.log.Timber.d(" showContent of ${itemsList.size} items")
        }

        // An empty result resets the presenter's items and the scroll listener so that paging
        // starts over, and it shows the empty state instead of updating the list.
        if (itemsList.isEmpty()) {
            showEmptyState()
            return
        }

        adapter.updateList(itemsList)
    }

    private fun showEmptyState() {
        presenter.initializeItems()
        scrollListener.reset()
        adapter.showEmptyListWithBeta(getString(R.string.channel_list_empty_state_label))
    }

    override fun updateChannel(channel: Channel) {
        adapter.updateChannel(channel)
    }

    override fun updateChannelMeta(channel: Channel) {
        adapter.updateChannel(channel)
    }

    /**
     * The progress view's visibility acts as the guard. The not-touchable flag is set only on the
     * change from GONE to VISIBLE, so repeated calls do not stack, and hideProgress clears the
     * flag only on the reverse change.
     */
    override fun showConnectionProgress() {
        if (channel_list_progress.visibility == View.GONE) {
            channel_list_progress.visibility = View.VISIBLE
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    override fun showNotAvailable() {
        hideProgress()

        adapter.showErrorLoading(getString(R.string.channel_messages_load_error_label))
    }

    override fun onRetryRequested() {
        if (timber.log.Timber.treeCount() > 0) {
            timber.log.Timber.d("onRetryButtonClicked")
        }
        loadContent(false)
    }

    /**
     * Skips the call while a query runs unless forceRefresh is set. With reset it shows the
     * blocking progress and clears paging and presenter items first. Example: loadContent(true,
     * false) during a running query does nothing, while loadContent(true, true) disposes that
     * query and starts over.
     */
    override fun loadContent(reset: Boolean, forceRefresh: Boolean) {
        if (!presenter.isQueryInProgress() || forceRefresh) {
            if (reset) {
                showConnectionProgress()
                scrollListener.reset()
                presenter.initializeItems()
            }
            loadDisposable?.dispose()
            loadDisposable = presenter.loadData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { this.hideProgress() }
                .subscribe({
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d(" loadContent complete ")
                    }
                }, this::onError)
        }
    }

    /**
     * Fetches the session user only when the presenter reports an initial connection, and stores
     * the user's id in the presenter. Errors are logged and still reach the caller through the
     * returned Completable; otherwise it completes at once. Nothing runs until the caller
     * subscribes.
     */
    fun initialize(): Completable {
        return if (presenter.initialConnection()) {
            sessionService.getOrFetchSessionUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { user: SessionUser -> presenter.sessionUserId = user.id }
                .doOnError { e: Throwable? -> timber.log.Timber.e(e) }
                .ignoreElement()
        } else Completable.complete()
    }

    private fun hideProgress() {
        if (channel_list_progress.visibility == View.VISIBLE) {
            channel_list_progress.visibility = View.GONE
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun onLinkClick() {
        if (timber.log.Timber.treeCount() > 0) {
            timber.log.Timber.d("onBetaViewClicked")
        }
        // Show a send feedback email view
        val email = "support@mail.example"
        // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps, and the recipient
        // and subject are passed as extras.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.feedback_email_title)
        )
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.feedback_email_title)
            )
        )
    }

    /**
     * Launches from baseActivity when it exists; otherwise it falls back to the host activity, and
     * it does nothing if both are null.
     */
    override fun onChannelClick(channel: Channel, position: Int) {
        if (baseActivity != null) {
            chatNavigationManager.launchChannel(
                channel.id,
                channel.type,
                baseActivity!!
            )
            return
        } else if (getHostActivity() != null) {
            chatNavigationManager.launchChannel(
                channel.id,
                channel.type,
                getHostActivity()!!
            )
        }
    }

    companion object {
        private const val EXTRA_TAB = "EXTRA_TAB"
        private const val EXTRA_HIDE_TITLE = "EXTRA_HIDE_TITLE"
        /**
         * Builds the arguments bundle that setUp reads with !!, so fragments should come from this
         * factory rather than the constructor.
         */
        fun newInstance(tab: Int, hideTitle: Boolean): ChannelListFragment {
            val fragmentFirst = ChannelListFragment()
            val args = Bundle()
            args.putInt(EXTRA_TAB, tab)
            args.putBoolean(EXTRA_HIDE_TITLE, hideTitle)
            fragmentFirst.arguments = args
            return fragmentFirst
        }
    }
}
