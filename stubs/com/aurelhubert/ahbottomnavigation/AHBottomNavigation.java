/* Stand-in for AHBottomNavigation (not served by the registry): only the members this app calls. */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar of items, each an icon over a title with an optional badge. A tap or
 * setCurrentItem asks the OnTabSelectedListener first (the listener sees the old current item),
 * and the item becomes current when the listener agrees.
 */
public class AHBottomNavigation extends FrameLayout {

    public enum TitleState {
        SHOW_WHEN_ACTIVE, SHOW_WHEN_ACTIVE_FORCE, ALWAYS_SHOW, ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {
        /** Returns true to let the item become the current one. */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<AHNotification> notifications = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private final LinearLayout container;
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = -1;
    private boolean hidden;
    private boolean colored;
    private boolean behaviorTranslationEnabled = true;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private final int accentColor = Color.rgb(0x3F, 0x51, 0xB5);
    private final int inactiveColor = Color.rgb(0x74, 0x74, 0x74);
    private int coloredModeActiveColor = Color.WHITE;
    private int coloredModeInactiveColor = Color.argb(0x80, 0xFF, 0xFF, 0xFF);
    private final int defaultBackgroundColor = Color.WHITE;
    private final int badgeBackgroundColor = Color.rgb(0xF6, 0x3D, 0x2B);
    private final int badgeTextColor = Color.WHITE;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setMinimumHeight(dp(56));
        setBackgroundColor(defaultBackgroundColor);
    }

    // ---- items ----------------------------------------------------------------------------

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            items.add(item);
            notifications.add(new AHNotification());
        }
        if (currentItem < 0 && !items.isEmpty()) {
            currentItem = 0;
        }
        createItems();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (useCallback && tabSelectedListener != null) {
            boolean allowed = tabSelectedListener.onTabSelected(position, position == currentItem);
            if (!allowed) {
                return;
            }
        }
        currentItem = position;
        updateItems();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    // ---- look -----------------------------------------------------------------------------

    public void setColored(boolean colored) {
        this.colored = colored;
        updateItems();
    }

    public boolean isColored() {
        return colored;
    }

    public void setColoredModeColors(int colorActive, int colorInactive) {
        coloredModeActiveColor = colorActive;
        coloredModeInactiveColor = colorInactive;
        updateItems();
    }

    public void setTitleState(TitleState state) {
        titleState = state;
        updateItems();
    }

    public TitleState getTitleState() {
        return titleState;
    }

    /** Whether the bar should slide away with scrolling content; only stored here. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
        behaviorTranslationEnabled = enabled;
    }

    public boolean isBehaviorTranslationEnabled() {
        return behaviorTranslationEnabled;
    }

    // ---- badges ---------------------------------------------------------------------------

    public void setNotification(String title, int itemPosition) {
        setNotification(AHNotification.justText(title), itemPosition);
    }

    public void setNotification(AHNotification notification, int itemPosition) {
        if (itemPosition < 0 || itemPosition >= items.size()) {
            return;
        }
        notifications.set(itemPosition, notification == null ? new AHNotification() : notification);
        updateItems();
    }

    /** The badge currently set on an item (read-back accessor of this stand-in). */
    public AHNotification getNotification(int itemPosition) {
        return notifications.get(itemPosition);
    }

    // ---- hide / restore -------------------------------------------------------------------

    public void hideBottomNavigation(boolean withAnimation) {
        hidden = true;
        float offset = getHeight() > 0 ? getHeight() : getMinimumHeight();
        animate().cancel();
        if (withAnimation) {
            animate().translationY(offset).setDuration(300).start();
        } else {
            setTranslationY(offset);
        }
    }

    public void restoreBottomNavigation() {
        restoreBottomNavigation(true);
    }

    public void restoreBottomNavigation(boolean withAnimation) {
        hidden = false;
        animate().cancel();
        if (withAnimation) {
            animate().translationY(0f).setDuration(300).start();
        } else {
            setTranslationY(0f);
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    // ---- views ----------------------------------------------------------------------------

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void createItems() {
        container.removeAllViews();
        itemViews.clear();
        Context context = getContext();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            LinearLayout itemView = new LinearLayout(context);
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            itemView.setClickable(true);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position, true);
                }
            });

            FrameLayout iconFrame = new FrameLayout(context);
            ImageView icon = new ImageView(context);
            icon.setTag("icon");
            iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
            TextView badge = new TextView(context);
            badge.setTag("badge");
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            badge.setTextColor(badgeTextColor);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setMinHeight(dp(16));
            badge.setPadding(dp(3), 0, dp(3), 0);
            GradientDrawable badgeBackground = new GradientDrawable();
            badgeBackground.setCornerRadius(dp(8));
            badgeBackground.setColor(badgeBackgroundColor);
            badge.setBackground(badgeBackground);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            iconFrame.addView(badge, badgeParams);
            iconFrame.setPadding(dp(10), dp(2), dp(10), 0);
            itemView.addView(iconFrame, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(context);
            title.setTag("title");
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setSingleLine(true);
            title.setGravity(Gravity.CENTER);
            title.setText(items.get(i).getTitle(context));
            itemView.addView(title, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            Drawable drawable = items.get(i).getDrawable(context);
            icon.setImageDrawable(drawable == null ? null : drawable.mutate());

            container.addView(itemView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            itemViews.add(itemView);
        }
        updateItems();
    }

    private void updateItems() {
        if (itemViews.size() != items.size()) {
            return;
        }
        int active = colored ? coloredModeActiveColor : accentColor;
        int inactive = colored ? coloredModeInactiveColor : inactiveColor;
        if (colored && currentItem >= 0 && currentItem < items.size()) {
            setBackgroundColor(items.get(currentItem).getColor(getContext()));
        } else {
            setBackgroundColor(defaultBackgroundColor);
        }
        for (int i = 0; i < itemViews.size(); i++) {
            View itemView = itemViews.get(i);
            boolean selected = i == currentItem;
            int color = selected ? active : inactive;
            itemView.setSelected(selected);
            ImageView icon = itemView.findViewWithTag("icon");
            if (icon.getDrawable() != null) {
                icon.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                icon.invalidate();
            }
            TextView title = itemView.findViewWithTag("title");
            title.setTextColor(color);
            // In this stub SHOW_WHEN_ACTIVE and SHOW_WHEN_ACTIVE_FORCE behave the same and hide
            // inactive titles whatever the item count, unlike the library, which keeps every title
            // visible on a bar of exactly three items unless SHOW_WHEN_ACTIVE_FORCE is set.
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || ((titleState == TitleState.SHOW_WHEN_ACTIVE || titleState == TitleState.SHOW_WHEN_ACTIVE_FORCE) && selected);
            title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            TextView badge = itemView.findViewWithTag("badge");
            AHNotification notification = notifications.get(i);
            badge.setText(notification.isEmpty() ? "" : notification.getText());
            badge.setVisibility(notification.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
