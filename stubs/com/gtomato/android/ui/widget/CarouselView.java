/* Stand-in for CarouselView (not served by the registry): only the members this app calls. */
package com.gtomato.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal RecyclerView that snaps an item to the centre and shrinks and fades the items
 * the further they are from it.
 */
public class CarouselView extends RecyclerView {
    private static final float SIDE_SCALE = 0.8f;
    private static final float SIDE_ALPHA = 0.6f;

    public CarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This stub always lays the items out in a horizontal LinearLayoutManager with centre
        // snapping and a fixed scale and fade. The library's CarouselView uses its own layout
        // manager and a transformer the app can set.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformChildren();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformChildren();
    }

    private void transformChildren() {
        float centre = getWidth() / 2f;
        if (centre <= 0f) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(childCentre - centre) / centre);
            float scale = 1f - (1f - SIDE_SCALE) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(1f - (1f - SIDE_ALPHA) * distance);
        }
    }
}
