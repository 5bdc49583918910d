/*
 * Backs the property-details screen. It holds the current property and its live viewing, derives
 * display values from them (sorted amenity names, formatted dates, area text, feature flags), and
 * wraps repository calls for loading, refreshing, publishing and cancelling. From construction it
 * listens to the repository's live-viewing stream and pushes each update to the view. When a
 * viewing finishes, it reloads the property, shows past viewings and may open a once-a-day survey.
 * setProperty or a reload must run before the getters that read the property field, since they
 * dereference it directly.
 */
package ae.zalbenor.ui.propertydetails;

import ae.zalbenor.data.model.Bathroom;
import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.Country;
import ae.zalbenor.data.model.LiveBroadcastStatus;
import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.PropertyImage;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.manager.R;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.DataDogLogger;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PropertyDetailsPresenter<V extends PropertyDetailsView> extends BasePresenter<V>
    implements PropertyDetailsMvpPresenter<V> {
  private final PropertyRepository propertyRepository;
  private final BrokerRepository brokerRepository;
  private final AppConfig generalConfig;
  private final DataDogLogger dogLogger;
  private final ConfigurationRepository2 configurationRepository;
  private final CountryRepository2 countryRepository;
  /**
   * Date-only pattern with a fixed US locale, shared by the creation-date and last-update getters.
   * getFormattedDate builds its own full timestamp pattern instead.
   */
  private final DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
  /**
   * Set by setProperty, by the reload after a finished viewing and by updateProperty. It is null
   * until one of these runs.
   */
  private Property property;
  /**
   * Replaced by every emission of the live-viewing stream and by setProperty. It may stay null,
   * which trackLiveViewingImpression checks for.
   */
  private LiveViewing liveViewing;
  private final SharedPrefsStore preferences;

  public PropertyDetailsPresenter(TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler,
      PropertyRepository propertyRepository,
      BrokerRepository brokerRepository,
      AppConfig generalConfig,
      DataDogLogger dogLogger,
      ConfigurationRepository2 configurationRepository,
      CountryRepository2 countryRepository,
      SharedPrefsStore preferences) {
    super(analyticsManager, errorHandler);
    this.propertyRepository = propertyRepository;
    this.brokerRepository = brokerRepository;
    this.generalConfig = generalConfig;
    this.dogLogger = dogLogger;
    this.configurationRepository = configurationRepository;
    this.countryRepository = countryRepository;
    this.preferences = preferences;

    // Subscribed once, in the constructor, and held in compositeDisposable. onDetach's clear()
    // ends it, and onAttach does not start it again.
    compositeDisposable.add(
        propertyRepository.observeLiveViewing()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle((liveViewing) -> {
              this.liveViewing = liveViewing;
              return Single.just(this.liveViewing);
            })
            .subscribe((liveViewing) -> {
              Log.d("PublishSubject", "PropertyDetailsPresenter: -- liveViewing status["+liveViewing.getStatus().name()+"]");
              getMvpView().showLiveViewing(liveViewing);
              // Only the FINISHED status triggers a reload. Other statuses just update the view.
              if (liveViewing.getStatus() == LiveBroadcastStatus.FINISHED) {
                // The property id comes from the emitted viewing, not from the property field. The
                // reload runs on io and reports back on the main thread, with the loading
                // indicator on for its duration.
                compositeDisposable.add(
                    loadProperty(String.valueOf(liveViewing.getPropertyId()))
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((d) -> getMvpView().setLoading(true))
                    .doFinally(() -> getMvpView().setLoading(false))
                    .subscribe((property) -> {
                      this.property = property;
                      this.liveViewing = property.getLiveViewing();
                      getMvpView().showPastViewings(property.getPastViewings());
                      // Passes the emitted viewing, not the one taken from the reloaded property,
                      // to the survey logging.
                      showLiveViewingSurvey(liveViewing);
                    }, (e) -> {
                      // Reload errors are only logged. The view keeps its previous property, and
                      // doFinally still turns the loading indicator off.
                      timber.log.Timber.e(e);
                      dogLogger.logError("Reloading property after Viewing Finished", e);
                    })
                );
              }
            }));
  }

  /**
   * Formats with a zone offset in the default locale. Any exception from format, such as one from
   * a null date, yields an empty string instead of failing the tracking call.
   */
  private String getFormattedDate(Date date) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    String dateString;

    try {
      dateString = sdf.format(date);
    }
    catch (Exception e) {
      dateString = "";
    }

    return dateString;
  }

  private void load() {

  }

  private void showLiveViewingSurvey(LiveViewing liveViewing) {
    // The survey is shown at most once per day of the year.
    int liveViewingSurveyShown = preferences.getIntOrMinValue("LIVE_VIEWING_FINISHED_SURVEY_SHOWN");
    // Example: if the stored value is 45 and today is day 45, nothing happens. On day 46 the
    // survey is attempted and 46 is stored.
    int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    if (today != liveViewingSurveyShown) {
      try {
        String url = configurationRepository.getLiveViewingSurveyUrl();
        if (!TextUtils.isEmpty(url)) {
          // The broker email is URI-encoded and appended as the email query parameter. Any
          // exception while building the URL or opening the survey is caught and logged below.
          getMvpView().openSurvey(url + "?email=" + Uri.encode(brokerRepository.getStoredBrokerProfile().getEmail()));
          dogLogger.logLiveViewingSurveyShown(liveViewing);
        }
        else {
          dogLogger.logError("Live Viewing survey not shown", null);
        }
      } catch (Exception e) {
        dogLogger.logError("Live Viewing survey not shown", e);
      }
      // Stored even when the URL was empty or an exception occurred, so a failed attempt also uses
      // up the day.
      preferences.putInt("LIVE_VIEWING_FINISHED_SURVEY_SHOWN", today);
    }
  }

  @Override
  public Single<LiveViewing> cancelLiveViewing() {
    // defer reads property.getId() at subscription time, so it picks up a property set after this
    // Single was created.
    return Single.defer(() -> propertyRepository.cancelLiveViewing(property.getId())
        .subscribeOn(Schedulers.io()));
  }

  @Override
  public List<String> getAmenities() {
    // A new list is built on each call. An empty id list gives an empty result.
    List<String> propertyAmenities = new ArrayList<>();
    for (String s : property.getAmenitiesId()) {
      // Primary names are used when getLanguage() equals the US language code, secondary names
      // otherwise. The list is sorted after mapping, so the order follows the chosen names.
      propertyAmenities.add(generalConfig.getLanguage().equals(Locale.US.getLanguage()) ?
          propertyRepository.getAmenity(s).getPrimary() :
          propertyRepository.getAmenity(s).getSecondary());
    }
    Collections.sort(propertyAmenities);
    return propertyAmenities;
  }

  @Override
  public Bathroom getBathroom() {
    return Bathroom.fromId(property.getBathroomId());
  }

  @Override
  public Bedroom getBedroom() {
    return Bedroom.fromId(property.getBedroomId());
  }

  @Override
  public String getFormattedCreationDate() {
    // A missing date is shown as a dash rather than an empty string.
    if (property.getCreationDate() != null) {
      return dateFormat.format(property.getCreationDate());
    } else {
      return "-";
    }
  }

  @Override
  public String getFormattedLastUpdate() {
    if (property.getLastUpdate() != null) {
      return dateFormat.format(property.getLastUpdate());
    } else {
      return "-";
    }
  }

  @Override
  public LiveViewing getLiveViewing() {
    return liveViewing;
  }

  @Override
  public Property getProperty() {
    return property;
  }

  @Override
  public String getPropertyArea() {
    // The raw area value is passed as the format argument of the property_area_sqft string
    // resource, resolved through the view.
    return getMvpView().getString(R.string.property_area_sqft, property.getArea());
  }

  @Override
  public List<PropertyImage> getPropertyThumbnails() {
    return property.getImages();
  }

  @Override
  public boolean isVerificationEnabled() {
    return brokerRepository.isVerificationEnabled();
  }

  @Override
  public boolean isVerificationEnabledOnFirebase() {
    // Reads the configuration repository's flag, which is separate from the broker-level flag
    // returned by isVerificationEnabled.
    return configurationRepository.isVerificationEnabled();
  }

  @Override
  public Single<Property> loadProperty(String propertyId) {
    // Returns the repository Single without schedulers. Callers such as the constructor add
    // subscribeOn and observeOn themselves.
    return propertyRepository.getProperty(propertyId);
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
    load();
  }

  @Override
  public void onDetach() {
    // Disposes every held subscription, including the constructor's live-viewing listener, before
    // the base class detaches the view.
    compositeDisposable.clear();
    super.onDetach();
  }

  @Override
  public Single<Boolean> publishLiveViewing(LiveViewing liveViewingId, boolean shouldBlurFloor) {
    // True selects publish and false selects unpublish. defer delays the chosen repository call
    // until subscription.
    return Single.defer(shouldBlurFloor ? () -> propertyRepository.publishLiveViewing(liveViewingId) :
        () -> propertyRepository.unpublishLiveViewing(liveViewingId));
  }

  @Override
  public void reportCreationViewDisplayed() {
    getAnalyticsManager().trackScreenView("report_creation");
  }

  @Override
  public void sendVerificationScreenEvent() {
    getAnalyticsManager().trackVerificationStatus(property.getPropertyVerification().getStatus());
  }

  @Override
  public void setProperty(Property property) {
    this.property = property;
    // Keeps the live-viewing field in step with the property's own viewing.
    this.liveViewing = property.getLiveViewing();
  }

  @Override
  public boolean shouldDisplayLiveViewing() {
    // All three must hold: the configuration flag, the stored broker profile's own flag, and the
    // current country being UAE.
    return configurationRepository.isLiveViewingEnabled() && brokerRepository.getStoredBrokerProfile().hasLiveViewingEnabled() && countryRepository.getCountry() == Country.UAE;
  }

  @Override
  public boolean shouldDisplayLiveViewingToVirtualTour() {
    // True only when the configuration flag is on and the property has at least one past viewing.
    // A null list counts as none.
    return configurationRepository.isLiveViewingToVirtualTourEnabled() && property.getPastViewings() != null && property.getPastViewings().size() > 0;
  }

  @Override
  public void trackCancelledLiveViewing() {
    // Any exception while formatting or reading the broker profile, including one from a null live
    // viewing, is logged instead of thrown.
    try {
      getAnalyticsManager().trackLiveViewingCanceled(getFormattedDate(liveViewing.getStartDate()), String.valueOf(liveViewing.getPropertyId()), brokerRepository.getStoredBrokerProfile().getUserId());
    }
    catch (Exception e) {
      dogLogger.logError("Tracking", e);
    }
  }

  @Override
  public void trackDeclineOverrideVirtualTourForLiveViewing(LiveViewing liveViewing) {
    getAnalyticsManager().trackDeclinedVirtualTourOverride(String.valueOf(liveViewing.getPropertyId()), String.valueOf(liveViewing.getId()));
  }

  @Override
  public void trackLiveViewingImpression() {
    // Impressions are skipped silently when no live viewing is known yet.
    if (liveViewing == null) {
      return;
    }
    try {
      getAnalyticsManager().trackLiveViewingImpression(getFormattedDate(liveViewing.getStartDate()), String.valueOf(liveViewing.getPropertyId()), brokerRepository.getStoredBrokerProfile().getUserId());
    }
    catch (Exception e) {
      dogLogger.logError("Tracking", e);
    }
  }

  @Override
  public void trackPublishLiveViewing(LiveViewing liveViewing, boolean shouldBlurFloor) {
    getAnalyticsManager().trackLiveViewingPublished(String.valueOf(liveViewing.getPropertyId()), String.valueOf(liveViewing.getId()), shouldBlurFloor);
  }

  @Override
  public void trackUnPublishLiveViewing(LiveViewing liveViewing) {
    getAnalyticsManager().trackLiveViewingUnpublished(String.valueOf(liveViewing.getPropertyId()), String.valueOf(liveViewing.getId()));
  }

  @Override
  public Completable updateProperty() {
    // Refetches by the current property's id and replaces the field on success. onErrorComplete
    // swallows errors, so callers see completion either way. Unlike setProperty, this does not
    // update the live-viewing field.
    return propertyRepository.getProperty(property.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(property -> this.property = property)
        .ignoreElement()
        .onErrorComplete();

  }
}
