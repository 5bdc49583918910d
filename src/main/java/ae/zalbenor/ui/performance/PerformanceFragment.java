/*
 * Shows a weekly performance screen made of funnel counts, top and bottom property lists, and
 * listing-level filter chips. Statistics reach it by two routes that share the same pipeline.
 * loadStatistics uses the week widget's current range and runs from setUp, swipe refresh and the
 * error retry. weekSelectionListener uses the week the user picked. Both request the presenter's
 * Single on an IO thread, show a shimmer while waiting, then render the model or show an error
 * snackbar. Chip changes re-render from presenter.getViewModel() without a new request, and
 * selectedListingLevel plus the last* counters persist across loads.
 */
package ae.zalbenor.ui.performance;

import ae.zalbenor.data.model.ListingLevel;
import ae.zalbenor.data.model.PerformanceData;
import ae.zalbenor.data.model.PerformanceProperty;
import ae.zalbenor.data.model.PerformanceViewModel;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.home.HomeActivity;
import ae.zalbenor.ui.learnmore.PerformanceLearnMoreFragment;
import ae.zalbenor.ui.performance.compound.WeekSelectionWidget;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.daasuu.cat.CountAnimationTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PerformanceFragment extends BaseFragment implements PerformanceMvpView {

    @BindView(R.id.performance_swipe_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Source of the reporting week; its getWeekDateRange pair feeds loadStatistics and each filter
     * tracking event.
     */
    @BindView(R.id.performance_week_widget)
    protected WeekSelectionWidget weekSelectionWidget;
    /**
     * Rebuilt by populateChips on every non-empty load; its checked id drives
     * checkedChangeListener.
     */
    @BindView(R.id.performance_chips)
    protected ChipGroup listingLevelChips;

    /**
     * Funnel counters; animateFunnelCounts counts them up and resetCounters sets them back to "0".
     */
    @BindView(R.id.funnel_search_number)
    protected CountAnimationTextView searchNumber;

    @BindView(R.id.funnel_listing_view_number)
    protected CountAnimationTextView listingViewNumber;

    @BindView(R.id.funnel_interests_number)
    protected CountAnimationTextView interestsNumber;

    @BindView(R.id.funnel_direct_leads_number)
    protected CountAnimationTextView directleadsNumber;

    @BindView(R.id.progress)
    protected ProgressBar progressBar;

    @BindView(R.id.performance_low_perf_recycler)
    protected RecyclerView lowPerformantPropsRcv;
    @BindView(R.id.performance_high_perf_recycler)
    protected RecyclerView topPerformantPropsRcv;

    /**
     * Set by PerformanceFragment_MembersInjector, which writes this field directly, so it is not
     * private.
     */
    @Inject
    PerformanceMvpPresenter<PerformanceMvpView> presenter;

    /**
     * Placeholder shown in place of mainContent while a request is in flight.
     */
    @BindView(R.id.performance_main_shimmer)
    protected ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R.id.performance_main_container)
    protected ConstraintLayout mainContent;

    /**
     * Swapped with perfStatsView by showEmptyState and showStatsState, so after a successful load
     * only one of the two is visible.
     */
    @BindView(R.id.perf_empty_screen)
    protected ViewGroup emptyStatsView;

    @BindView(R.id.perf_content)
    protected ViewGroup perfStatsView;

    @BindView(R.id.performance_heading_high)
    protected TextView highPerformanceHeading;

    @BindView(R.id.performance_heading_low)
    protected TextView lowPerformanceHeading;

    /**
     * Values each counter last animated to, used as the start of its next count animation;
     * resetCounters returns them to 0 before each load.
     */
    private int lastSearchCount;
    private int lastListingViewCount;
    private int lastInterestsCount;
    /**
     * Current filter; NA means all listing levels and maps to the "All" funnel key. It is kept
     * across reloads, so picking a new week keeps the chosen filter.
     */
    private ListingLevel selectedListingLevel = ListingLevel.NA;
    /**
     * Reacts to chip selection by animating the funnel counts and swapping both property lists
     * from the presenter's view model, without any network call.
     */
    private ChipGroup.OnCheckedChangeListener checkedChangeListener = new ChipGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(ChipGroup group, int i) {
            switch (i) {
                case R.id.chip_premium:
                    selectedListingLevel = ListingLevel.PREMIUM;
                    animateFunnelCounts(presenter.getViewModel().getFunnelData().get(selectedListingLevel.getCode()));

                    break;
                case R.id.chip_featured:
                    selectedListingLevel = ListingLevel.FEATURED;
                    animateFunnelCounts(presenter.getViewModel().getFunnelData().get(selectedListingLevel.getCode()));

                    break;
                case R.id.chip_standard:
                    selectedListingLevel = ListingLevel.STANDARD;
                    animateFunnelCounts(presenter.getViewModel().getFunnelData().get(selectedListingLevel.getCode()));

                    break;
                case R.id.chip_all:
                    selectedListingLevel = ListingLevel.NA;
                    // The all-levels chip reads the fixed "All" key rather than a level code.
                    animateFunnelCounts(presenter.getViewModel().getFunnelData().get("All"));
                    break;
                default:
                    break;
            }
            // clearCheck reports View.NO_ID; skipping it avoids tracking and list updates when no
            // chip is selected.
            if (i != View.NO_ID) {
                presenter.trackFilterAction(selectedListingLevel,
                        weekSelectionWidget.getWeekDateRange().first,
                        weekSelectionWidget.getWeekDateRange().second
                );

                setTopPerformanceProperties(
                        presenter.getViewModel().getTopPropertiesByListingLevel(selectedListingLevel)
                );

                setLowPerformanceProperties(
                        presenter.getViewModel().getBottomPropertiesByListingLevel(selectedListingLevel)
                );

            }
        }
    };
    /**
     * Reloads statistics for the week the user picked, using the same pipeline as loadStatistics
     * but with the picked range instead of the widget's current one.
     */
    WeekSelectionWidget.OnWeekSelectedListener weekSelectionListener = new WeekSelectionWidget.OnWeekSelectedListener() {

        @Override
        public void onWeekSelected(Pair<String, String> selectedWeekDates) {
            Log.d("WeekSelection", selectedWeekDates.first + " " + selectedWeekDates.second);

            // Added to compositeDisposable so onDestroyView can dispose it along with any other
            // pending load.
            compositeDisposable.add(presenter.getPerformanceStatistics(selectedWeekDates)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(

                            disposable -> {
                                // Runs on subscription, before any result arrives: it hides the
                                // content behind the shimmer and zeroes the counters, so the next
                                // animation starts from 0.
                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                shimmerFrameLayout.startShimmer();

                                mainContent.setVisibility(View.GONE);
                                resetCounters();
                            }
                    ).doFinally(
                            () -> {
                                // doFinally runs after success, error or disposal, so the shimmer
                                // is removed in every case; the isShimmerStarted check skips
                                // stopping one that isn't running.
                                if (shimmerFrameLayout.isShimmerStarted()) {
                                    shimmerFrameLayout.stopShimmer();

                                }
                                shimmerFrameLayout.setVisibility(View.GONE);
                                mainContent.setVisibility(View.VISIBLE);
                            }
                    )
                    .subscribe(
                            model -> {
                                if (model.isEmpty()) {
                                    showEmptyState();
                                } else {
                                    showStatsState();
                                    // Example: with PREMIUM selected this reads the entry under
                                    // PREMIUM.getCode(); with NA it reads "All".
                                    String level = selectedListingLevel == ListingLevel.NA ? "All" : selectedListingLevel.getCode();
                                    animateFunnelCounts(model.getFunnelData().get(level));
                                    setTopPerformanceProperties(model.getTopPropertiesByListingLevel(selectedListingLevel));
                                    setLowPerformanceProperties(model.getBottomPropertiesByListingLevel(selectedListingLevel));

                                    // The listener is removed while the chips are rebuilt, so the
                                    // clearCheck and check calls inside populateChips don't fire
                                    // tracking or re-render the lists; it is restored right after.
                                    listingLevelChips.setOnCheckedChangeListener(null);
                                    populateChips(model);
                                    listingLevelChips.setOnCheckedChangeListener(checkedChangeListener);
                                }
                            }
                            , e -> {
                                // Errors go to Crashlytics and the log, then the user gets a
                                // snackbar whose retry calls loadStatistics.
                                Crashlytics.logException(e);
                                Timber.e(e, "");
                                showErrorWithRetry();
                            }
                    )
            );

        }
    };
    private CompositeDisposable compositeDisposable;
    private int tabIndex;

    /**
     * Loads statistics for the week currently shown in the widget; setUp, swipe refresh and the
     * error retry all call it.
     */
    private void loadStatistics() {

        compositeDisposable.add(presenter.getPerformanceStatistics(weekSelectionWidget.getWeekDateRange())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            // Also ends the pull-to-refresh spinner, because this path is the one
                            // swipe refresh triggers.
                            swipeRefreshLayout.setRefreshing(false);
                            if (shimmerFrameLayout.isShimmerStarted()) {
                                shimmerFrameLayout.stopShimmer();
                            }
                            shimmerFrameLayout.setVisibility(View.GONE);
                            mainContent.setVisibility(View.VISIBLE);
                        }
                ).doOnSubscribe(
                        disposable -> {
                            mainContent.setVisibility(View.GONE);
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            shimmerFrameLayout.startShimmer();

                            resetCounters();
                        }
                ).subscribe(
                        model -> {
                            if (model.isEmpty()) {
                                showEmptyState();
                            } else {
                                showStatsState();
                                String level = selectedListingLevel == ListingLevel.NA ? "All" : selectedListingLevel.getCode();
                                animateFunnelCounts(model.getFunnelData().get(level));
                                setTopPerformanceProperties(model.getTopPropertiesByListingLevel(selectedListingLevel));
                                setLowPerformanceProperties(model.getBottomPropertiesByListingLevel(selectedListingLevel));

                                listingLevelChips.setOnCheckedChangeListener(null);
                                populateChips(model);
                                listingLevelChips.setOnCheckedChangeListener(checkedChangeListener);
                            }
                        },
                        e -> {
                            Crashlytics.logException(e);
                            Timber.e(e, "");
                            showErrorWithRetry();
                        }
                )
        );
    }

    private void showEmptyState() {
        emptyStatsView.setVisibility(View.VISIBLE);
        perfStatsView.setVisibility(View.GONE);
    }

    private void showStatsState() {
        perfStatsView.setVisibility(View.VISIBLE);
        emptyStatsView.setVisibility(View.GONE);
    }

    /**
     * Casts the host to HomeActivity, so the fragment must be hosted there; the retry reloads with
     * the widget's current week.
     */
    private void showErrorWithRetry() {
        ((HomeActivity) getActivity()).showSnackbarAction(getString(R.string.prf_error_title), getString(R.string.prf_error_retry),
                () -> {
                    loadStatistics();
                }
        );
    }


    /**
     * Creates one checkable chip per funnel data key, labelled with that level's listing count. It
     * then re-checks the chip that matches selectedListingLevel, so the visible selection stays in
     * step with the filter.
     */
    private void populateChips(PerformanceViewModel model) {

        // Clears old chips and the old selection so that repeated loads don't add duplicate chips.
        listingLevelChips.removeAllViews();
        listingLevelChips.clearCheck();
        // One dimension serves both as the chip margins and as the vertical chip spacing.
        int merge = getResources().getDimensionPixelSize(R.dimen.filter_pad_top);

        ChipGroup.LayoutParams layoutParams = new ChipGroup.LayoutParams
                (ChipGroup.LayoutParams.WRAP_CONTENT, ChipGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(merge, merge, merge, merge);

        listingLevelChips.setChipSpacingVertical(merge);

        for (String code : model.getFunnelData().keySet()) {
            Chip temp = new Chip(getContext());
            temp.setCheckable(true);
            temp.setClickable(true);
            temp.setFocusable(true);
            temp.setTextAppearanceResource(R.style.ChipTextAppearance2);
            temp.setChipBackgroundColorResource(R.color.background_color_chip_state_list);
            temp.setRippleColorResource(R.color.transparent);

            temp.setCheckedIconVisible(false);
            temp.setChipIconVisible(false);
            temp.setCloseIconVisible(false);
            temp.setLayoutParams(layoutParams);

            // Any code other than PREMIUM, FEATURED or STANDARD falls to the default branch and
            // becomes the all-levels chip with id chip_all.
            ListingLevel listingLevel = ListingLevel.fromCode(code);
            Integer listingCount = model.getFunnelData().get(code).getListingCount();
            switch (listingLevel) {
                case PREMIUM:
                    temp.setText(getString(R.string.prf_filter_premium, listingCount));
                    // Fixed ids let checkedChangeListener and the check calls below find each chip
                    // by its level.
                    temp.setId(R.id.chip_premium);
                    break;
                case FEATURED:
                    temp.setText(getString(R.string.prf_filter_featured, listingCount));
                    temp.setId(R.id.chip_featured);
                    break;
                case STANDARD:
                    temp.setText(getString(R.string.prf_filter_standard, listingCount));
                    temp.setId(R.id.chip_standard);
                    break;
                default:
                    temp.setText(getString(R.string.prf_filter_all, listingCount));

                    temp.setId(R.id.chip_all);
                    break;
            }

            listingLevelChips.addView(temp);
        }
        // Restores the selection after the rebuild; NA and any other level check chip_all.
        switch (selectedListingLevel) {
            case PREMIUM:

                listingLevelChips.check(R.id.chip_premium);
                break;
            case FEATURED:

                listingLevelChips.check(R.id.chip_featured);
                break;
            case STANDARD:

                listingLevelChips.check(R.id.chip_standard);
                break;
            default:
                listingLevelChips.check(R.id.chip_all);
                break;
        }


    }


    /**
     * Hides the heading when the list is empty. The cast relies on the adapter set in setUp, so
     * this must not run before setUp.
     */
    private void setLowPerformanceProperties(List<PerformanceProperty> lowPerformances) {
        lowPerformanceHeading.setVisibility(lowPerformances.isEmpty() ? View.GONE : View.VISIBLE);
        ((PerformancePropertyAdapter) lowPerformantPropsRcv.getAdapter()).updateProperties(lowPerformances);
        lowPerformantPropsRcv.scheduleLayoutAnimation();
    }

    /**
     * Stores the tab under EXTRA_TAB in the arguments, which survive fragment recreation;
     * onCreateView reads it back.
     */
    public static PerformanceFragment newInstance(int tab) {
        PerformanceFragment performanceFragment = new PerformanceFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TAB", tab);
        performanceFragment.setArguments(args);
        return performanceFragment;
    }

    /**
     * Same as setLowPerformanceProperties, for the top list and its heading.
     */
    private void setTopPerformanceProperties(List<PerformanceProperty> topPerformances) {
        highPerformanceHeading.setVisibility(topPerformances.isEmpty() ? View.GONE : View.VISIBLE);
        ((PerformancePropertyAdapter) topPerformantPropsRcv.getAdapter()).updateProperties(topPerformances);
        topPerformantPropsRcv.scheduleLayoutAnimation();
    }


    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.prf_screen_title);
    }

    @Override
    public String getScreenName() {
        return "performance";
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }

    /**
     * Zeroes the displayed counters and their remembered start values; each load calls it on
     * subscribe so the counts animate up from 0.
     */
    void resetCounters() {
        lastSearchCount = 0;
        searchNumber.setText("0");
        lastListingViewCount = 0;
        listingViewNumber.setText("0");
        lastInterestsCount = 0;
        interestsNumber.setText("0");
        directleadsNumber.setText("0");

    }

    /**
     * Animates each counter from its last value to the new one over 1000 ms with deceleration and
     * thousands grouping. For example, with last 0 and new 1234567 the text counts up to
     * "1,234,567". The new values are then stored so that a later chip switch animates from them.
     * funnelCounts must not be null, so the funnel map needs an entry for the chosen key.
     */
    void animateFunnelCounts(PerformanceData funnelCounts) {
        searchNumber.setDecimalFormat(new DecimalFormat("###,###,###"))
                .setInterpolator(new DecelerateInterpolator())
                .setAnimationDuration(1000L)
                .countAnimation(lastSearchCount, funnelCounts.getSearchResultCount());
        listingViewNumber.setDecimalFormat(new DecimalFormat("###,###,###"))
                .setAnimationDuration(1000L)
                .setInterpolator(new DecelerateInterpolator())
                .countAnimation(lastListingViewCount, funnelCounts.getListingViewsCount());
        interestsNumber.setDecimalFormat(new DecimalFormat("###,###,###"))
                .setAnimationDuration(1000L)
                .setInterpolator(new DecelerateInterpolator())
                .countAnimation(lastInterestsCount, funnelCounts.getInterestsCount());

        lastSearchCount = funnelCounts.getSearchResultCount();
        lastListingViewCount = funnelCounts.getListingViewsCount();
        lastInterestsCount = funnelCounts.getInterestsCount();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance, container, false);

        setUnBinder(ButterKnife.bind(this, view));

        // Without arguments tabIndex stays 0.
        Bundle extras = getArguments();
        if (extras != null) {
            tabIndex = extras.getInt("EXTRA_TAB");
        }
        // Paired with onDetach in onDestroyView.
        presenter.onAttach(this);

        // Only the fragment for the selected tab sets the toolbar title, so fragments on other
        // tabs don't overwrite it.
        if (getBaseActivity().getSelectedTab() == tabIndex) {
            getBaseActivity().getToolbar().setTitle(getToolbarTitle());
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        // Detaches and disposes pending loads before the base teardown, so no result is delivered
        // to views that are going away.
        presenter.onDetach();
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    protected void setUp(View view) {
        // Created here, so loads and onDestroyView depend on setUp having run first.
        compositeDisposable = new CompositeDisposable();

        swipeRefreshLayout.setOnRefreshListener(this::loadStatistics);
        topPerformantPropsRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        lowPerformantPropsRcv.setLayoutManager(new LinearLayoutManager(getContext()));

        topPerformantPropsRcv.setHasFixedSize(true);
        lowPerformantPropsRcv.setHasFixedSize(true);
        // Both adapters start empty; setTopPerformanceProperties and setLowPerformanceProperties
        // later replace their contents through updateProperties.
        PerformancePropertyAdapter lowPerfAdapter = new PerformancePropertyAdapter(new ArrayList<>());
        lowPerformantPropsRcv.setAdapter(lowPerfAdapter);

        PerformancePropertyAdapter highPerfAdapter = new PerformancePropertyAdapter(new ArrayList<>());
        topPerformantPropsRcv.setAdapter(highPerfAdapter);

        // Wired before the first load; populateChips detaches it only for the length of a rebuild.
        listingLevelChips.setOnCheckedChangeListener(checkedChangeListener);

        // Limits how far back the week picker can go, using the presenter's report date limit.
        weekSelectionWidget.setReportBackwardLimit(presenter.getReportDateLimit());
        weekSelectionWidget.setWeekSelectionListener(weekSelectionListener);

        weekSelectionWidget.initCalendar();

        // The first load uses the week the widget was just initialised to.
        loadStatistics();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The calendar is initialised again on every start, in addition to the call in setUp.
        weekSelectionWidget.initCalendar();
    }


    @OnClick(R.id.performance_learn_more_button)
    public void onLearnMoreClick() {
        // Records the event before opening the learn-more screen.
        presenter.trackLearnMoreOpened();
        getBaseActivity().openFragment(PerformanceLearnMoreFragment.newInstance());
    }

}
