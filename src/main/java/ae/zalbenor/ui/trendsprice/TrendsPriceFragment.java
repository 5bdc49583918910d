/*
 * Shows price trends for one searched location: a summary card of three mean prices, a line chart
 * of asking and transaction prices by month, and a detail panel for the month tapped on the chart.
 * Data comes from the injected presenter as RxJava Singles whose results are handled on the main
 * thread. Every subscription goes into one CompositeDisposable that is disposed when the view is
 * destroyed. onCreateView must run first to bind the views, attach the presenter and build the
 * chart helper. setUp then starts loading, and refreshData or a new time period loads again after
 * putting the cards back into their loading state.
 */
package ae.zalbenor.ui.trendsprice;

import ae.zalbenor.chart.TrendChart;
import ae.zalbenor.data.model.TimePeriod;
import ae.zalbenor.data.model.TrendPrices;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.utils.NumberFormatter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class TrendsPriceFragment extends BaseFragment implements TrendsPriceMvpView {

    /**
     * Wraps lineChart, so it can only be built in onCreateView after binding; it also holds the
     * dates that turn chart x values back into months.
     */
    private TrendChart chartHelper;

    @BindView(R.id.chips_filter)
    protected ChipGroup filterGroup;
    @BindView(R.id.scrollview)
    protected ScrollView scrollView;
    @BindView(R.id.line_chart)
    protected LineChart lineChart;
    @BindView(R.id.no_selection_layout)
    protected LinearLayout noSelectionLayout;
    @BindView(R.id.selection_layout)
    protected LinearLayout selectionLayout;
    @BindView(R.id.summary_asking_value)
    protected TextView summaryAsking;
    @BindView(R.id.summary_transaction_value)
    protected TextView summaryTransaction;
    @BindView(R.id.summary_area_value)
    protected TextView summaryArea;
    @BindView(R.id.summary_title)
    protected TextView summaryTitle;
    @BindView(R.id.time_period_button)
    protected Button timePeriodButton;

    @BindView(R.id.shimmer_summary)
    protected ShimmerFrameLayout shimmerSummary;
    @BindView(R.id.cardview_summary)
    protected CardView cardviewSummary;
    @BindView(R.id.cardview_summary_empty)
    protected CardView cardviewSummaryEmpty;
    @BindView(R.id.marker_trend_title)
    protected TextView selectionTitle;
    @BindView(R.id.marker_asking_value)
    protected TextView askedValue;
    @BindView(R.id.asking_img)
    protected ImageView askedImg;
    @BindView(R.id.asking_percentage)
    protected TextView askedPercentage;
    @BindView(R.id.marker_transaction_value)
    protected TextView transactionValue;
    @BindView(R.id.transaction_img)
    protected ImageView transactionImg;
    @BindView(R.id.transaction_percentage)
    protected TextView transactionPercentage;
    @BindView(R.id.line_chart_loading)
    protected RelativeLayout chartLoadingLayout;
    @BindView(R.id.line_chart_empty)
    protected CardView chartEmptyLayout;
    @BindView(R.id.cardview_chart)
    protected CardView chartCardView;

    /**
     * Built in initView and handed to the chart helper on each render; it switches between the
     * selection panel and the no-selection hint.
     */
    private OnChartValueSelectedListener chartListener;

    @Inject
    TrendsPriceMvpPresenter<TrendsPriceMvpView> presenter;

    @Inject
    NumberFormatter numberUtils;

    /**
     * Holds every summary and chart subscription. It is created in setUp and disposed in
     * onDestroyView, and anything added after that is disposed at once.
     */
    private CompositeDisposable subscribe;

    /**
     * The latest chart request, kept as its own handle so a newer load can take it out of the
     * composite before replacing it.
     */
    private Disposable chartDisposable;

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    protected void setUp(View view) {
        // Has to exist before initView, because loadSummary and loadChart both add to it.
        subscribe = new CompositeDisposable();
        initView();
    }

    private void initView() {
        populateFilters(presenter.getFilters());
        // getKey gives a string resource id for the period's label, which is why it goes through
        // getString.
        timePeriodButton.setText(getString(presenter.getTimePeriod().getKey()));

        summaryTitle.setText(getString(R.string.trend_summary_title));

        chartListener = new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
                // Tapping away from every point hides the month details and brings back the hint
                // panel.
                selectionLayout.setVisibility(View.GONE);
                noSelectionLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // the entry's x value is the index of its month in the chart's dates
                Date date = chartHelper.getDates()[(int) e.getX()];
                // Fills the month texts from the presenter's cached prices before the panel is
                // made visible.
                showMarkerValues(date);
                selectionLayout.setVisibility(View.VISIBLE);
                noSelectionLayout.setVisibility(View.GONE);
                // Posted so the scroll runs after the newly visible selection panel has been laid
                // out; scrolling right away would stop short of it.
                scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
            }
        };

        // Both requests start together, and each one touches only its own cards, so they can
        // finish in either order.
        loadSummary();
        loadChart();
    }

    public static TrendsPriceFragment newInstance() {
        return new TrendsPriceFragment();
    }

    @Override
    public String getToolbarTitle() {
        // The toolbar shows the location name of the presenter's current trend search.
        return presenter.getTrendSearch().getLocationName();
    }

    @Override
    public String getScreenName() {
        return "price_trends";
    }

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    /**
     * Reloads the presenter's data and puts every card back into its loading state, then runs
     * initView, which issues new summary and chart requests into the same composite.
     */
    public void refreshData() {
        presenter.reloadData();
        populateFilters(presenter.getFilters());

        // The shimmer is started only when it isn't already running, because a refresh can come
        // while the first load is still shimmering.
        if (!shimmerSummary.isShimmerStarted())
            shimmerSummary.startShimmer();
        shimmerSummary.setVisibility(View.VISIBLE);
        cardviewSummary.setVisibility(View.GONE);
        cardviewSummaryEmpty.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        noSelectionLayout.setVisibility(View.GONE);
        chartEmptyLayout.setVisibility(View.GONE);
        chartCardView.setVisibility(View.VISIBLE);
        chartLoadingLayout.setVisibility(View.VISIBLE);
        // Clears the old lines so no stale series or highlight stays visible while the new data
        // loads.
        chartHelper.clearChart();
        selectionLayout.setVisibility(View.GONE);
        initView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views are bound before TrendChart is built because TrendChart needs the bound lineChart;
        // the unbinder is stored through setUnBinder.
        View view = inflater.inflate(R.layout.fragment_trends_prices, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        presenter.onAttach(this);

        chartHelper = new TrendChart(getActivity(), lineChart);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching and disposing come before super, so pending results stop reaching this
        // fragment's views.
        presenter.onDetach();
        subscribe.dispose();
        super.onDestroyView();
    }

    @OnClick(R.id.time_period_button)
    public void onTimePeriodClicked(View view) {

        logInteractionOnCrashlytics(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.trend_price_order_selection));
        // Index i is turned into a TimePeriod by position, so getTimePeriodString must list its
        // labels in the same order as TimePeriod.values(); for example, tapping the third label
        // selects values()[2].
        builder.setItems(presenter.getTimePeriodString(), (di, i) -> {
            presenter.setTimePeriod(TimePeriod.values()[i]);
            // Only the chart goes back to its loading state, because a new time period reloads the
            // chart and leaves the summary as it is.
            chartHelper.clearChart();
            selectionLayout.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            chartEmptyLayout.setVisibility(View.GONE);
            noSelectionLayout.setVisibility(View.GONE);
            chartCardView.setVisibility(View.VISIBLE);
            chartLoadingLayout.setVisibility(View.VISIBLE);
            refreshTimePeriod();
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void loadChart() {
        // CompositeDisposable.remove also disposes the earlier request, so a slower answer for a
        // previous time period can't overwrite the newer chart.
        if (chartDisposable != null) {
            subscribe.remove(chartDisposable);
        }
        chartDisposable = presenter.loadTrendPrices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trendPrices -> {
                            // The data counts as empty only when both series have no entries; a
                            // single non-empty series is enough to draw the chart.
                            if (trendPrices.getAsked().isEmpty() && trendPrices.getTransactions().isEmpty()) {
                                noSelectionLayout.setVisibility(View.GONE);
                                lineChart.setVisibility(View.GONE);
                                chartEmptyLayout.setVisibility(View.VISIBLE);
                                chartLoadingLayout.setVisibility(View.GONE);
                                // The chart card is hidden and the separate empty card is shown in
                                // its place.
                                chartCardView.setVisibility(View.GONE);
                            } else {
                                chartCardView.setVisibility(View.VISIBLE);
                                // The hint panel stays until a point is tapped.
                                noSelectionLayout.setVisibility(View.VISIBLE);
                                lineChart.setVisibility(View.VISIBLE);
                                chartEmptyLayout.setVisibility(View.GONE);
                                chartLoadingLayout.setVisibility(View.GONE);

                                // The listener is passed in so that taps on the rendered chart
                                // reach onValueSelected above.
                                chartHelper.render(trendPrices, chartListener);
                            }
                        }, throwable -> {
                            // A failed request ends in the same layout as empty data, after the
                            // error is logged.
                            Timber.e(throwable, "Error while getting the trend prices");
                            lineChart.setVisibility(View.GONE);
                            chartCardView.setVisibility(View.GONE);
                            chartEmptyLayout.setVisibility(View.VISIBLE);
                            noSelectionLayout.setVisibility(View.GONE);
                            chartLoadingLayout.setVisibility(View.GONE);
                        }
                );
        subscribe.add(chartDisposable);
    }

    private void loadSummary() {
        // No handle is kept for this subscription, so each refresh adds a new one next to the
        // earlier ones in the composite.
        subscribe.add(presenter.getTrendSummary()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trendSummary -> {
                            // Locale.US fixes comma grouping and a dot decimal separator whatever
                            // the device locale; for example, 1234567.5 becomes 1,234,567.5.
                            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);

                            // A mean of zero or less is treated as missing and shows the empty
                            // placeholder; all three values use the same price string with the
                            // presenter's currency.
                            summaryAsking.setText(trendSummary.getAskedMean() > 0
                                    ? getString(R.string.trend_transaction_price, numberFormat.format(trendSummary.getAskedMean()), presenter.getCurrency())
                                    : getString(R.string.empty_value));

                            summaryTransaction.setText(trendSummary.getTransactionMean() > 0
                                    ? getString(R.string.trend_transaction_price, numberFormat.format(trendSummary.getTransactionMean()), presenter.getCurrency())
                                    : getString(R.string.empty_value));

                            summaryArea.setText(trendSummary.getSqftMean() > 0
                                    ? getString(R.string.trend_transaction_price, numberFormat.format(trendSummary.getSqftMean()), presenter.getCurrency())
                                    : getString(R.string.empty_value));

                            // The shimmer is stopped and hidden on success and on failure alike,
                            // so the placeholder never outlasts the request.
                            if (shimmerSummary.isShimmerStarted())
                                shimmerSummary.stopShimmer();
                            shimmerSummary.setVisibility(View.GONE);
                            cardviewSummary.setVisibility(View.VISIBLE);
                            cardviewSummaryEmpty.setVisibility(View.GONE);
                        }, throwable -> {
                            Timber.e(throwable, "Error while getting the trend summary");
                            if (shimmerSummary.isShimmerStarted())
                                shimmerSummary.stopShimmer();
                            shimmerSummary.setVisibility(View.GONE);
                            cardviewSummary.setVisibility(View.GONE);
                            cardviewSummaryEmpty.setVisibility(View.VISIBLE);
                        }
                ));
    }

    /**
     * Fills the selection panel for one month. Asking and transaction entries are looked up by the
     * exact Date taken from the chart, and a missing entry or value shows "-" with its arrow and
     * percentage hidden.
     */
    private void showMarkerValues(Date date) {
        // With no cached prices there is nothing to show, so the panel is hidden.
        if (presenter.getTrendPrices() == null) {
            selectionLayout.setVisibility(View.GONE);
            return;
        }

        // Gives the full month name and the four-digit year in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");

        // The pattern groups thousands with commas and keeps at most one decimal; for example,
        // 1234567.86 becomes 1,234,567.9 and 2500 becomes 2,500.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
        decimalFormat.applyPattern("#,###.#");

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, -1);

        // Either lookup may return null when that series has no entry for the month.
        TrendPrices.Content askedData = presenter.getTrendPrices().getAsked().get(date);
        TrendPrices.Content transactionData = presenter.getTrendPrices().getTransactions().get(date);

        selectionTitle.setText(getString(R.string.trend_marker_average, sdf.format(date)));

        // Reset first, so an arrow or percentage left over from a previously tapped month
        // disappears when this month has none.
        askedImg.setVisibility(View.GONE);
        askedPercentage.setVisibility(View.GONE);
        String valAsked = "-";
        if (askedData != null) {
            valAsked = askedData.getValue() != null ? decimalFormat.format(askedData.getValue()) + " " + presenter.getCurrency() : "-";

            if (askedData.getPercentage() != null) {
                askedImg.setVisibility(View.VISIBLE);
                askedPercentage.setVisibility(View.VISIBLE);
                String scoreDescription;

                // intValue drops any fraction, so a change of -0.4 counts as zero and gets the
                // neutral icon and grey color, while the text still reads -0.4.
                if (askedData.getPercentage().intValue() < 0) {
                    askedImg.setImageDrawable(getContext().getDrawable(R.drawable.ic_menu_down));
                    askedPercentage.setTextColor(getResources().getColor(R.color.trending_negative));
                    scoreDescription = getString(R.string.trend_price_compare, String.valueOf(askedData.getPercentage()));
                } else if (askedData.getPercentage().intValue() > 0) {
                    askedImg.setImageDrawable(getContext().getDrawable(R.drawable.ic_menu_up));
                    askedPercentage.setTextColor(getResources().getColor(R.color.trending_positive));
                    // Only a positive change uses the positive wording; negative and zero changes
                    // share trend_price_compare.
                    scoreDescription = getString(R.string.trend_price_compare_positive, String.valueOf(askedData.getPercentage()));
                } else {
                    askedImg.setImageDrawable(getContext().getDrawable(R.drawable.ic_menu_swap));
                    askedPercentage.setTextColor(getResources().getColor(R.color.charcoalGrey));
                    scoreDescription = getString(R.string.trend_price_compare, String.valueOf(askedData.getPercentage()));
                }
                askedPercentage.setText(scoreDescription);
            }
        }

        askedValue.setText(valAsked);

        // The transaction row follows the same rules as the asking row above.
        transactionImg.setVisibility(View.GONE);
        transactionPercentage.setVisibility(View.GONE);
        String valTransaction = "-";
        if (transactionData != null) {
            valTransaction = transactionData.getValue() != null ? decimalFormat.format(transactionData.getValue()) + " " + presenter.getCurrency() : "-";

            if (transactionData.getPercentage() != null) {
                transactionImg.setVisibility(View.VISIBLE);
                transactionPercentage.setVisibility(View.VISIBLE);
                String scoreDescription;

                if (transactionData.getPercentage().intValue() < 0) {
                    transactionImg.setImageDrawable(getContext().getDrawable(R.drawable.ic_menu_down));
                    transactionPercentage.setTextColor(getResources().getColor(R.color.trending_negative));
                    scoreDescription = getString(R.string.trend_price_compare, String.valueOf(transactionData.getPercentage()));
                } else if (transactionData.getPercentage().intValue() > 0) {
                    transactionImg.setImageDrawable(getContext().getDrawable(R.drawable.ic_menu_up));
                    transactionPercentage.setTextColor(getResources().getColor(R.color.trending_positive));
                    scoreDescription = getString(R.string.trend_price_compare_positive, String.valueOf(transactionData.getPercentage()));
                } else {
                    transactionImg.setImageDrawable(getContext().getDrawable(R.drawable.ic_menu_swap));
                    transactionPercentage.setTextColor(getResources().getColor(R.color.charcoalGrey));
                    scoreDescription = getString(R.string.trend_price_compare, String.valueOf(transactionData.getPercentage()));
                }
                transactionPercentage.setText(scoreDescription);
            }
        }

        transactionValue.setText(valTransaction);
    }

    /**
     * Rebuilds the chip row from scratch; clearing it first means repeated calls replace the chips
     * rather than add to them.
     */
    private void populateFilters(List<String> filters) {
        filterGroup.removeAllViews();
        final int spacing = getResources().getDimensionPixelSize(R.dimen.chip_spacing);
        // One LayoutParams object is shared by every chip, giving each the same margin on all four
        // sides.
        final ChipGroup.LayoutParams params = new ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(spacing, spacing, spacing, spacing);

        filterGroup.setChipSpacingVertical(spacing);
        for (String filter : filters) {
            Chip chip = new Chip(getActivity());
            chip.setLayoutParams(params);
            chip.setText(filter);
            chip.setTextAppearance(R.style.ChipTextAppearance);
            chip.setChipBackgroundColorResource(R.color.chip_color);
            filterGroup.addView(chip);
        }

    }

    /**
     * Only the chart depends on the time period, so the summary isn't reloaded here.
     */
    private void refreshTimePeriod() {
        timePeriodButton.setText(getString(presenter.getTimePeriod().getKey()));
        loadChart();
    }
}
