/* Stand-in for BadgedTabLayout (not served by the registry): only the members this app calls. */
package com.rahimlis.badgedtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs show their title followed by an optional badge text. Every added tab
 * gets a custom view holding the title (android.R.id.text1, filled in by TabLayout) and the badge.
 */
public class BadgedTabLayout extends TabLayout {
    private static final String BADGE_TAG = "badge";

    public BadgedTabLayout(Context context) {
        super(context);
    }

    public BadgedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgedTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(createTabView());
        }
        super.addTab(tab, position, setSelected);
    }

    /** Shows text as the badge of the tab at index; null hides the badge. */
    public void setBadgeText(int index, @Nullable String text) {
        TextView badge = badgeAt(index);
        if (badge == null) {
            return;
        }
        badge.setText(text);
        badge.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** The badge text shown on the tab at index, or null when it has none. */
    @Nullable
    public String getBadgeText(int index) {
        TextView badge = badgeAt(index);
        if (badge == null || badge.getVisibility() != View.VISIBLE) {
            return null;
        }
        return badge.getText().toString();
    }

    @Nullable
    private TextView badgeAt(int index) {
        Tab tab = getTabAt(index);
        if (tab == null || tab.getCustomView() == null) {
            return null;
        }
        return tab.getCustomView().findViewWithTag(BADGE_TAG);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private View createTabView() {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        TextView title = new TextView(context);
        title.setId(android.R.id.text1);
        title.setSingleLine(true);
        title.setAllCaps(true);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (getTabTextColors() != null) {
            title.setTextColor(getTabTextColors());
        }
        layout.addView(title, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView badge = new TextView(context);
        badge.setTag(BADGE_TAG);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // The badge's text colour, text size and red background are fixed here. The library reads
        // them from its own layout attributes, which this stub never reads from attrs.
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setMinHeight(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(8));
        background.setColor(Color.rgb(0xF6, 0x3D, 0x2B));
        badge.setBackground(background);
        badge.setVisibility(View.GONE);
        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        badgeParams.setMarginStart(dp(6));
        layout.addView(badge, badgeParams);
        return layout;
    }
}
