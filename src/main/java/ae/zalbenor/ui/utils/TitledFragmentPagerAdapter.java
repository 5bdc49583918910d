/*
 * A pager adapter that holds fragments and their tab titles in two parallel lists. addFragment
 * fills both lists together, so one index gives both a page and its title.
 */
package ae.zalbenor.ui.utils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Index i holds the title of the fragment at index i in fragments.
     */
    private final List<String> titles = new ArrayList<>();

    public TitledFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position out of range throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        // Appending to both lists at once keeps them the same length.
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
