/*
 * Builds the tab bar in code from the public items list. createItems makes one equal-width cell
 * per item and keeps its icon, title, badge and notification in four lists indexed by position.
 * refresh recomputes every cell from currentItem, colored, forceTint and titleState, and each
 * setter calls it. A cell click goes through setCurrentItem to the listener. Badges change only
 * when updateNotifications runs for a position after its notification is edited.
 */
package com.telmevia.coloringbook.tmbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telmevia.coloringbook.tmbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

import app.coloring.callbacks.navigation.BottomNavigationItem;

/**
 * Bottom tab bar: one clickable cell per item with icon, title and badge.
 */
public class BottomNavigation extends LinearLayout {

    /**
     * SHOW_WHEN_ACTIVE shows only the selected cell's title, ALWAYS_SHOW every title, ALWAYS_HIDE
     * none.
     */
    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    /**
     * Filled before createItems; adding or removing items takes effect only when createItems runs
     * again, since refresh walks the built icons.
     */
    public final ArrayList<BottomNavigationItem> items = new ArrayList<>();
    public final List<AHNotification> notifications = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private OnTabSelectedListener listener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private boolean colored;
    private boolean forceTint;
    /**
     * Starts at 0, so the first cell is active before any selection.
     */
    private int currentItem;

    public BottomNavigation(Context context) {
        super(context);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the cells of items and gives each an empty notification. */
    public void createItems() {
        // Everything is rebuilt from scratch, so calling this again discards earlier badges and
        // their notifications.
        removeAllViews();
        icons.clear();
        titles.clear();
        badges.clear();
        notifications.clear();
        Context ctx = getContext();
        int iconSize = dp(28);
        for (int i = 0; i < items.size(); i++) {
            BottomNavigationItem item = items.get(i);
            LinearLayout box = new LinearLayout(ctx);
            box.setOrientation(VERTICAL);
            box.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(ctx);
            icon.setImageResource(item.getIconRes());
            box.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(ctx);
            title.setText(item.getTitleRes());
            title.setTextSize(12);
            box.addView(title);
            TextView badge = new TextView(ctx);
            badge.setTextSize(10);
            badge.setGravity(Gravity.CENTER);
            badge.setPadding(dp(4), 0, dp(4), 0);
            badge.setVisibility(GONE);
            FrameLayout cell = new FrameLayout(ctx);
            // -1 is MATCH_PARENT and -2 WRAP_CONTENT; the badge sits in the top end corner over
            // the icon box.
            cell.addView(box, new FrameLayout.LayoutParams(-1, -1));
            cell.addView(badge, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            final int position = i;
            cell.setOnClickListener(v -> setCurrentItem(position));
            // Width 0 with weight 1 shares the bar's width equally: four items each get a quarter.
            addView(cell, new LayoutParams(0, -1, 1f));
            icons.add(icon);
            titles.add(title);
            badges.add(badge);
            notifications.add(new AHNotification());
        }
        refresh();
    }

    public void setColored(boolean colored) {
        this.colored = colored;
        refresh();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        refresh();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refresh();
    }

    // This bar neither draws under a translucent navigation bar nor hides on scroll, so the two
    // settings below change nothing.
    public void setTranslucentNavigationEnabled(boolean enabled) {
    }

    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the cell at position and tells the listener. */
    public void setCurrentItem(int position) {
        // Tapping the active cell gives wasSelected true, and the listener is still called.
        // Position is not range-checked: a value outside the cells leaves none active.
        boolean wasSelected = position == currentItem;
        currentItem = position;
        refresh();
        if (listener != null) {
            listener.onTabSelected(position, wasSelected);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the badge of position from its notification, hidden when the text is empty. */
    public void updateNotifications(boolean updateStyle, int position) {
        // Requires createItems to have built the lists; otherwise get throws
        // IndexOutOfBoundsException.
        AHNotification n = notifications.get(position);
        TextView badge = badges.get(position);
        badge.setText(n.text);
        // A colour of 0 falls back to white text on a red background with 8 dp rounded corners.
        badge.setTextColor(n.textColor != 0 ? n.textColor : Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(8));
        bg.setColor(n.backgroundColor != 0 ? n.backgroundColor : Color.RED);
        badge.setBackground(bg);
        badge.setVisibility(TextUtils.isEmpty(n.text) ? GONE : VISIBLE);
    }

    // Applies selection, colours and title visibility to every cell.
    private void refresh() {
        // Reset to white first, so a previously coloured background does not remain when colored
        // is off or no cell is active.
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < icons.size(); i++) {
            boolean active = i == currentItem;
            int color = ContextCompat.getColor(getContext(), items.get(i).getColorRes());
            // With colored on, the active item's colour fills the whole bar, so its title is drawn
            // white below.
            if (active && colored) {
                setBackgroundColor(color);
            }
            ImageView icon = icons.get(i);
            if (forceTint) {
                // SRC_IN keeps the icon's shape but replaces its colour: the item colour when
                // active, gray otherwise.
                icon.setColorFilter(active ? color : Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else {
                icon.clearColorFilter();
            }
            icon.setAlpha(active ? 1f : 0.5f);
            TextView title = titles.get(i);
            // Example: active and colored gives white; active only gives the item colour; inactive
            // gives gray whatever colored is.
            title.setTextColor(active ? (colored ? Color.WHITE : color) : Color.GRAY);
            boolean show = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && active);
            title.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private int dp(int value) {
        // Truncates toward zero: at density 2.75, dp(28) is 77 and dp(4) is 11.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
