/*
 * Lists properties from the presenter in a RecyclerView, with a loading shimmer, pull-to-refresh,
 * paging on scroll, a location search in the toolbar, a filter dialog, live-viewing tabs and
 * banners for expired and rejected verifications. setUp has to run before any load, because it
 * creates the CompositeDisposable that every subscription is added to; it then starts the first
 * load, handles a pending notification property and queries the banner counts. Each load takes a
 * reactive source from the presenter, runs it on the io scheduler, delivers on the main thread and
 * clears whichever loader was shown in doFinally. Results go to showProperties2 or showEmptyState,
 * and tapping a row fetches that property and pushes PropertyDetailsFragment. onDestroyView
 * detaches the presenter, disposes all subscriptions and drops the adapter so the next view gets a
 * new one.
 */
package ae.zalbenor.ui.properties;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.data.model.LiveBroadcastStatus;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.manager.BottomNavigationProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.propertydetails.PropertyDetailsFragment;
import ae.zalbenor.ui.propertysearch.PropertySearchFragment;
import ae.zalbenor.ui.search.LocationSearchView;
import ae.zalbenor.ui.utils.EndlessScrollListener;
import ae.zalbenor.utils.DataDogLogger;

import android.os.Bundle;
import android.text.Html;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class PropertiesFragment extends BaseFragment implements PropertiesView {

    @BindView(R.id.properties_main_container)
    protected RelativeLayout mainContainer;
    @BindView(R.id.verification_expired_layout)
    protected RelativeLayout expiredLayout;
    @BindView(R.id.verification_expired_open)
    protected TextView expiredText;
    @BindView(R.id.verification_rejection_layout)
    protected RelativeLayout rejectionLayout;
    @BindView(R.id.alert_separator)
    protected View alertSeparator;
    @BindView(R.id.verification_rejection_open)
    protected TextView rejectionText;
    @BindView(R.id.properties_list)
    protected RecyclerView propertiesList;
    @BindView(R.id.layout_empty)
    protected RelativeLayout emptyLayout;
    @BindView(R.id.live_viewing_empty_view)
    protected View liveViewingEmpty;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;
    @BindView(R.id.shimmer_view_container)
    protected ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_properties_tabs)
    protected TabLayout propertiesFilterTab;

    @BindView(R.id.propertyDetailContainer)
    protected FrameLayout propertyDetailContainer;

    @Inject
    PropertiesMvpPresenter<PropertiesView> presenter;

    @Inject
    SharedPrefsStore preferences;

    @Inject
    BottomNavigationProvider uiManager;

    @Inject
    GlideUtils glideUtils;

    @Inject
    ConfigurationRepository2 configurationRepository;

    @Inject
    DataDogLogger dogLogger;

    /**
     * Both stay null if the menu lacks the item, and their uses below check for that first.
     */
    private MenuItem searchMenuItem;
    private MenuItem filterMenuItem;
    /**
     * Action view of searchMenuItem; resetSearch clears its query text.
     */
    private LocationSearchView locationSearchView;
    /**
     * Tab index this fragment was created for, read from EXTRA_TAB. It stays 0 when there are no
     * arguments or the key is absent.
     */
    private int initialTab;
    /**
     * Created in setUp and disposed in onDestroyView. Every request this fragment makes is added
     * here so that it is cancelled together with the view.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    /**
     * Created by the first non-empty result and set to null in onDestroyView.
     */
    private PropertiesAdapter adapter;
    /**
     * Paging hook on the list. onLoadMore only shows the progress bar while a query is running,
     * and onLoadMoreReady fetches the next batch only when the presenter reports more properties.
     * It is reset before every fresh load.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener() {
        @Override
        public void onLoadMore() {
            if (presenter.isQueryInProgress()) {
                showProgress();
            }
        }

        @Override
        public void onLoadMoreReady() {
            if (presenter.hasMoreProperties()) {
                timber.log.Timber.d("LoadMore");
                loadProperties();
            }
        }
    };

    /**
     * Stores the tab index under EXTRA_TAB. onCreateView reads it back to decide whether this
     * fragment may set the toolbar title.
     */
    public static PropertiesFragment newInstance(int tab) {
        PropertiesFragment fragment = new PropertiesFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TAB", tab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches the full property by id and, on success, pushes an editable PropertyDetailsFragment
     * while the progress bar blocks touches. hideProgress runs in the success handler and again in
     * doFinally; the second call does nothing because hideProgress only acts while the bar is
     * visible.
     */
    private void openPropertyDetail(String propertyId) {
        crashlyticsUtils.logEvent("[ViewInteractions]", "Property List click",
                String.format("id: %s ", propertyId), 0L);
        showProgress();
        hideKeyboard();
        compositeDisposable.add(presenter.getProperty(propertyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideProgress)
                .subscribe(property -> {
                    dogLogger.logPropertyFetched(property, "Property Detail", null);
                    hideProgress();
                    PropertyDetailsFragment propertyDetailsFragment = PropertyDetailsFragment.newEditableInstance(property);
                    getBaseActivity().addFragment(propertyDetailsFragment);
                }, error -> {
                    onError(error);
                    dogLogger.logPropertyFetched((Property) null, "Property Detail", error);
                }));
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    /**
     * Falls back to the title_properties string when the presenter is not injected yet or no
     * search location is set. Otherwise the toolbar shows the chosen location's name.
     */
    @Override
    public String getToolbarTitle() {
        if (presenter != null && presenter.getSearchLocation() != null) {
            return presenter.getSearchLocation().getName();
        } else {
            return getString(R.string.title_properties);
        }
    }

    @Override
    public Integer getMenuResId() {
        return R.menu.menu_properties;
    }

    @Override
    public String getScreenName() {
        return "properties_list";
    }

    /**
     * Authentication is required exactly when the live-viewing tabs are not displayed.
     */
    @Override
    public boolean isAuthRequired() {
        return !presenter.shouldDisplayLiveViewingTabs();
    }

    /**
     * Entry point from the presenter through PropertiesView. It resets paging first so the scroll
     * listener starts fresh for the new list.
     */
    @Override
    public void showProperties(List<Property> properties) {
        scrollListener.reset();
        if (properties.isEmpty()) {
            showEmptyState();
        } else {
            showProperties2(properties);
        }
    }

    /**
     * Passes EXPIRED to presenter.updateDisplayAlert, then hides the banner.
     * beginDelayedTransition must come before the visibility change so that the change is
     * animated. The separator goes too, because it only sits between two visible banners.
     */
    @OnClick(R.id.verification_expired_close)
    public void closeExpiredAlert() {
        presenter.updateDisplayAlert(VerificationStatus.EXPIRED);
        TransitionManager.beginDelayedTransition(mainContainer);
        expiredLayout.setVisibility(View.GONE);
        hideAlertSeparator();
    }

    @OnClick(R.id.verification_rejection_close)
    public void closeRejectedAlert() {
        presenter.updateDisplayAlert(VerificationStatus.REJECTED);
        TransitionManager.beginDelayedTransition(mainContainer);
        rejectionLayout.setVisibility(View.GONE);
        hideAlertSeparator();
    }

    /**
     * Tapping the banner text filters the list to EXPIRED properties, reloads with the shimmer and
     * then dismisses the banner.
     */
    @OnClick(R.id.verification_expired_open)
    public void displayExpiredVerification() {
        presenter.setVerificationFilter(VerificationStatus.EXPIRED);
        refreshProperties(true);
        closeExpiredAlert();
    }

    @OnClick(R.id.verification_rejection_open)
    public void displayRejectedVerification() {
        presenter.setVerificationFilter(VerificationStatus.REJECTED);
        refreshProperties(true);
        closeRejectedAlert();
    }


    /**
     * Starts a fresh query: it resets paging and lets the presenter initialise its query state.
     * While loading it then shows either the shimmer (true) or the touch-blocking progress bar
     * (false).
     */
    public void refreshProperties(boolean shouldShowDataLoader) {
        scrollListener.reset();
        presenter.initializeProperties();
        if (shouldShowDataLoader) {
            shimmerViewContainer.setVisibility(View.VISIBLE);
            shimmerViewContainer.startShimmer();
        } else {
            showProgress();
        }
        // doFinally runs on success, error or disposal and clears all three loaders, so it does
        // not matter which one was started. For example, a swipe refresh passes true, and both its
        // spinner and the shimmer are stopped here.
        compositeDisposable.add(presenter.getSearchProperties()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (shimmerViewContainer.isShimmerStarted()) {
                        shimmerViewContainer.stopShimmer();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    hideProgress();
                })
                .subscribe(properties -> {
                    if (properties.isEmpty()) {
                        showEmptyState();
                    } else {
                        showProperties2(properties);
                    }
                }, this::onError));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * The filter item is only visible when uiManager.isUae() is true.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        searchMenuItem = menu.findItem(R.id.menu_search);
        filterMenuItem = menu.findItem(R.id.menu_filter);
        if (filterMenuItem != null) {
            filterMenuItem.setVisible(uiManager.isUae());
        }
        if (searchMenuItem != null) {
            // Expanding the search clears any location search that is still active and falls back
            // to the properties the presenter already has loaded. Collapsing always does the same
            // and also hides the keyboard.
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    if (presenter.getSearchLocation() != null) {
                        presenter.setSearchLocation(null);
                        resetSearch();
                        if (presenter.getAlreadyLoadedBrokerProperties().isEmpty()) {
                            showEmptyState();
                        } else {
                            showProperties2(presenter.getAlreadyLoadedBrokerProperties());
                        }
                    }
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    timber.log.Timber.d("onMenuItemActionCollapse");
                    resetSearch();
                    if (presenter.getAlreadyLoadedBrokerProperties().isEmpty()) {
                        showEmptyState();
                    } else {
                        showProperties2(presenter.getAlreadyLoadedBrokerProperties());
                    }
                    hideKeyboard();
                    return true;
                }
            });
            // Picking a location sets it on the presenter, retitles the toolbar through
            // getToolbarTitle and reloads with the shimmer.
            locationSearchView = (LocationSearchView) searchMenuItem.getActionView();
            if (locationSearchView != null) {
                locationSearchView.setOnLocationsSearchClickListener(searchLocation -> {
                    presenter.setSearchLocation(searchLocation);
                    getBaseActivity().getSupportActionBar().setTitle(getToolbarTitle());
                    refreshProperties(true);
                    hideKeyboard();
                });
                // The close button collapses the action view, which runs onMenuItemActionCollapse
                // above to reset the search.
                ImageView cancelSearchButton = locationSearchView.findViewById(ae.zalbenor.manager.R.id.search_close_btn);
                cancelSearchButton.setOnClickListener(view -> {
                    timber.log.Timber.d("SuggestionSearch close button clicked");
                    searchMenuItem.collapseActionView();
                });
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_properties, container, false);
        // ButterKnife binds the annotated views, and the returned unbinder is handed to the base
        // class.
        setUnBinder(ButterKnife.bind(this, view));
        Bundle args = getArguments();
        if (args != null) {
            initialTab = args.getInt("EXTRA_TAB");
        }
        // The presenter is attached before anything below calls into it.
        presenter.onAttach(this);

        // Only the fragment whose tab is currently selected sets the toolbar title, so fragments
        // for other tabs do not overwrite it.
        if (getBaseActivity().getSelectedTab() == initialTab) {
            getBaseActivity().getSupportActionBar().setTitle(getToolbarTitle());
        }

        // Tab 0 shows all properties and tab 1 only SCHEDULED live viewings; any other position
        // keeps the current filter but still reloads. Reselecting a tab does nothing, so when
        // showProperties2 selects the tab that is already selected, no second reload starts.
        propertiesFilterTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        presenter.setLiveViewingFilter(null);
                        break;
                    case 1:
                        presenter.setLiveViewingFilter(LiveBroadcastStatus.SCHEDULED);
                        break;
                }
                refreshProperties(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and all pending requests are disposed before
        // super.onDestroyView runs, so no callback reaches the views afterwards. Nulling the
        // adapter makes showProperties2 build a new one for the next view.
        presenter.onDetach();
        compositeDisposable.dispose();
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item opens PropertySearchFragment as a dialog. When the dialog calls back,
        // the presenter reloads its filters and the list is refreshed with the shimmer. super
        // still receives every item.
        if (item.getItemId() == R.id.menu_filter) {
            PropertySearchFragment searchFragment = PropertySearchFragment.newInstance(() -> {
                presenter.updateFilters();
                refreshProperties(true);
            });
            searchFragment.show(getActivity().getSupportFragmentManager(), searchFragment.getTag());
            presenter.sendFilterScreenEvent();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the list and starts the first load with the progress bar rather than the shimmer.
     * The shimmer animation started just before is stopped by that load's doFinally.
     */
    @Override
    protected void setUp(View view) {
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        propertiesList.setLayoutManager(linearLayoutManager);
        propertiesList.setHasFixedSize(true);
        propertiesList.addOnScrollListener(scrollListener);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshProperties(true));
        shimmerViewContainer.startShimmer();
        refreshProperties(false);
        // A property id left in preferences under NOTIFICATION_PROPERTY is removed before it is
        // opened, so it is handled only once. An empty value means none is pending.
        String notificationProperty = preferences.getString("NOTIFICATION_PROPERTY", "");
        if (!notificationProperty.isEmpty()) {
            preferences.remove("NOTIFICATION_PROPERTY");
            handleNotificationProperty(notificationProperty);
        }
        // The banner and count queries run alongside the first load, each in its own subscription.
        updateExpiredAlert();
        updateRejectedAlert();
        updateUnverifiedCount();
        // Tab visibility follows shouldDisplayLiveViewingTabs, the same check that isAuthRequired
        // inverts.
        if (presenter.shouldDisplayLiveViewingTabs()) {
            propertiesFilterTab.setVisibility(View.VISIBLE);
        } else {
            propertiesFilterTab.setVisibility(View.GONE);
        }
    }

    public void handleNotificationProperty(String propertyId) {
        // Only ids made of digits open the detail screen; any other value, or none, is ignored.
        if (propertyId != null && propertyId.matches("(\\d)+")) {
            openPropertyDetail(propertyId);
        }
    }

    /**
     * Called whenever one banner goes away, since the separator is only shown between two visible
     * banners.
     */
    private void hideAlertSeparator(){
        if (alertSeparator.getVisibility() == View.VISIBLE) {
            alertSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the next batch for the scroll listener. Unlike refreshProperties, it neither calls
     * initializeProperties nor resets the scroll listener, so the presenter's query state is kept.
     * The result still goes through showProperties2, which replaces the adapter's list with
     * whatever the presenter returns.
     */
    private void loadProperties() {
        showProgress();
        compositeDisposable.add(presenter.getSearchProperties()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (shimmerViewContainer.isShimmerStarted()) {
                        shimmerViewContainer.stopShimmer();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    hideProgress();
                })
                .subscribe(properties -> {
                    if (properties.isEmpty()) {
                        showEmptyState();
                    } else {
                        showProperties2(properties);
                    }
                }, this::onError));
    }

    /**
     * Clears the search view's query and its text field, drops the location from the presenter,
     * restores the default toolbar title and resets paging.
     */
    private void resetSearch() {
        locationSearchView.setQuery("", false);
        ((EditText) locationSearchView.findViewById(ae.zalbenor.manager.R.id.search_src_text)).setText("");
        presenter.setSearchLocation(null);
        getBaseActivity().getSupportActionBar().setTitle(getToolbarTitle());
        scrollListener.reset();
    }

    /**
     * Only reports the unverified count to the presenter; no view shows it.
     */
    private void updateUnverifiedCount() {
        compositeDisposable.add(presenter.getFilterProperties(VerificationStatus.UNVERIFIED)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> presenter.trackUnverifiedCount(count), error -> {
                    timber.log.Timber.e(error, "Error during getFiltered properties for unverified");
                    onError(error);
                }));
    }

    /**
     * Runs only while the presenter says the expired banner may be shown. A positive count shows
     * the banner with plural text, where count both picks the plural form and fills its
     * placeholder; zero hides the banner if it is visible. The count is tracked either way, and an
     * error also dismisses the banner.
     */
    private void updateExpiredAlert() {
        if (presenter.shouldDisplayAlert(VerificationStatus.EXPIRED)) {
            compositeDisposable.add(presenter.getFilterProperties(VerificationStatus.EXPIRED)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        if (count > 0) {
                            expiredText.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.verification_alert_expired, count, count)));
                            // View.VISIBLE is 0 and View.GONE is 8, so the sum is 0 only when both
                            // banners are VISIBLE. With expired visible and rejection gone, it is
                            // 0 + 8 = 8 and the separator is hidden.
                            expiredLayout.setVisibility(View.VISIBLE);
                            // The separator is shown only while both alerts are visible
                            alertSeparator.setVisibility(expiredLayout.getVisibility() + rejectionLayout.getVisibility() == 0 ? View.VISIBLE: View.GONE);
                        } else if (expiredLayout.getVisibility() == View.VISIBLE) {
                            expiredLayout.setVisibility(View.GONE);
                            hideAlertSeparator();
                        }
                        presenter.trackExpiredCount(count);
                    }, error -> {
                        timber.log.Timber.e(error, "Error during getFiltered properties for expired");
                        onError(error);
                        closeExpiredAlert();
                    }));
        }
    }

    /**
     * Same flow as updateExpiredAlert, applied to the rejected banner.
     */
    private void updateRejectedAlert() {
        if (presenter.shouldDisplayAlert(VerificationStatus.REJECTED)) {
            compositeDisposable.add(presenter.getFilterProperties(VerificationStatus.REJECTED)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        if (count > 0) {
                            rejectionText.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.verification_alert_rejected, count, count)));
                            // With both banners VISIBLE the sum is 0 + 0 = 0, so the separator is
                            // shown.
                            rejectionLayout.setVisibility(View.VISIBLE);
                            // The separator is shown only while both alerts are visible
                            alertSeparator.setVisibility(expiredLayout.getVisibility() + rejectionLayout.getVisibility() == 0 ? View.VISIBLE: View.GONE);
                        } else if (rejectionLayout.getVisibility() == View.VISIBLE) {
                            rejectionLayout.setVisibility(View.GONE);
                            hideAlertSeparator();
                        }
                        presenter.trackRejectedCount(count);
                    }, error -> {
                        timber.log.Timber.e(error, "Error during getFiltered properties for rejected");
                        onError(error);
                        closeRejectedAlert();
                    }));
        }
    }

    /**
     * Hides the list and the shimmer. With no live filter the general empty layout is shown. With
     * a live filter that layout is hidden, and only SCHEDULED shows the live-viewing empty view.
     */
    private void showEmptyState() {
        shimmerViewContainer.setVisibility(View.GONE);
        if(presenter.getPropertyLiveFilter() != null) {
            emptyLayout.setVisibility(View.GONE);
            if (presenter.getPropertyLiveFilter() == LiveBroadcastStatus.SCHEDULED) {
                liveViewingEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            liveViewingEmpty.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        propertiesList.setVisibility(View.GONE);
    }

    private void showProgress() {
        // Acts only when the bar is GONE and the fragment has an activity, so repeated calls
        // change nothing.
        if (progressBar.getVisibility() == View.GONE && getActivity() != null) {
            progressBar.setVisibility(View.VISIBLE);
            // Block touches on the window while loading
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Hides every placeholder, shows the list and moves the tabs to match the presenter's live
     * filter. SCHEDULED selects tab 1, any other non-null value selects tab 2, and no filter
     * leaves the tabs as they are.
     */
    private void showProperties2(List<Property> list) {
        shimmerViewContainer.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        liveViewingEmpty.setVisibility(View.GONE);
        propertiesList.setVisibility(View.VISIBLE);
        if (presenter.getPropertyLiveFilter() != null) {
            switch (presenter.getPropertyLiveFilter()) {
                case SCHEDULED:
                    propertiesFilterTab.selectTab(propertiesFilterTab.getTabAt(1));
                    break;
                default:
                    propertiesFilterTab.selectTab(propertiesFilterTab.getTabAt(2));
                    break;
            }
        }
        // The adapter is created once per view. Later calls only swap its list, so notifyDataSetChanged
        // below is required in both cases.
        if (adapter == null) {
            // Row taps come back through this::openPropertyDetail.
            adapter = new PropertiesAdapter(list, this::openPropertyDetail, glideUtils);
            propertiesList.setAdapter(adapter);
        } else {
            adapter.updateProperties(list);
        }
        adapter.notifyDataSetChanged();
    }

    private void hideProgress() {
        // Mirror of showProgress: it clears the touch block only if the bar is showing and the
        // activity is still attached.
        if (progressBar.getVisibility() == View.VISIBLE && getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            // Re-enable touches on the window
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
