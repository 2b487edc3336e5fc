/*
 * Switches the launcher's pager to the tapped bottom tab without animation and keeps
 * launcher.currentTab in step with the adapter's selected tab. When the third tab (position 2) is
 * chosen, its notification badge is replaced with a blank one.
 */
package app.coloring.callbacks;

import com.telmevia.coloringbook.Launcher;
import com.telmevia.coloringbook.tmbottomnavigation.BottomNavigation;
import com.telmevia.coloringbook.tmbottomnavigation.notification.AHNotification;

import java.util.List;
import java.util.Locale;

/**
 * 底部tab页签栏监听回调
 */
public class BottomNavTabListener implements BottomNavigation.OnTabSelectedListener {

    public final Launcher launcher;

    public BottomNavTabListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // The counter grows on every tap, including a tap on the tab that is already selected.
        Launcher.clickCount += 1L;
        // On the first selection, currentTab is seeded from the adapter before the page switch.
        if (launcher.currentTab == null) {
            launcher.currentTab = launcher.pagerAdapter.selectedTab;
        }
        //切换tab页签
        launcher.viewPager.setCurrentItem(position, false);
        // If the adapter had no selected tab, the method returns after switching pages, without
        // refreshing currentTab or clearing any badge.
        if (launcher.currentTab == null) {
            return true;
        }
        // Refreshed after the page switch so it reflects the newly shown page.
        launcher.currentTab = launcher.pagerAdapter.selectedTab;
        //切换到第3个页签时清除其通知标记
        if (position == 2) {
            BottomNavigation bottomNavigation = launcher.bottomNavigation;
            // Needs at least three items. For example, with 2 items, 2 > 1 is true and the
            // exception is thrown.
            if (2 > bottomNavigation.items.size() - 1) {
                throw new IndexOutOfBoundsException(String.format(Locale.US,
                        "The position (%d) is out of bounds of the items (%d elements)", Integer.valueOf(2),
                        Integer.valueOf(bottomNavigation.items.size())));
            }
            List<AHNotification> notifications = bottomNavigation.notifications;
            // The empty text and zero text and background colors form the blank notification that
            // replaces the badge at index 2.
            AHNotification notification = new AHNotification();
            notification.text = "";
            notification.textColor = 0;
            notification.backgroundColor = 0;
            notifications.set(2, notification);
            bottomNavigation.updateNotifications(false, 2);
        }
        return true;
    }
}
