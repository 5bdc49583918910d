/* Stand-in for CountAnimationTextView (not served by the registry): only the members this app calls. */
package com.daasuu.cat;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/** A TextView that counts from one whole number to another, showing each step as it goes. */
public class CountAnimationTextView extends AppCompatTextView {
    private long animationDuration = 1000L;
    private TimeInterpolator interpolator;
    private DecimalFormat decimalFormat;
    private ValueAnimator animator;
    private int targetValue;

    public CountAnimationTextView(Context context) {
        super(context);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountAnimationTextView setAnimationDuration(long duration) {
        animationDuration = duration;
        return this;
    }

    public CountAnimationTextView setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** The format applied to every shown value; without one the plain number is shown. */
    public CountAnimationTextView setDecimalFormat(DecimalFormat format) {
        decimalFormat = format;
        return this;
    }

    public CountAnimationTextView clearDecimalFormat() {
        decimalFormat = null;
        return this;
    }

    /** Counts from fromValue to toValue over the animation duration; the text ends on toValue. */
    public void countAnimation(int fromValue, int toValue) {
        cancelAnimation();
        targetValue = toValue;
        animator = ValueAnimator.ofInt(fromValue, toValue);
        animator.setDuration(animationDuration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                show((Integer) animation.getAnimatedValue());
            }
        });
        show(fromValue);
        animator.start();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /** Stops a running count and shows its end value. */
    public void cancelAnimation() {
        if (isAnimating()) {
            animator.cancel();
            show(targetValue);
        }
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    private void show(int value) {
        setText(decimalFormat == null ? String.valueOf(value) : decimalFormat.format(value));
    }
}
