/*
 * Shows one property's details: a pager of photos, fragments for each section, a leads panel and a
 * collapsing app bar holding back, save and share buttons. The injected presenter loads or
 * restores the property and calls back through the view methods to fill the screen. onCreate
 * attaches the presenter and picks the data source in this order: saved state, then a parcelled
 * property, then a numeric id. An app-bar offset listener flips appBarExpanded, which sets button
 * tint and the collapsed title. A scroll listener reports each of three impressions once, and
 * retry on errors reruns the same intent lookup.
 */
package ae.zalbenor.property.ui.container

import ae.zalbenor.R
import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.chat.config.api.ActivityObserver
import ae.zalbenor.common.repository.api.ConfigurationRepository
import ae.zalbenor.common.ui.base.BaseActivity
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.common.ui.imageslider.ImageSliderActivity
import ae.zalbenor.di.navigation.NavigationManager
import ae.zalbenor.photo.ImagePagerAdapter
import ae.zalbenor.photo.PhotoFragment
import ae.zalbenor.model.PlpSection
import ae.zalbenor.model.Property2
import ae.zalbenor.model.PropertyImage2
import ae.zalbenor.property.ui.buildingreviews.BuildingReviewsFragment
import ae.zalbenor.property.ui.leads.LeadsFragment

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_property_details.*

class PropertyDetailsActivity : BaseActivity(),
        PhotoFragment.ImageClickListener,
        BuildingReviewsFragment.PropertyMapListener,
        PropertyDetailsView,
        NestedScrollView.OnScrollChangeListener {

    // Callers pass either a full parcelled property under EXTRA_PROPERTY or only an id under
    // EXTRA_PROPERTY_ID; when both are present, the parcelled property wins in onCreate and in the
    // retry action.
    companion object {
        const val EXTRA_PROPERTY_ID = "EXTRA_PROPERTY_ID"
        const val EXTRA_PROPERTY = "EXTRA_PROPERTY"

        private const val KEY_PROPERTY_DETAILS = "KEY_PROPERTY_DETAILS"
        private const val KEY_APP_BAR_EXPANDED = "KEY_APP_BAR_EXPANDED"

        /**
         * Matched in onActivityResult to tell the image slider's result apart from other results.
         */
        private const val IMAGE_SLIDER_REQUEST_CODE = 10
    }

    // Told in onResume and onPause whether this activity is in the foreground.
    @Inject
    lateinit var notificationService: ActivityObserver
    @Inject
    lateinit var presenter: PropertyMvpPresenter<PropertyDetailsView>
    @Inject
    lateinit var configurationRepository: ConfigurationRepository
    @Inject
    lateinit var navigationManager: NavigationManager
    @Inject
    lateinit var consumerAnalyticsManager: ConsumerAnalyticsManager

    // Holds the last list passed to showPropertyList, so onImageClick can hand the same images to
    // the slider.
    private var images: ArrayList<PropertyImage2> = arrayListOf()

    // Assigned only in showError; the retry action dismisses this same instance.
    private lateinit var snackbar: Snackbar
    // Chooses the filled or outline save icon in updateFavoriteButton.
    private var favorite: Boolean = false

    // Returns true only when the whole view lies strictly inside the scroll view's visible
    // rectangle. Example: visible rect 500..1500 and a view whose summed offset is 600 with height
    // 200 gives 600..800, so true; at offset 1400 its bottom is 1600, so false. A missing or GONE
    // view is never visible.
    private fun isViewFullyVisible(view: View?, scrollView: NestedScrollView): Boolean {
        if (view == null || view.visibility == View.GONE) return false
        val scrollBounds = Rect()
        // The drawing rect is shifted by the current scroll, so its top and bottom are in content
        // coordinates, the same space as the summed offsets.
        scrollView.getDrawingRect(scrollBounds)
        // Sum the offsets of the view and its parents up to the scroll view
        var top = 0f
        var tempView: View = view
        // The walk stops at the first ancestor whose class is exactly NestedScrollView, so it
        // assumes the view sits inside one.
        while (tempView.javaClass != NestedScrollView::class.java) {
            top += tempView.y
            tempView = tempView.parent as View
        }
        val bottom = top + view.height
        return scrollBounds.top < top && scrollBounds.bottom > bottom
    }

    // Set to true once the app bar has scrolled more than 200 px from its resting position, and
    // back to false below that; it sets button tint and icon colour.
    private var appBarExpanded: Boolean = false
    // These three flags keep each impression from being reported more than once per activity
    // instance.
    private var floorPlanTracked: Boolean = false
    private var view360Tracked: Boolean = false
    private var virtualTourTracked: Boolean = false

    // A true argument tints the three buttons black and a false one tints them white. On API 21 a
    // colour filter is used instead, and for false the filter is just cleared so the icons keep
    // their own colour.
    private fun tintActionButtons(white: Boolean) {
        val colored = if (white) R.color.black else R.color.white
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (white) {
                plp_save_btn.setColorFilter(ContextCompat.getColor(this, colored), PorterDuff.Mode.SRC_IN)
                plp_share_btn.setColorFilter(ContextCompat.getColor(this, colored), PorterDuff.Mode.SRC_IN)
                plp_back_btn.setColorFilter(ContextCompat.getColor(this, colored), PorterDuff.Mode.SRC_IN)
            } else {
                plp_save_btn.setColorFilter(null)
                plp_share_btn.setColorFilter(null)
                plp_back_btn.setColorFilter(null)
            }
        } else {
            DrawableCompat.setTint(DrawableCompat.wrap(plp_save_btn.drawable), ContextCompat.getColor(this, colored))
            DrawableCompat.setTint(DrawableCompat.wrap(plp_share_btn.drawable), ContextCompat.getColor(this, colored))
            DrawableCompat.setTint(DrawableCompat.wrap(plp_back_btn.drawable), ContextCompat.getColor(this, colored))
        }
    }

    // Looks up the platform's status bar height; it falls back to 0 when the resource id is not
    // found.
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    // Reads the theme's actionBarSize; the typed array is recycled right after the read, and 0 is
    // used if the attribute is missing.
    private fun getActionBarSize(): Int {
        val styledAttributes = this.theme.obtainStyledAttributes(
                intArrayOf(android.R.attr.actionBarSize))
        val actionBarSize = styledAttributes.getDimension(0, 0f).toInt()
        styledAttributes.recycle()

        return actionBarSize
    }

    // Replaces the save icon with the filled or outline one. A new drawable carries no tint, so it
    // is tinted here to match the current appBarExpanded state.
    private fun updateFavoriteButton() {
        val color = if (appBarExpanded) R.color.black else R.color.white
        if (plp_save_btn != null) {
            plp_save_btn.setImageDrawable(
                    if (favorite)
                        getDrawable(R.drawable.ic_property_favorite_filled)
                    else
                        getDrawable(R.drawable.ic_property_favorite))
            DrawableCompat.setTint(plp_save_btn.drawable, ContextCompat.getColor(this, color))
        }
        // API 21 gets the same colour as a filter, the path tintActionButtons uses there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (!appBarExpanded) {
                plp_save_btn.setColorFilter(null)
            } else {
                plp_save_btn.setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    // Clears both section containers, top and main.
    override fun hideLoading() {
        plp_container_top.removeAllViews()
        plp_container.removeAllViews()
    }

    override fun showLeadsFragment(leadsFragment: LeadsFragment) {
        supportFragmentManager.beginTransaction().apply {
            // Replacing by container means a second call swaps out the earlier leads fragment; the
            // class name is used as the tag.
            replace(R.id.plp_container_leads, leadsFragment, leadsFragment.javaClass.name)
            commit()
        }
    }

    // Each block looks up its target in the content, and findViewById returning null makes
    // isViewFullyVisible false. That way a section that has not been added yet is simply checked
    // again on the next scroll.
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Each impression is tracked once, when its view is fully visible
        if (!floorPlanTracked) {
            val target = plp_nested_content.findViewById<View?>(R.id.floor_plan_btn)
            val show = isViewFullyVisible(target, v as NestedScrollView)
            if (show) {
                presenter.trackFloorPlanImpression()
                floorPlanTracked = true
            }
        }
        if (!virtualTourTracked) {
            val target = plp_nested_content.findViewById<View?>(R.id.video_tour_content)
            val show = isViewFullyVisible(target, v as NestedScrollView)
            if (show) {
                presenter.trackVirtualTourImpression()
                virtualTourTracked = true
            }
        }
        if (!view360Tracked) {
            val target = plp_nested_content.findViewById<View?>(R.id.view_360_btn)
            val show = isViewFullyVisible(target, v as NestedScrollView)
            if (show) {
                presenter.track360ViewImpression()
                view360Tracked = true
            }
        }
    }

    // The first section goes to the top container and all the rest to the main one, in list order,
    // all in one transaction. An empty list throws from first().
    override fun addPlpSections(sections: List<Pair<PlpSection, BaseFragment>>) {
        supportFragmentManager.beginTransaction().apply {
            val firstPair = sections.first()
            sections.forEach {
                // Matching is by identity of the PlpSection, so a later pair that reuses the very
                // same section object would also land in the top container.
                val container = if (it.first === firstPair.first) {
                    R.id.plp_container_top
                } else {
                    R.id.plp_container
                }
                add(container, it.second, it.first.name)
            }
            commit()
        }
    }

    // Both the stored field and the adapter get their own copy of the incoming list.
    override fun showPropertyList(propertyList: MutableList<PropertyImage2>) {
        this.images = ArrayList(propertyList)
        val adapter = ImagePagerAdapter(supportFragmentManager, imageFragmentListener = this)
        adapter.setImages(ArrayList(propertyList))
        plp_property_images.adapter = adapter
        // The indicator view is checked for null before it is attached to the pager.
        if (pageIndicatorView != null) {
            pageIndicatorView.attachToPager(plp_property_images)
        }
    }

    // Stores the flag as the favourite state and redraws the save icon at once.
    override fun setRefreshing(isRefresh: Boolean) {
        this.favorite = isRefresh
        updateFavoriteButton()
    }

    override fun showError(errorString: String) {
        // An indefinite snackbar stays until retry is tapped. Retry dismisses it only when a load
        // is actually started again.
        snackbar = Snackbar
                .make(plp_container, errorString, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.property_detail_retry) {
                    // The retry action checks the intent sources in the same order as onCreate. If
                    // neither extra is present, or extras are null, the exception is logged and
                    // the snackbar stays up.
                    intent?.extras?.let {
                        if (it.containsKey(PropertyDetailsActivity.EXTRA_PROPERTY)) {
                            presenter.loadProperty(
                                    intent.getParcelableExtra(
                                            PropertyDetailsActivity.EXTRA_PROPERTY))
                            snackbar.dismiss()
                        } else if (it.containsKey(PropertyDetailsActivity.EXTRA_PROPERTY_ID)) {
                            presenter.loadPropertyById(
                                    intent.getIntExtra(PropertyDetailsActivity.EXTRA_PROPERTY_ID, 0))
                            snackbar.dismiss()
                        } else {
                            crashlyticsUtils.logException(
                                    Exception(
                                            "PropertyDetails - Retry Clicked but Bundle " +
                                                    "EXTRA_PROPERTY or EXTRA_PROPERTY_ID are Null"
                                    ))
                        }
                    } ?: {
                        crashlyticsUtils.logException(
                                Exception("PropertyDetails - Retry Clicked but Bundle Extras is Null"))
                    }()
                }

        snackbar.show()
    }

    override fun setBookmarked(check: Boolean) {
        // A true argument shows the verified label; false removes it from layout.
        plp_verified_txt.visibility = if (check) View.VISIBLE else View.GONE
    }

    // Index 0 replaces the top container and index 1 replaces whatever fills the main container.
    // Any later items are then added after it in that container. Example: four sections put 0 on
    // top, then 1, 2 and 3 in order in the main container.
    override fun updatePlpSections(sections: List<Pair<PlpSection, BaseFragment>>) {
        supportFragmentManager.beginTransaction().apply {
            val firstPair = sections.first()
            replace(R.id.plp_container_top, firstPair.second, firstPair.first.name)
            sections.filterIndexed { index, _ ->
                index == 1
            }.firstOrNull()?.let {
                replace(R.id.plp_container, it.second, it.first.name)
            }

            sections.filterIndexed { index, _ ->
                index > 1
            }.forEach {
                add(R.id.plp_container, it.second, it.first.name)
            }
            commit()
        }
    }

    override fun onPropertyMapClick(propertyId: Int) {
        navigationManager.openPropertyMap(this, propertyId)
    }

    override fun onImageClick(index: Int) {
        // The slider opens on the tapped image and returns its last page through onActivityResult.
        startActivityForResult(ImageSliderActivity.createIntent(this, images, index), IMAGE_SLIDER_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == IMAGE_SLIDER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Moves the pager to the index the slider reports, with animation. A missing intent or
            // extra falls back to page 0.
            plp_property_images.setCurrentItem(data?.getIntExtra("RESULT_INDEX_PAGER", 0)
                    ?: 0, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so that fields like the presenter are set when
        // restored fragments may use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_property_details)
        setSupportActionBar(plp_toolbar)

        presenter.onAttach(this)
        // Each creation starts with the app bar fully expanded.
        appbar.setExpanded(true)

        // Restore the property from the saved state, otherwise load it from the intent
        if (savedInstanceState != null) {
            // A property saved in onSaveInstanceState is handed back without a fresh load; if none
            // was saved, nothing is loaded.
            val property: Property2? = savedInstanceState.getParcelable(KEY_PROPERTY_DETAILS)
            property?.let {
                presenter.restoreProperty(it)
            }
        } else if (intent.extras?.containsKey(EXTRA_PROPERTY) == true) {
            presenter.loadProperty(intent.getParcelableExtra(EXTRA_PROPERTY))
        } else if (intent.extras?.containsKey(EXTRA_PROPERTY_ID) == true) {
            val id = intent.getIntExtra(EXTRA_PROPERTY_ID, 0)
            presenter.loadPropertyById(id)
        }
        // The vertical offset is 0 when the bar is fully open and minus totalScrollRange when
        // fully collapsed. Posting the work runs it after the current layout pass.
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, p1 ->
            appbar.post {
                // The price label shows only when fully collapsed: totalScrollRange 300 and offset
                // -300 sum to 0. At any other offset a single space is set.
                plp_collapsed_title.text = if (appbar.totalScrollRange + p1 == 0) presenter.getProperty()?.priceLabel else " "

                val p2 = Math.abs(p1)

                // Example: an offset of -250 gives 250, which is over 200. The first time it
                // crosses, the buttons are tinted and the title fades in over 600 ms; fillAfter
                // keeps the final alpha. The inner flag checks stop the animation from restarting
                // on each offset.
                if (p2 > 200) {
                    if (!appBarExpanded) {
                        appBarExpanded = true
                        tintActionButtons(true)
                        plp_collapsed_title.startAnimation(AlphaAnimation(0f, 1f)
                                .apply {
                                    duration = 600L
                                    fillAfter = true
                                })
                        // On API 21 only, elevation is set here by hand, 8 when crossing one way
                        // and 0 when going back.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                            appbar.elevation = 8f
                        }
                    }
                } else {
                    if (appBarExpanded) {
                        appBarExpanded = false
                        tintActionButtons(false)
                        plp_collapsed_title.startAnimation(AlphaAnimation(1f, 0f)
                                .apply {
                                    duration = 600L
                                    fillAfter = true
                                })
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                            appbar.elevation = 0f
                        }
                    }
                }
            }
        })
        plp_back_btn.setOnClickListener {
            onBackPressed()
        }

        plp_save_btn.setOnClickListener {
            presenter.onSaveClicked()
        }

        plp_share_btn.setOnClickListener {
            presenter.onShareClicked()
        }

        // The activity is its own scroll listener, which drives the impression tracking.
        plp_nested_content.setOnScrollChangeListener(this)
        collapsing_toolbar.isTitleEnabled = false

        // The icon is drawn once here, before any favourite state comes back from the presenter.
        updateFavoriteButton()

        (plp_nested_content.layoutParams as ViewGroup.MarginLayoutParams).topMargin = -getStatusBarHeight()
        (plp_toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams).height = getActionBarSize()
        (plp_collapsed_title.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, so it stops using this view before the
        // view is torn down.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        notificationService.onActivityDetached(this)
    }

    override fun onResume() {
        super.onResume()
        notificationService.onActivityAttached(this)
        // Reported again on every resume, not just the first.
        presenter.trackScreenEvent(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Supplies the property that onCreate reads back under KEY_PROPERTY_DETAILS; the app-bar
        // flag is written beside it.
        outState.putParcelable(KEY_PROPERTY_DETAILS, presenter.getProperty())
        outState.putBoolean(KEY_APP_BAR_EXPANDED, appBarExpanded)
        super.onSaveInstanceState(outState)
    }
}
