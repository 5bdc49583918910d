/*
 * Defines what the properties list view needs from its presenter. It covers setters that configure
 * a screen, paging through initializeItems and getItems gated by isQueryInProgress and
 * hasMoreItems, saving through updatePropertyStatus, and display and click callbacks.
 */
package ae.zalbenor.common.ui.itemlist

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Entity
import ae.zalbenor.model.Property2
import ae.zalbenor.model.SearchFilters
import ae.zalbenor.model.SearchType

import io.reactivex.Completable
import io.reactivex.Single

interface PropertiesListMvpPresenter<V : PropertiesListView> : MvpPresenter<V> {
    fun getUserPropertiesId(): Single<List<Int>>
    fun updatePropertyStatus(
        property: Property2,
        isSaved: Boolean,
    ): Completable

    fun initializeItems()

    /**
     * Yields the next batch of entities, where an empty list means nothing to show.
     */
    fun getItems(): Single<List<Entity>>

    fun isQueryInProgress(): Boolean

    fun hasMoreItems(): Boolean

    fun setItems(properties: List<Property2>)

    fun getTitle(): String

    fun setViewTitle(title: String)

    fun setSearchFilters(searchFilters: SearchFilters)

    fun setScreenRole(screen: String)

    fun setSearchType(searchType: SearchType)

    fun propertyDisplayed(
        item: Property2,
        position: Int,
    )

    fun propertyClicked(
        item: Property2,
        position: Int,
    )
}
