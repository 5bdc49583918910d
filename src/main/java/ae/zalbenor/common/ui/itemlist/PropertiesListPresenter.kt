/*
 * Pages through search results for a list screen, keeping the accumulated entities in one mutable
 * list and appending a placeholder entity while more results remain. Callers set the search type,
 * filters, title and screen name first; initializeItems then resets paging, getItems fetches the
 * current page and merges it, and hasMoreItems advances the page counter while the list is short
 * of the reported total. Click, display, load and save events go to the analytics manager, tagged
 * with the screen, the current page and the user's token, id and login status.
 */
package ae.zalbenor.common.ui.itemlist

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.repository.api.SearchRepository
import ae.zalbenor.common.repository.api.UserRepository
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Entity
import ae.zalbenor.model.Property2
import ae.zalbenor.model.PropertyStateTracker
import ae.zalbenor.model.Screen
import ae.zalbenor.model.SearchFilters
import ae.zalbenor.model.SearchType
import ae.zalbenor.model.UserPropertyState
import ae.zalbenor.model.state.EmptyEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class PropertiesListPresenter<V : PropertiesListView>(
    errorHandler: ErrorHandler,
    private val consumerAnalyticsManager: ConsumerAnalyticsManager,
    private val searchRepository: SearchRepository,
    private val propertyRepository: PropertyRepository,
    private val userRepository: UserRepository
) : BasePresenter<V>(errorHandler),
    PropertiesListMvpPresenter<V> {

    private var title: String? = null

    private var screenName: String? = null

    /**
     * Falls back to "Unknown" when setScreenRole was never called, so Screen.fromName always gets
     * a non-null name.
     */
    private val screenRole: String
        get() = screenName ?: "Unknown"

    internal var searchFilters: SearchFilters? = null

    /**
     * A query with non-null filters fails with an error if setSearchType was never called, because
     * getItems reads this lateinit inside defer.
     */
    private lateinit var searchType: SearchType

    // Placeholder item appended while more pages can be loaded
    private val loadingState = EmptyEntity()

    private var itemsList = mutableListOf<Entity>()

    /**
     * Holds the total from the last search response.
     */
    private var totalItems: Int = 0

    /**
     * Set when a fetch starts and cleared in doFinally on success, error or disposal, so
     * isQueryInProgress tells callers whether a fetch is running.
     */
    private val queryInProgress = AtomicBoolean(false)

    /**
     * This 1-based page number goes to the search and to every analytics event.
     */
    private var currentPage = 1

    override fun getUserPropertiesId(): Single<List<Int>> {
        return propertyRepository.getUserPropertiesId()
    }

    override fun getTitle(): String {
        return title ?: ""
    }

    override fun initializeItems() {
        itemsList.clear()
        currentPage = 1
    }

    /**
     * The placeholder is not counted. A true result also increments currentPage, so each call that
     * returns true moves the next fetch one page on. Example: 20 items plus the placeholder with a
     * total of 45 gives 21 - 1 = 20 < 45, so the page becomes 2. With 45 items and no placeholder,
     * 45 >= 45 returns false.
     */
    override fun hasMoreItems(): Boolean {
        if (itemsList.isNullOrEmpty() ||
            itemsList.size - (if (loadingState in itemsList) 1 else 0) >= totalItems
        ) {
            return false
        } else {
            currentPage += 1
            return true
        }
    }

    override fun isQueryInProgress(): Boolean {
        return queryInProgress.get()
    }

    override fun getItems(): Single<List<Entity>> {
        // defer reads the filters, page and type at subscription time. With null filters, the
        // current list is emitted without a search.
        return Single.defer {
            searchFilters?.let { filters ->
                queryInProgress.set(true)
                searchRepository.searchGenericProperties(searchType, currentPage, filters)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { it -> trackItemsLoaded(it.displayableItems) }
                    .map {
                        // Removing the placeholder first keeps it only at the end. It returns only
                        // when this page was non-empty and the list is still below the total: 20
                        // of 45 gives 21 entries. An empty page leaves it out.
                        itemsList.remove(loadingState)
                        itemsList.addAll(it.displayableItems)
                        totalItems = it.total
                        if (it.displayableItems.isNotEmpty() && itemsList.size < totalItems) {
                            itemsList.add(loadingState)
                        }
                        // The same mutable list is emitted on every call, so later pages change
                        // what earlier subscribers hold.
                        itemsList
                    }
                    .doFinally { queryInProgress.set(false) }
            } ?: run { Single.just(itemsList) }
        }
    }

    override fun propertyClicked(property: Property2, position: Int) {
        consumerAnalyticsManager.trackClickedProperty(
            Screen.fromName(screenRole),
            property,
            currentPage,
            position,
            userRepository.userDetails()?.userToken ?: "",
            userRepository.userDetails()?.userId ?: "",
            userRepository.getLoginStatus(),
            true
        )
    }

    override fun propertyDisplayed(property: Property2, position: Int) {
        consumerAnalyticsManager.trackDisplayedProperty(
            Screen.fromName(screenRole),
            property,
            currentPage,
            position,
            userRepository.userDetails()?.userToken ?: "",
            userRepository.userDetails()?.userId ?: "",
            userRepository.getLoginStatus(),
            true
        )
    }

    override fun setItems(properties: List<Property2>) {
        // The list is copied and totalItems is kept.
        itemsList = ArrayList(properties)
    }

    override fun setScreenRole(screen: String) {
        screenName = screen
    }

    override fun setSearchFilters(searchFilters: SearchFilters) {
        this.searchFilters = searchFilters
    }

    override fun setSearchType(newSearchType: SearchType) {
        searchType = newSearchType
    }

    override fun setViewTitle(title: String) {
        this.title = title
    }

    override fun updatePropertyStatus(property: Property2, statusContain: Boolean): Completable {
        val state = if (statusContain) UserPropertyState.ADDED else UserPropertyState.REMOVED
        // The saved or unsaved event is tracked only after the update completes, never on error.
        return propertyRepository.updateUserProperty(
            PropertyStateTracker(
                property.id,
                state
            )
        ).doOnComplete {
            if (statusContain) {
                consumerAnalyticsManager.trackPropertySaved(property)
            } else {
                consumerAnalyticsManager.trackPropertyUnsaved(property)
            }
        }
    }

    private fun trackItemsLoaded(items: List<Entity>) {
        // The index is the position within the fetched page, not within the whole list.
        items.forEachIndexed { index, item ->
            if (item is Property2) {
                consumerAnalyticsManager.trackLoadProperty(
                    Screen.fromName(screenRole),
                    item,
                    currentPage,
                    index,
                    userRepository.userDetails()?.userToken ?: "",
                    userRepository.userDetails()?.userId ?: "",
                    userRepository.getLoginStatus(),
                    true
                )
            }
        }
    }
}
