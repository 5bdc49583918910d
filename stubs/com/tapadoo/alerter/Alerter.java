/* Stand-in for Alerter (not served by the registry): only the members this app calls. */
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * Builds an alert from a layout and shows it at the top of the activity's window content. It
 * slides in, hides itself after its duration (3 s), and only one alert shows at a time.
 */
public final class Alerter {
    private static WeakReference<Alert> current;
    private static Alert lastShown;

    private final WeakReference<Activity> activityRef;
    private final Alert alert;

    private Alerter(Activity activity, Alert alert) {
        this.activityRef = new WeakReference<>(activity);
        this.alert = alert;
    }

    /** Builds an alert whose content is the given layout, inflated right away. */
    public static Alerter create(Activity activity, int layoutId) {
        return new Alerter(activity, new Alert(activity, layoutId));
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        alert.setBackgroundColor(ContextCompat.getColor(alert.getContext(), colorResId));
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        alert.setDuration(milliseconds);
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        alert.setOnClickListener(listener);
        return this;
    }

    /** The inflated alert layout, so its views can be filled in before show(). */
    public View getLayoutContainer() {
        return alert.getLayoutContainer();
    }

    /** Replaces any alert on screen with this one; returns null when the activity is gone. */
    public Alert show() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        hide();
        if (alert.getParent() instanceof ViewGroup) {
            ((ViewGroup) alert.getParent()).removeView(alert);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        content.addView(alert, params);
        alert.bringToFront();
        alert.setAlpha(0f);
        alert.animate().alpha(1f).setDuration(250).start();
        current = new WeakReference<>(alert);
        lastShown = alert;
        if (alert.getDuration() > 0) {
            alert.postDelayed(new Runnable() {
                @Override
                public void run() {
                    remove(alert);
                }
            }, alert.getDuration());
        }
        return alert;
    }

    /** Removes the alert on screen, if any. */
    public static void hide() {
        Alert shown = current == null ? null : current.get();
        if (shown != null) {
            remove(shown);
        }
    }

    public static boolean isShowing() {
        Alert shown = current == null ? null : current.get();
        return shown != null && shown.getParent() != null;
    }

    /** The alert most recently shown (read-back accessor of this stand-in), or null. */
    public static Alert getLastShown() {
        return lastShown;
    }

    private static void remove(Alert alert) {
        alert.animate().cancel();
        if (alert.getParent() instanceof ViewGroup) {
            ((ViewGroup) alert.getParent()).removeView(alert);
        }
        if (current != null && current.get() == alert) {
            current = null;
        }
    }
}
