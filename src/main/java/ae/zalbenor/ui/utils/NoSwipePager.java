/*
 * A ViewPager whose touch handling depends on a flag. While paging is disabled, both touch methods
 * return false without reaching ViewPager, so swipes never change the page; setCurrentItem is
 * unaffected.
 */
package ae.zalbenor.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that doesn't do swipe if paging is disabled using setPagingEnabled.
 */

public class NoSwipePager extends ViewPager {
    /**
     * Starts enabled, so it acts as a plain ViewPager until setPagingEnabled(false).
     */
    private boolean pagingEnabled = true;

    public NoSwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuiting keeps the event away from the superclass while paging is disabled.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @SuppressWarnings("unused")
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
