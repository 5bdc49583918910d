/*
 * Opens property-page screens and external apps from the Activity passed in; no Activity is kept
 * between calls. Four methods build an Intent and start it at once. openPropertyMap first loads
 * the listing by id through PropertyRepository on the IO scheduler and starts the map back on the
 * main thread. openBrokerProperties pushes a list fragment instead of an activity.
 */
package ae.zalbenor.di.navigation

import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.ui.imageviewer.ImageViewerActivity
import ae.zalbenor.common.ui.itemlist.PropertiesListFragment
import ae.zalbenor.common.ui.webview.WebViewActivity
import ae.zalbenor.model.Property2
import ae.zalbenor.model.Screen
import ae.zalbenor.model.SearchFilters
import ae.zalbenor.model.SearchType
import ae.zalbenor.property.ui.container.PropertyDetailsActivity
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Opens the consumer screens of the property page: the page itself, its map, floor plan, 360 view
 * and building reviews, and the broker's other properties.
 */
class NavigationManager(private val propertyRepository: PropertyRepository) {

    /**
     * On an AppCompatActivity, a fragment on the back stack, such as the broker list, is popped
     * before the activity closes.
     */
    fun navigateBack(activity: Activity) = activity.onBackPressed()

    fun navigateToProperty(activity: Activity, property: Property2) =
        activity.startActivity(Intent(activity, PropertyDetailsActivity::class.java)
            .putExtra(PropertyDetailsActivity.EXTRA_PROPERTY, property))

    /** The listing's position in the map app; a listing without coordinates opens nothing. */
    fun openPropertyMap(activity: Activity, propertyId: Int) {
        // The lookup runs on Schedulers.io and switches to the main thread before touching the
        // activity. A failed lookup reaches the second lambda and is only logged.
        propertyRepository.getProperty(propertyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ property ->
                val latitude = property.latitude ?: return@subscribe
                val longitude = property.longitude ?: return@subscribe
                try {
                    // With latitude 25.1 and longitude 55.2, this becomes
                    // geo:25.1,55.2?q=25.1,55.2; the q part asks the map app to mark that point.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
                } catch (e: ActivityNotFoundException) {
                    // With no map app installed, the tap does nothing instead of crashing.
                    timber.log.Timber.e(e)
                }
            }, { timber.log.Timber.e(it) })
    }

    /**
     * The literal key EXTRA_URL must match what ImageViewerActivity reads.
     */
    fun openFloorPlan(activity: AppCompatActivity, url: String) =
        activity.startActivity(Intent(activity, ImageViewerActivity::class.java).putExtra("EXTRA_URL", url))

    fun open360View(activity: AppCompatActivity, url: String, webGl: Boolean) =
        activity.startActivity(WebViewActivity.createIntent(activity, url, webGl))

    fun openBuildingReviews(activity: AppCompatActivity, link: String) =
        activity.startActivity(WebViewActivity.createIntent(activity, link))

    /** The broker's listings in the generic property list, over the current screen. */
    fun openBrokerProperties(activity: AppCompatActivity, brokerId: Int, name: String?, logo: String?) {
        val fragment = PropertiesListFragment().apply {
            arguments = Bundle().apply {
                // Only brokerId is set, so every other filter keeps the SearchFilters defaults. A
                // null name becomes an empty title.
                putParcelable("EXTRA_SEARCH_FILTER", SearchFilters(brokerId = brokerId))
                putString("EXTRA_TITLE", name ?: "")
                putString("EXTRA_SCREEN_ROLE", Screen.BROKER_PROPERTIES.name)
                putString("EXTRA_SEARCH_TYPE", SearchType.AGENT.name)
            }
        }
        // Added over android.R.id.content rather than replacing it, so the current screen stays
        // underneath. Being on the back stack, back removes the list and returns to that screen.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }
}
