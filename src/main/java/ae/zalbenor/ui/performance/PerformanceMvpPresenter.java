/*
 * Contract the performance screen calls to fetch a week's statistics as a Single, read limits and
 * the view model, and record analytics.
 */
package ae.zalbenor.ui.performance;

import ae.zalbenor.data.model.ListingLevel;
import ae.zalbenor.data.model.PerformanceViewModel;
import ae.zalbenor.ui.base.MvpPresenter;

import android.util.Pair;

import io.reactivex.Single;

import java.util.Date;

public interface PerformanceMvpPresenter<V extends PerformanceMvpView> extends MvpPresenter<V> {
    /**
     * The pair holds start and end date strings, as given by the week widget.
     */
    Single<PerformanceViewModel> getPerformanceStatistics(Pair<String, String> weekDateRange);

    Date getReportDateLimit();

    PerformanceViewModel getViewModel();

    void trackFilterAction(ListingLevel listing_level, String startDate, String endDate);

    void trackLearnMoreOpened();
}
