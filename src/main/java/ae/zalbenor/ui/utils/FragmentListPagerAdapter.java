/*
 * A FragmentStatePagerAdapter backed by a list of BaseFragment instances. The page count is the
 * list size, and a page's position is its index in the list.
 */
package ae.zalbenor.ui.utils;

import ae.zalbenor.ui.base.BaseFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *     ViewPagerAdapter with no title
 * </p>
 */
public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The order in which fragments are added is the page order; a position out of range throws
     * from List.get.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @SuppressWarnings("unused")
    public void addFragment(BaseFragment fragment) {
        // A page added here shows only once the pager reads getCount again, for example after
        // notifyDataSetChanged.
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @SuppressWarnings("unused")
    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }
}
