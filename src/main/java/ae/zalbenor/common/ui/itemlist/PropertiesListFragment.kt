/*
 * Shows a paged list of properties and passes every user action to an injected presenter.
 * onCreateView attaches the presenter and hands it whatever filters, preloaded items, title,
 * screen role and search type the arguments carry. setUp then builds the adapter, the endless
 * scroll listener and the RecyclerView, and loads the first page. loadProperties fetches on the io
 * scheduler and delivers on the main thread, and failures become an error row whose retry loads
 * again. Every subscription goes into compositeDisposable, which onDestroyView disposes together
 * with detaching the presenter.
 */
package ae.zalbenor.common.ui.itemlist

import ae.zalbenor.common.exception.NoConnectivityException
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.repository.api.ConfigurationRepository
import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.ui.adapter.PropertiesListAdapter
import ae.zalbenor.common.ui.adapter.delegate.PropertyAdapterDelegate
import ae.zalbenor.common.ui.adapter.delegate.PropertyErrorLoadingDelegate
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.common.ui.utils.EndlessScrollListener
import ae.zalbenor.manager.R.layout as Layout
import ae.zalbenor.colors.ResourceIds
import ae.zalbenor.manager.R.string as StringIds
import ae.zalbenor.di.navigation.NavigationManager
import ae.zalbenor.model.Entity
import ae.zalbenor.model.Property2
import ae.zalbenor.model.SearchFilters
import ae.zalbenor.model.SearchType

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException

import javax.inject.Inject

import retrofit2.HttpException

/**
 * Acts as the presenter's view, as the adapter's listener for property rows, and as the listener
 * for the retry row of the error state.
 */
public class PropertiesListFragment :
    BaseFragment(),
    PropertiesListView,
    PropertyAdapterDelegate.PropertyDelegateListener,
    PropertyErrorLoadingDelegate.ErrorRetryListener {
    private val screenTitle = ""

    @Inject
    lateinit var presenter: PropertiesListMvpPresenter<PropertiesListView>

    @Inject
    lateinit var glideUtils: GlideUtils

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var properRepository: PropertyRepository

    override fun getScreenTitle(): String = screenTitle

    /**
     * These three are assigned only in setUp, so any call that uses them before setUp runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PropertiesListAdapter
    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var scrollListener: EndlessScrollListener

    override fun onPropertyDisplayed(
        item: Property2,
        position: Int,
    ) {
        presenter.propertyDisplayed(item, position)
    }

    /**
     * Persists the saved flag and then fetches the user's property ids. The ids are only logged,
     * and a failure in either step goes to onError.
     */
    override fun onPropertySaveClicked(
        item: Property2,
        isSaved: Boolean,
    ) {
        val d =
            presenter.updatePropertyStatus(item, isSaved)
                .subscribeOn(Schedulers.io())
                .andThen(presenter.getUserPropertiesId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    timber.log.Timber.d("Saved")
                }, {
                    timber.log.Timber.e(it, "Error in ae.zalbenor.search.ui.searchlist#onPropertySaveClicked ")
                    onError(it)
                })
        compositeDisposable.add(d)
    }

    override fun onPropertyClicked(
        item: Property2,
        position: Int,
    ) {
        presenter.propertyClicked(item, position)
        navigateToProperty(item)
    }

    /**
     * Returns at once while the presenter reports a query in flight, so scroll and retry events
     * cannot start overlapping requests. With scrollToTop set, it shows the shimmer placeholder
     * and resets both the scroll listener and the presenter's items before fetching, which starts
     * the list over.
     */
    public fun loadProperties(scrollToTop: Boolean) {
        if (presenter.isQueryInProgress()) {
            return
        }
        if (scrollToTop) {
            adapter.showShimmer()
            scrollListener.reset()
            presenter.initializeItems()
        }
        val d =
            presenter.getItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any empty result, including a later page, clears the list through resetList
                    // instead of appending.
                    if (it.isEmpty()) resetList() else updateAdapter(it)
                }, {
                    onError(it)
                })

        compositeDisposable.add(d)
    }

    /**
     * Retries without resetting, so it asks the presenter for the next items from its current
     * state.
     */
    override fun onRetryClicked() {
        loadProperties(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(Layout.fragment_generic_properties, container, false)
        // Attaches first so that the setters below act on a presenter already bound to this view.
        presenter.onAttach(this)
        (baseActivity ?: getHostActivity())?.supportActionBar?.title = getScreenTitle()

        arguments?.getParcelable<SearchFilters>("EXTRA_SEARCH_FILTER")?.let {
            presenter.setSearchFilters(it)
        }

        arguments?.getParcelableArrayList<Property2>("EXTRA_PROPERTIES")?.let {
            presenter.setItems(it)
        }

        arguments?.getString("EXTRA_TITLE")?.let {
            presenter.setViewTitle(it)
        }

        arguments?.getString("EXTRA_SCREEN_ROLE")?.let {
            presenter.setScreenRole(it)
        }

        arguments?.getString("EXTRA_SEARCH_TYPE")?.let {
            // SearchType.valueOf throws IllegalArgumentException if the string matches no enum
            // constant.
            presenter.setSearchType(SearchType.valueOf(it))
        }

        (activity as AppCompatActivity).supportActionBar!!.hide()

        return view
    }

    /**
     * Detaches and disposes before super so that no pending result reaches a view that is going
     * away. A disposed CompositeDisposable disposes anything added later, and setUp creates a
     * fresh one.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    /**
     * No-connectivity errors get their own message, while timeouts and HTTP errors share the
     * search-error message. Both kinds reach the analytics tracker. Any other throwable shows the
     * same search-error row, is passed to super.onError, and returns before tracking.
     */
    override fun onError(throwable: Throwable) {
        when (throwable) {
            is NoConnectivityException -> adapter.showErrorLoading(getString(StringIds.exception_no_connectivity))
            is SocketTimeoutException, is HttpException -> adapter.showErrorLoading(getString(StringIds.exception_search_error))
            else -> {
                adapter.showErrorLoading(getString(StringIds.exception_search_error))
                super.onError(throwable)
                return
            }
        }
        getAnalyticsTracker().trackError(throwable)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on each resume, so visible items redraw from the adapter's current
        // data.
        adapter.notifyDataSetChanged()
    }

    override fun setUp(view: View) {
        compositeDisposable = CompositeDisposable()
        // This fragment is passed twice, once as the property-row listener and once as the retry
        // listener.
        adapter =
            PropertiesListAdapter(
                activity!!,
                glideUtils,
                ArrayList(),
                this,
                this,
                configurationRepository,
                properRepository,
            )

        val layoutManager = LinearLayoutManager(getActivity())
        // Only onLoadMoreReset fetches, and only when the presenter says more items exist.
        // loadProperties still drops the request if a query is in progress.
        scrollListener =
            object : EndlessScrollListener() {
                override fun onLoadMore() {
                    presenter.isQueryInProgress()
                }

                override fun onLoadMoreReset() {
                    if (presenter.hasMoreItems()) {
                        timber.log.Timber.d("LoadMore")
                        loadProperties(scrollToTop = false)
                    }
                }
            }

        requireView().findViewById<LinearLayout>(ResourceIds.back_icon_container)
            .setOnClickListener { onBackClicked() }
        requireView().findViewById<RecyclerView>(ResourceIds.fragment_properties_properties_rcv).adapter =
            adapter
        requireView().findViewById<RecyclerView>(ResourceIds.fragment_properties_properties_rcv).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ResourceIds.fragment_properties_properties_rcv).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(ResourceIds.fragment_properties_properties_rcv)
            .addOnScrollListener(scrollListener)

        // The title comes from the presenter, which may have received it from EXTRA_TITLE in
        // onCreateView.
        requireView().findViewById<TextView>(ResourceIds.fragment_properties_title).setText(presenter.getTitle())

        loadProperties(scrollToTop = true)
    }

    private fun onBackClicked() {
        hideKeyboard()
        val activity = baseActivity ?: getHostActivity() ?: return
        navigationManager.navigateBack(activity)
    }

    private fun updateAdapter(items: List<Entity>) {
        adapter.updateList(items)
    }

    /**
     * Besides showing the empty state, it resets the presenter's items and the scroll listener so
     * a later load starts from the beginning.
     */
    private fun resetList() {
        requireView().findViewById<RecyclerView>(ResourceIds.fragment_properties_properties_rcv).isNestedScrollingEnabled =
            false
        presenter.initializeItems()
        scrollListener.reset()
        adapter.showEmptyList()
    }

    /**
     * Records the click with the property id before navigating. If neither baseActivity nor the
     * host activity is available, the !! throws.
     */
    private fun navigateToProperty(property: Property2) {
        getAnalyticsTracker().trackEvent("[ViewInteractions]", "Property List click", "id: ${property.id}", 0L)
        navigationManager.navigateToProperty(baseActivity ?: getHostActivity()!!, property)
    }
}
