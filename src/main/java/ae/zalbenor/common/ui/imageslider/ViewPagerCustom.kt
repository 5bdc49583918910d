package ae.zalbenor.common.ui.imageslider

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The slider's pager. Its pages are zoomable photos, whose multi-touch gestures can leave the
 * pager with a pointer index that no longer exists; such a touch is dropped instead of crashing.
 */
class ViewPagerCustom(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
