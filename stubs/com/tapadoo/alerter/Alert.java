/* Stand-in for Alerter (not served by the registry): only the members this app calls. */
package com.tapadoo.alerter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** The view Alerter shows at the top of an activity: a coloured strip holding the alert layout. */
public class Alert extends FrameLayout {
    private final View layoutContainer;
    private long duration = 3000L;

    public Alert(Context context, int layoutId) {
        super(context);
        layoutContainer = LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(layoutContainer);
        setClickable(true);
    }

    /** The inflated alert layout. */
    public View getLayoutContainer() {
        return layoutContainer;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
