/*
 * Hosts the trends screen: a pager with a price page and a transactions page under a tab bar, plus
 * a location search action and a filter sheet in the options menu. A location pick is first
 * written to the trend search through the presenter. Both a location pick and the filter sheet
 * callback then make both page fragments refresh. onCreateView attaches the presenter and resolves
 * the two page fragments, which setUp then puts into the pager adapter. onDestroyView detaches the
 * presenter, and tab selections are reported to the presenter as screen names.
 */
package ae.zalbenor.ui.trendstab;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.search.LocationSearchView;
import ae.zalbenor.ui.trendsearch.TrendSearchFragment;
import ae.zalbenor.ui.trendsprice.TrendsPriceFragment;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionFragment;
import ae.zalbenor.ui.utils.NoSwipePager;
import ae.zalbenor.ui.utils.TitledFragmentPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rahimlis.badgedtablayout.BadgedTabLayout;

import javax.inject.Inject;

public class TrendTabsFragment extends BaseFragment implements TrendTabsMvpView {

    @BindView(R.id.tabs)
    protected BadgedTabLayout tabLayout;
    @BindView(R.id.trendsContainer)
    protected NoSwipePager viewPager;
    @BindView(R.id.coordinatorLayout)
    protected CoordinatorLayout coordinatorLayout;
    @Inject
    TrendTabsMvpPresenter<TrendTabsMvpView> presenter;
    /**
     * Read from the EXTRA_TAB argument and compared with the activity's selected tab to decide
     * whether this fragment sets the toolbar title.
     */
    private int selectedTab;
    private LocationSearchView locationSearchView;
    private MenuItem searchMenuItem;
    private TrendsPriceFragment priceFragment;
    private TrendsTransactionFragment transactionFragment;
    /**
     * Set by newInstance and by location picks, and used as the title only when the presenter
     * gives no trend search.
     */
    private String locationName;

    /**
     * Clears both the search view's query and its inner text field.
     */
    private void clearSearch() {
        locationSearchView.setQuery("", false);
        EditText txtSearch = locationSearchView.findViewById(ae.zalbenor.manager.R.id.search_src_text);
        txtSearch.setText("");

    }

    public static TrendTabsFragment newInstance(String locationName, int tab) {
        TrendTabsFragment fragment = new TrendTabsFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TAB", tab);
        fragment.setArguments(args);
        fragment.locationName = locationName;
        return fragment;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        // The location name in the trend search takes priority, so a pick stored through the
        // presenter shows even if locationName holds an older value.
        if (presenter != null && presenter.getTrendSearch() != null) {
            return presenter.getTrendSearch().getLocationName();
        }
        return locationName;
    }

    @Override
    public Integer getMenuResId() {
        return R.menu.menu_filter;
    }

    @Override
    public String getScreenName() {

        // Before views are bound the pager is null, so the price page, which setUp makes the first
        // page, is reported.
        if (viewPager == null) {
            return "price_trends";
        }
        switch (viewPager.getCurrentItem()) {
            case 0:
                return "price_trends";
            case 1:
                return "transactions";
            default:
                return "";
        }
    }

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        searchMenuItem = menu.findItem(R.id.menu_search_trend);
        if (searchMenuItem != null) {
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                // Returning true lets the action view collapse, and each collapse also clears the
                // typed text and hides the keyboard.
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    timber.log.Timber.d("onMenuItemActionCollapse");
                    clearSearch();
                    hideKeyboard();
                    return true;
                }
            });
            locationSearchView = (LocationSearchView) searchMenuItem.getActionView();
            if (locationSearchView != null) {
                // The location is written into the trend search before the pages refresh, so both
                // pages read it. After that the fallback name and the toolbar title are updated.
                locationSearchView.setOnLocationsSearchClickListener(location -> {
                    presenter.setLocation(location);
                    priceFragment.refreshData();
                    transactionFragment.refreshData();
                    locationName = location.getName();
                    getBaseActivity().getSupportActionBar().setTitle(getToolbarTitle());
                    hideKeyboard();
                });
                ImageView txtCancel = locationSearchView.findViewById(ae.zalbenor.manager.R.id.search_close_btn);
                // The close button collapses the action view, which runs the collapse listener
                // above to clear the text and hide the keyboard.
                txtCancel.setOnClickListener(view -> {
                    timber.log.Timber.d("SuggestionSearch close button clicked");
                    searchMenuItem.collapseActionView();
                });
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_trends, container, false);
        setUnBinder(ButterKnife.bind(this, v));
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedTab = bundle.getInt("EXTRA_TAB");
        }
        // The presenter is attached before getToolbarTitle runs, because that method reads the
        // trend search through it.
        presenter.onAttach(this);
        if (getBaseActivity().getSelectedTab() == selectedTab) {
            getBaseActivity().getSupportActionBar().setTitle(getToolbarTitle());
        }
        // Page fragments the child fragment manager already holds are reused, for example after
        // recreation, so refreshData reaches those instances rather than new copies. Class names
        // are compared without regard to case.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f.getClass().getName().equalsIgnoreCase(TrendsPriceFragment.class.getName())) {
                priceFragment = (TrendsPriceFragment) f;
            } else if (f.getClass().getName().equalsIgnoreCase(TrendsTransactionFragment.class.getName())) {
                transactionFragment = (TrendsTransactionFragment) f;
            }
        }

        // New instances are made only for pages not found above; setUp puts these fields into the
        // pager.
        if (priceFragment == null) {
            priceFragment = TrendsPriceFragment.newInstance();
        }
        if (transactionFragment == null) {
            transactionFragment = TrendsTransactionFragment.newInstance();
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears down the view.
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            // The sheet calls this back to refresh both pages; the menu item still falls through
            // to super.
            TrendSearchFragment sheet = TrendSearchFragment.newInstance(() -> {
                priceFragment.refreshData();
                transactionFragment.refreshData();
            });
            sheet.show(getActivity().getSupportFragmentManager(), sheet.getTag());

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setUp(View view) {
        // The order in which pages are added fixes their indexes: 0 is price and 1 is
        // transactions, which getScreenName and the tab listener both rely on.
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getChildFragmentManager());
        adapter.addFragment(priceFragment, getString(R.string.trend_price_title));
        adapter.addFragment(transactionFragment, getString(R.string.trend_transaction_title));
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The first page is reported here because the listener added below is not called for a tab
        // that is already selected.
        presenter.trendListSelected("price_trends");
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                crashlyticsUtils.logEvent("[ViewInteractions]", "TrendTabs Pager click", "Price Trends | Transactions", tab.getPosition());
                // Positions map to the same screen names as getScreenName; any other position
                // reports nothing.
                switch (tab.getPosition()) {
                    case 0:
                        presenter.trendListSelected("price_trends");
                        break;
                    case 1:
                        presenter.trendListSelected("transactions");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
}
