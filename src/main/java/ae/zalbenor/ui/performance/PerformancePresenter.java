/*
 * Loads a broker's performance statistics for a date range, then fetches details for the listed
 * low- and top-performing properties and merges them into the view model. The merged model is
 * cached for later reads through getViewModel. The same presenter also parses the remote report
 * limit date and sends analytics events for filter changes and for opening "learn more". The cache
 * is written only after the property fetch succeeds, so getViewModel returns null until the first
 * non-empty load completes, and an empty result never replaces it.
 */
package ae.zalbenor.ui.performance;

import ae.zalbenor.data.model.ListingLevel;
import ae.zalbenor.data.model.ListingPerformance;
import ae.zalbenor.data.model.PerformanceProperty;
import ae.zalbenor.data.model.PerformanceViewModel;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.UserRepository2;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import android.util.Log;
import android.util.Pair;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PerformancePresenter<V extends PerformanceMvpView> extends BasePresenter<V>
	implements PerformanceMvpPresenter<V> {

	private final BrokerRepository brokerRepository;
	private final UserRepository2 userRepository;
	private final PropertyRepository propertyRepository;
	private final ConfigurationRepository2 configurationRepository;

	private PerformanceViewModel performanceViewModel;

	public PerformancePresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, BrokerRepository brokerRepository, UserRepository2 userRepository, PropertyRepository propertyRepository, ConfigurationRepository2 configurationRepository) {
		super(trackingDispatcher, errorHandler);
		this.brokerRepository = brokerRepository;
		this.userRepository = userRepository;
		this.propertyRepository = propertyRepository;
		this.configurationRepository = configurationRepository;
	}


	@Override
	public Single<PerformanceViewModel> getPerformanceStatistics(Pair<String, String> dates) {

		// Deferred so that the stored broker profile and agent id are read on each subscription,
		// not when the Single is built.
		return Single.defer(() -> {
			String agentId = brokerRepository.getStoredBrokerProfile().getAgentId();
			return brokerRepository.getPerformanceStatistics(agentId, dates.first, dates.second)
			    .subscribeOn(Schedulers.io())
			    .flatMap(viewModel -> {
			      // An empty result skips the property lookup and is returned without being
			      // cached.
			      if (viewModel.isEmpty()) {
			        return Single.just(viewModel);
			      }
			      // Comma-separated ids of all low and top performing listings
			      String ids = null;
			      // Bad listings are added first, then top ones; bad ids 4 and 7 with top id 9
			      // give "4,7,9".
			      for (ListingPerformance performance : viewModel.getBadListingPerformance()) {
			        if (ids == null) {
			          ids = String.valueOf(performance.getPropertyId());
			        } else {
			          ids = ids.concat("," + performance.getPropertyId());
			        }
			      }
			      for (ListingPerformance performance : viewModel.getTopListingPerformance()) {
			        if (ids == null) {
			          ids = String.valueOf(performance.getPropertyId());
			        } else {
			          ids = ids.concat("," + performance.getPropertyId());
			        }
			      }

			      // If both lists are empty, ids is still null when it is passed here.
			      return propertyRepository.getPropertiesById(ids).flatMap((List<PerformanceProperty> properties) -> {
			        viewModel.generateTopLowPropertyLists(properties);
			        // The cache is set only here, after the property details have been merged.
			        performanceViewModel = viewModel;
			        return Single.just(viewModel);
			      });


			    });
		});
	}

	@Override
	public Date getReportDateLimit() {
		Date reportDate = null;
		// No locale or time zone is given, so the text is read in the device's defaults.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		try {
			reportDate = dateFormat.parse(configurationRepository.getReportLimitDate());
		} catch (ParseException e) {
			Log.e("PerformanceReport", "Error parsing remote config report limit date string", e);
		}
		// Null when the configured string does not match the pattern.
		return reportDate;
	}

	@Override
	public PerformanceViewModel getViewModel() {
		return performanceViewModel;
	}

	@Override
	public void onAttach(V mvpView) {
		super.onAttach(mvpView);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void trackFilterAction(ListingLevel listingLevel, String fromDate, String toDate) {

		// Any level other than the three listed below is reported as "all".
		String listingType = "all";

		switch(listingLevel) {
			case STANDARD:
			case PREMIUM:
			case FEATURED:
				listingType = listingLevel.getCode();
				break;
		}

		try {
			// The week's dates arrive as "yyyy-MM-dd" text, so they are read as dates first.
			SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			// Each "yyyy-MM-dd" day is read as local midnight and written back with a time and a
			// numeric zone offset such as +0400.
			String formattedFrom = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(weekDateFormat.parse(fromDate));
			String formattedTo = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(weekDateFormat.parse(toDate));

			getAnalyticsManager().trackPerformanceFilter(listingType, formattedFrom, formattedTo);
		} catch (Exception e) {
			Log.d("Tracking", "Error tracking filter Action Performance", e);
		}
	}

	@Override
	public void trackLearnMoreOpened() {
		getAnalyticsManager().trackPerformanceLearnMore();
	}
}
