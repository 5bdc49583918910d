/*
 * Shows a list of property images full-screen in a swipeable pager and returns the last viewed
 * index to the caller. In portrait it adds a thumbnail strip, and in landscape a dot indicator.
 * Callers build the launch Intent with createIntent. onCreate takes the starting index from saved
 * state, lets the Intent extra override it, then wires the views in setupSlider. currentIndex is
 * the shared state: onPageSelected, onImageClick and the restore steps write it, while the pager,
 * the strip scroll, onSaveInstanceState and onBackPressed read it. onImageClick moves the pager,
 * and each page change scrolls the strip through CenterLayoutManager so the matching thumbnail is
 * centred.
 */
package ae.zalbenor.common.ui.imageslider

import ae.zalbenor.colors.R
import ae.zalbenor.common.ui.adapter.ImagesAdapter
import ae.zalbenor.common.ui.base.BaseActivity
import ae.zalbenor.common.ui.utils.ImagePagerAdapter
import ae.zalbenor.model.PropertyImage2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager.widget.ViewPager
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class ImageSliderActivity : BaseActivity(), ImagesAdapter.ImageClickListener, ViewPager.OnPageChangeListener {

  /**
   * Replaced by the EXTRA_IMAGES list in onCreate; onImageClick looks up page indices in it.
   */
  private var images: ArrayList<PropertyImage2> =  ArrayList()
  // save the state of the photo selected
  private var currentIndex = 0

  // #region Lifecycle
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // hide the title
    supportActionBar?.setDisplayShowTitleEnabled(false)


    // restore instance state
    if (savedInstanceState != null) {
      // Runs before the Intent check below, so an initial index still present in the Intent wins
      // over the saved one.
      currentIndex = savedInstanceState.getInt("SAVED_STATE_PHOTO_INDEX_SELECTED")
    }

    // Get selected media index if given
    if (intent.extras != null && intent.extras!!.containsKey("EXTRA_INITIAL_INDEX")) {
      // The extra is removed below so that, if the activity is recreated with this same Intent,
      // the saved index is kept instead. For example, launched at 3, swiped to 5, then rotated:
      // the page stays at 5 rather than going back to 3.
      currentIndex = intent.getIntExtra("EXTRA_INITIAL_INDEX", 0)
      // Remove it so the value is not kept.
      intent.removeExtra("EXTRA_INITIAL_INDEX")
    }

    // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so content can lie
    // under the system bars.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams
          .FLAG_LAYOUT_NO_LIMITS
      )
    }


    setContentView(R.layout.activity_image_slider)


    val extra = intent.getParcelableArrayListExtra<PropertyImage2>("EXTRA_IMAGES")

    // There is no fallback list, so launching without EXTRA_IMAGES ends in this exception.
    if(extra==null){
      throw java.lang.IllegalStateException("field EXTRA_IMAGES missing in Intent")
    }
    images=extra

    setupSlider(images)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt("SAVED_STATE_PHOTO_INDEX_SELECTED", currentIndex)
  }

  // #endregion

  // #region UI
  private fun setupSlider(
    imagesTypes: ArrayList<PropertyImage2>
  ) {
    // With an empty list no adapters are set. An orientation other than portrait or landscape also
    // wires nothing, because the when has no else branch.
    if (imagesTypes.isEmpty()) {
      return
    }
    val orientation = resources.configuration.orientation
    when (orientation) {
      Configuration.ORIENTATION_PORTRAIT -> {
        // The bottom padding equals the navigation bar height, which keeps the strip clear of the
        // bar the window now draws under.
        findViewById<FrameLayout>(R.id.image_slider_controls_container)
          .setPadding(0, 0, 0, getNavigationBarHeight())

        val viewPager = findViewById<ViewPagerCustom?>(R.id.image_slider_view_pager)
        if (viewPager != null) {
          viewPager.adapter = ImagePagerAdapter(imagesTypes, this)
          viewPager.addOnPageChangeListener(this)
          // The index is -1 when onImageClick got an image not found in the list.
          if (currentIndex != -1) {
            viewPager.currentItem = currentIndex
          }
        }
        val controlsRecyclerView =
          findViewById<RecyclerView?>(R.id.image_slider_controls_recycler)
        if (controlsRecyclerView != null) {
          controlsRecyclerView.layoutManager =
            CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
          val adapter =
            ImagesAdapter(this, imagesTypes, controlsRecyclerView.context)
          controlsRecyclerView.adapter = adapter
          // TOUCH_SLOP_PAGING requires a longer drag before the strip starts scrolling.
          controlsRecyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
          // After a fling, the snap helper settles the thumbnail nearest the centre into the
          // centre.
          LinearSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.image_slider_controls_recycler))
          // This goes through CenterLayoutManager, so the thumbnail at the starting index is
          // scrolled to the middle.
          controlsRecyclerView.smoothScrollToPosition(currentIndex)
        }
      }
      Configuration.ORIENTATION_LANDSCAPE -> {
        val viewPager = findViewById<ViewPagerCustom?>(R.id.image_slider_view_pager)
        if (viewPager != null) {
          viewPager.adapter = ImagePagerAdapter(imagesTypes, this)
          viewPager.addOnPageChangeListener(this)
          if (currentIndex != -1) {
            viewPager.currentItem = currentIndex
          }
          // The indicator is optional in the layout, so it is attached only when the view exists.
          if (findViewById<ScrollingPagerIndicator?>(R.id.image_slider_view_pager_indicator) != null) {
            val indicator: ScrollingPagerIndicator =
              findViewById(R.id.image_slider_view_pager_indicator)
            indicator.attachToPager(viewPager)
          }
        }
      }
    }
  }
  // #endregion

  // #region Image click events management
  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
  }

  /**
   * Update selected page index and recycler view
   */
  override fun onPageSelected(position: Int) {
    // This also fires when onImageClick changes the page, so the strip follows both swipes and
    // thumbnail taps.
    currentIndex = position
    val controlsRecyclerView = findViewById<RecyclerView?>(R.id.image_slider_controls_recycler)
    controlsRecyclerView?.smoothScrollToPosition(currentIndex)
  }

  override fun onPageScrollStateChanged(state: Int) {
  }

  override fun onImageClick(image: PropertyImage2) {
    // indexOf compares with equals and returns the first matching position.
    currentIndex =images.indexOf(image)
    val viewPager = findViewById<ViewPagerCustom?>(R.id.image_slider_view_pager)
    viewPager?.setCurrentItem(currentIndex, true)
  }

  /**
   * Returns currentIndex as RESULT_INDEX_PAGER with RESULT_OK, then finishes directly instead of
   * calling the default back handling.
   */
  override fun onBackPressed() {
    val data = Intent()

    data.putExtra("RESULT_INDEX_PAGER", currentIndex)

    setResult(Activity.RESULT_OK, data)
    finish()
  }

  // #endregion

  // #region Extra Utils
  fun getNavigationBarHeight(): Int{
    // Looks up the platform dimension by name at runtime. An id of 0 means it was not found, so
    // the padding becomes 0.
    val backButtonResId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (backButtonResId > 0) {
      return resources.getDimensionPixelSize(backButtonResId)
    }
    return 0
  }
  // #endregion

  class CenterLayoutManager : LinearLayoutManager {
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
      context,
      orientation,
      reverseLayout
    ) {
    }

    constructor(
      context: Context,
      attrs: AttributeSet,
      defStyleAttr: Int,
      defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes){}

    /**
     * Overridden so that every smoothScrollToPosition call on the strip uses the centring
     * scroller.
     */
    override fun smoothScrollToPosition(
      recyclerView: RecyclerView,
      state: RecyclerView.State,
      position: Int
    ) {
      val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
      smoothScroller.targetPosition = position
      startSmoothScroll(smoothScroller)
    }

    /**
     * Centered smooth scroller controller
     */
    private class CenterSmoothScroller (context: Context):
      LinearSmoothScroller(context) {
      override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
      ): Int {
        // Example: a view spanning 100 to 200 has its middle at 150, and a box spanning 0 to 1080
        // has its middle at 540. The result is 390, which moves the view's centre onto the box's
        // centre. snapPreference is ignored.
        val viewMid = viewStart + (viewEnd - viewStart) / 2
        val boxMid = boxStart + (boxEnd - boxStart) / 2
        return boxMid - viewMid
      }
    }
  }


  companion object {
    /**
     * The keys match the ones onCreate reads, and index becomes the first page shown.
     */
    fun createIntent(context: Context, images:ArrayList<PropertyImage2>, index: Int): Intent{
      return Intent(context, ImageSliderActivity::class.java).apply {
        putParcelableArrayListExtra("EXTRA_IMAGES", images)
        putExtra("EXTRA_INITIAL_INDEX", index)
      }
    }

  }
}
