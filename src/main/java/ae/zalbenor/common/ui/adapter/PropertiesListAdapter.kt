/*
 * Drives a property list that can be in one of several states: real properties, eight shimmer
 * placeholders, a single error row, or an empty-search message. Each state is simply a different
 * items list. The AdapterDelegatesManager picks the delegate for each item, and with it the view
 * type and holder, by asking the registered delegates in turn. Every state change replaces items
 * wholesale and calls notifyDataSetChanged, so no diffing or per-item animation happens.
 */
package ae.zalbenor.common.ui.adapter

import ae.zalbenor.colors.R
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.repository.api.ConfigurationRepository
import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.ui.adapter.delegate.PropertyAdapterDelegate
import ae.zalbenor.common.ui.adapter.delegate.PropertyEmptySearchDelegate
import ae.zalbenor.common.ui.adapter.delegate.PropertyErrorLoadingDelegate
import ae.zalbenor.common.ui.adapter.delegate.PropertyLoadingDelegate
import ae.zalbenor.model.Entity
import ae.zalbenor.model.state.EmptyEntity
import ae.zalbenor.model.state.ErrorMessage
import ae.zalbenor.model.state.TitledMessage

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * The casts below widen each delegate's item type to List<Entity?> so all of them fit in one
 * manager. The suppression covers those unchecked casts.
 */
@Suppress("UNCHECKED_CAST")
open class PropertiesListAdapter(val activity: Activity,
                                 glideUtils: GlideUtils,
                                 var items: List<Entity?>,
                                 propertyListener: PropertyAdapterDelegate.PropertyDelegateListener,
								 retryClickListener: PropertyErrorLoadingDelegate.ErrorRetryListener,
                                 configurationRepository: ConfigurationRepository,
                                 propertyRepository: PropertyRepository) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	//-----------------------------------------------------------------------------------------------

	//region Properties
	val delegatesManager = AdapterDelegatesManager<List<Entity?>>()
	//endregion

	//-----------------------------------------------------------------------------------------------

	//region Constructor
	init {
		// Delegates get view types 0 to 3 in registration order. When more than one delegate
		// accepts an item, the first one registered wins.
		delegatesManager.addDelegate(PropertyAdapterDelegate(activity, glideUtils, propertyListener, configurationRepository, propertyRepository) as AdapterDelegate<List<Entity?>>)
		delegatesManager.addDelegate(PropertyErrorLoadingDelegate(activity, retryClickListener) as AdapterDelegate<List<Entity?>>)
		delegatesManager.addDelegate(PropertyLoadingDelegate(activity) as AdapterDelegate<List<Entity?>>)
		delegatesManager.addDelegate(PropertyEmptySearchDelegate(activity) as AdapterDelegate<List<Entity?>>)
	}
	//endregion

	//-----------------------------------------------------------------------------------------------

	//region Public Methods
	override fun getItemCount(): Int {
		return items.size
	}

	override fun getItemViewType(position: Int): Int {
		// The manager throws if no registered delegate accepts the item at this position.
		return delegatesManager.getItemViewType(items, position)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		delegatesManager.onBindViewHolder(items, position, holder)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		// Passes payloads through to the matching delegate so it can do a partial rebind.
		delegatesManager.onBindViewHolder(items, position, holder, payloads)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return delegatesManager.onCreateViewHolder(parent, viewType)
	}
	//endregion

	//region Public Methods
	fun clearList() {
		items = ArrayList()
		notifyDataSetChanged()
	}

	fun showEmptyList() {
		val searchNoResult = activity.getString(R.string.search_no_results_part_1)
		val tryDifferentFilters = activity.getString(R.string.search_no_results_part_2)

		// A single TitledMessage built from the two string resources replaces the whole list.
		items = listOf(TitledMessage(searchNoResult, tryDifferentFilters))
		notifyDataSetChanged()
	}

	fun showErrorLoading(errorMessage: String) {
		// A single ErrorMessage carrying the given text replaces the whole list.
		items = listOf(ErrorMessage(errorMessage))
		notifyDataSetChanged()
	}

	fun showShimmer() {
		// Eight EmptyEntity placeholders act as loading rows until another state call replaces
		// them.
		items = listOf(EmptyEntity(), EmptyEntity(), EmptyEntity(), EmptyEntity(), EmptyEntity(), EmptyEntity(), EmptyEntity(), EmptyEntity())
		notifyDataSetChanged()
	}

	fun updateList(newItems: List<Entity?>) {
		// Keeps a reference to the caller's list rather than copying it. Later changes to that
		// list reach the screen only after another notify call.
		items = newItems
		notifyDataSetChanged()
	}
	//endregion
}
