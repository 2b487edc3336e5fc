/*
 * Supplies the main ViewPager with three TabFragment pages, built once in the constructor at
 * positions 0 to 2. getItem and getCount both read the same fragments list, so the page count
 * follows its size. homeTab always refers to page 0, while the pager keeps selectedTab current
 * through setPrimaryItem.
 */
package app.coloring.callbacks.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.coloring.callbacks.tabs.TabFragment;

/**
 * The three tab pages: 0 Paint, 1 My Art, 2 Settings. selectedTab follows the shown page.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public final List<TabFragment> fragments = new ArrayList<>();
    public TabFragment homeTab;
    public TabFragment selectedTab;

    public MainPagerAdapter(FragmentManager fm) {
        // Only the shown fragment reaches RESUMED. Work done in onResume, such as TabFragment's
        // native ad load, therefore runs for the visible page alone.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (int i = 0; i < 3; i++) {
            fragments.add(TabFragment.newInstance(i));
        }
        homeTab = fragments.get(0);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes the object it got from getItem, which is always a TabFragment, so the
        // cast holds.
        selectedTab = (TabFragment) object;
    }
}
