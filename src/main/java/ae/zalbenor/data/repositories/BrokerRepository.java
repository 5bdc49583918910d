/*
 * Gives the broker side of the app its remote data and a small local cache. Most remote methods
 * share one shape: they defer until subscription, fail with NotLoggedException when no broker
 * token is stored, call the broker service with a "Bearer " header, map the response with a mapper
 * on the io scheduler, turn HTTP 401 into NotLoggedException, and hand failures to RetryWithSingle
 * with loginRepository.checkLoginStatus(). Several values live in SharedPrefsStore and are read
 * back by later calls: the booked product, the stored profile, lead filters, the verification flag
 * and property types. In memory, the property types, the agent products and the pending read
 * e-mail ids are kept, and the constructor starts a background sync of those ids.
 */
package ae.zalbenor.data.repositories;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.mapper.AreaSpecialistProductMapper;
import ae.zalbenor.mapper.BrokerProfileMapper;
import ae.zalbenor.mapper.LeadMapper;
import ae.zalbenor.mapper.PerformanceViewModelMapper;
import ae.zalbenor.mapper.PropertiesSettingsMapper;
import ae.zalbenor.mapper.TrendMapper;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.BrokerProfile;
import ae.zalbenor.data.model.BrokerPropertyType;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.LoginStatus;
import ae.zalbenor.data.model.PerformanceViewModel;
import ae.zalbenor.data.model.PropertyType;
import ae.zalbenor.data.model.Sort;
import ae.zalbenor.data.model.TimePeriod;
import ae.zalbenor.data.model.TrendPrices;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.model.TrendSource;
import ae.zalbenor.data.model.TrendSummary;
import ae.zalbenor.data.model.TrendTransaction;
import ae.zalbenor.data.network.model.areaSpecialist.AreaSpecialistBookProductRequest;
import ae.zalbenor.data.network.model.areaSpecialist.AreaSpecialistLeadProductRequest;
import ae.zalbenor.data.network.model.forgotPassword.ForgotPasswordRequest;
import ae.zalbenor.data.network.model.forgotPassword.ForgotPasswordResponse;
import ae.zalbenor.data.network.model.note.UpdateLeadRequest;
import ae.zalbenor.exception.BackendException;
import ae.zalbenor.exception.NotLoggedException;
import ae.zalbenor.exception.ProductBookingException;
import ae.zalbenor.exception.ValidationException;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PhoneNumberFormatter;
import ae.zalbenor.utils.rx.RetryWithSingle;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Building an instance starts two long-lived subscriptions and reads preferences, so construction
 * itself has side effects beyond assigning fields.
 */
public class BrokerRepository {

    private final DeviceManager deviceManager;
    private final PhoneNumberFormatter phoneNumberFormatter;
    private final PropertyRepository propertyRepository;
    private final CoreServiceProvider coreServiceProvider;
    /**
     * Holds the set of e-mail lead ids waiting to be marked read on the backend. Every emission
     * starts one sync pass in setUpSubscriptions. It starts with an empty default set, which the
     * sync pass turns into a count of zero without any request.
     */
    private final BehaviorSubject<Set<String>> readEmailSubject;
    /**
     * Used only for its base URL, in buildBookingPaymentUri.
     */
    private final SessionProvider baseUrlProvider;
    private final AppConfig appConfig;
    /**
     * Has no initial value, so a subscriber sees nothing until fetchAgentProducts succeeds at
     * least once. After that it replays the latest signal to each new subscriber.
     */
    private final BehaviorSubject<AreaSpecialist> specialistSubject = BehaviorSubject.create();
    /**
     * In-memory cache of property types. The constructor fills it from preferences and
     * fetchBrokerPropertyTypes replaces it. findPropertyType and getPropertyTypesByCategory read
     * it without a lock.
     */
    private final List<BrokerPropertyType> propertyTypes;
    private final Gson gson;
    private final CountryRepository2 countryRepository;
    private final SharedPrefsStore preferences;
    private final BrokerLoginRepository loginRepository;
    /**
     * Holds both subscriptions made in setUpSubscriptions.
     */
    private final CompositeDisposable disposables;
    /**
     * Written inside synchronized (this) in fetchAgentProducts and read inside the same lock in
     * getFirstProduct.
     */
    private List<AreaSpecialistProduct> agentProducts;

    public BrokerRepository(SharedPrefsStore preferences,
                            CoreServiceProvider coreServiceProvider,
                            Gson gson,
                            DeviceManager deviceManager,
                            PhoneNumberFormatter phoneNumberFormatter,
                            CountryRepository2 countryRepository,
                            PropertyRepository propertyRepository,
                            BrokerLoginRepository loginRepository,
                            SessionProvider baseUrlProvider,
                            AppConfig appConfig) {
        // The collections and the subject are created before the three calls at the end of the
        // constructor, because those calls use them.
        this.disposables = new CompositeDisposable();
        this.readEmailSubject = BehaviorSubject.createDefault(new HashSet<String>());
        this.propertyTypes = new ArrayList<>();
        this.agentProducts = new ArrayList<>();

        this.gson = gson;
        this.preferences = preferences;
        this.phoneNumberFormatter = phoneNumberFormatter;
        this.deviceManager = deviceManager;
        this.countryRepository = countryRepository;
        this.loginRepository = loginRepository;
        this.propertyRepository = propertyRepository;
        this.coreServiceProvider = coreServiceProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.appConfig = appConfig;
        // Subscribes straight away. The subject replays its empty default set, so this first pass
        // sends no requests.
        setUpSubscriptions();
        // Pushes ids persisted by an earlier run, so reads that were not yet synced are tried
        // again at start-up rather than a minute later.
        restoreReadEmails();
        // Fills the property type cache from preferences, so lookups work before
        // fetchBrokerPropertyTypes has run.
        loadPropertyTypes();
    }

    // Converts a page index into the offset expected by the API (page size 20).
    private int toOffset(int page) {
        // The page index is 0-based. Worked numbers: page 0 gives offset 0, page 1 gives 20, page
        // 2 gives 40. Callers pass a limit of 20 alongside this, so both must change together.
        return page * 20;
    }

    /**
     * Runs only after the backend accepted one id as read. It reloads the set from preferences,
     * drops that id and writes the set back, so the id is not sent again by the periodic restore.
     */
    private void removeReadEmail(String id) {
        Set<String> readEmails = preferences.getStringSet("EMAIL_LEAD_READ_EMAIL");
        readEmails.remove(id);
        preferences.putStringSet("EMAIL_LEAD_READ_EMAIL", readEmails);
    }

    // Re-emits pending read e-mails every minute and syncs each one as read with the backend.
    private void setUpSubscriptions() {


        // The first tick comes one minute after subscription, not at once. Because of observeOn,
        // restoreReadEmails runs on the main thread. Ids that failed to sync stay in preferences,
        // so they are sent again at each tick until they succeed.
        disposables.add(Observable.interval(1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> restoreReadEmails())
                .subscribe());

        // For each emitted set, every id is sent as updateEmailLead(id, null, true) and removed
        // from preferences once that call completes. Each stored id must parse as an int; one that
        // does not fails the pass the same way a request error does. With flatMap, one failing id
        // ends the pass, and the ids not yet done stay stored for the next tick. flatMapSingle
        // lets passes overlap, so the same id can be in flight twice.
        disposables.add(
                readEmailSubject.flatMapSingle(e ->
                        Observable.fromIterable(e)
                                .flatMap(id -> updateEmailLead(Integer.valueOf(id), null, true)
                                        .doOnComplete(() -> removeReadEmail(id))
                                        .toObservable().map(result -> id))
                                .count()
                                .onErrorReturn(err -> {
                                    // Returning 0 here turns a failed pass into a normal result,
                                    // which keeps the outer subscription alive for later
                                    // emissions. subscribe() has no consumer, so the count is
                                    // discarded.
                                    timber.log.Timber.e(err, "Error during emailMarkedAsRead subject");
                                    return 0L;
                                }))
                        .onErrorResumeNext(e -> {
                            // If this outer fallback is ever reached, the stream completes after
                            // emitting 0, and later emissions of readEmailSubject are no longer
                            // synced.
                            timber.log.Timber.e(e, "Error during emailMarkedAsRead subject");
                            return Observable.just(0L);
                        })
                        .subscribe()
        );
    }

    private void restoreReadEmails() {
        Set<String> readEmails = preferences.getStringSet("EMAIL_LEAD_READ_EMAIL");
        // An empty set is not emitted, so quiet minutes trigger no pass at all.
        if (!readEmails.isEmpty()) {
            readEmailSubject.onNext(readEmails);
        }
    }

    private void loadPropertyTypes() {

        // The TypeToken keeps the generic element type, so Gson builds BrokerPropertyType objects
        // rather than generic maps.
        Type propertyTypeListType = new TypeToken<List<BrokerPropertyType>>() {
        }.getType();
        String propertyTypesFromPreferences = preferences.getString("TRENDS_PROPERTY_TYPE");
        // When the stored string is empty the cache stays empty; findPropertyType then returns
        // null and getPropertyTypesByCategory returns an empty list.
        if (!propertyTypesFromPreferences.isEmpty()) {
            propertyTypes.addAll(gson.fromJson(propertyTypesFromPreferences, propertyTypeListType));
        }


    }


    /**
     * Linear search that returns the first entry whose category id and property type id both equal
     * the arguments, or null when none match. Example: with entries (category 1, type 5) and
     * (category 2, type 5), a call with (2, 5) returns the second entry. equals is called on the
     * stored ids, so a null argument simply fails to match.
     */
    public BrokerPropertyType findPropertyType(Integer categoryId, Integer propertyTypeId) {
        for (BrokerPropertyType propertyType : propertyTypes) {
            if (propertyType.getPropertyTypeId().equals(propertyTypeId) && propertyType.getCategoryId().equals(categoryId)) {
                return propertyType;
            }
        }
        return null;
    }

    public Uri buildBookingPaymentUri() {

        // Builds base URL, then /manager/community-expert-payment, with query parameters jwt (the
        // stored broker token), user_id and booking_id. The URI is only complete once
        // fetchBrokerProfile has stored a profile and bookAgentProduct has stored a booked product
        // with a booking id, because both stored objects are dereferenced here.
        return Uri.parse(baseUrlProvider.getBaseUrl())
                .buildUpon()
                .appendPath("manager")
                .appendPath("community-expert-payment")
                .appendQueryParameter("jwt", preferences.getString("BROKER_TOKEN"))
                .appendQueryParameter("user_id", getStoredBrokerProfile().getUserId())
                .appendQueryParameter("booking_id", getBookedProduct().getBookingId())
                .build();

    }

    public Single<CallLead> getCallLead(int id) {

        // Because of defer, the token check and the token read happen at each subscription. Any
        // resubscription made by retryWhen therefore checks again and reads the current token.
        return Single.defer(() -> {

                    if (!preferences.contains("BROKER_TOKEN")) {
                        return Single.error(new NotLoggedException());
                    }

                    return coreServiceProvider.getBrokerService().getCallLead("Bearer " + preferences.getString("BROKER_TOKEN"), id)
                            .subscribeOn(Schedulers.io())
                            .map(response -> {
                                // The response can report errors in its body; these become
                                // BackendException, which is not a 401 and so passes through
                                // onErrorResumeNext unchanged.
                                if (response.hasErrors()) {
                                    throw new BackendException(response.getErrorDetail());
                                }
                                // The formatter is one shared instance, so its country is set just
                                // before each parse to match the current country from
                                // countryRepository.
                                this.phoneNumberFormatter.setCountry(countryRepository.getCountry());
                                return new LeadMapper(deviceManager, phoneNumberFormatter).parseCallLead(response);
                            })
                            .onErrorResumeNext(e -> {
                                // Only HTTP 401 becomes NotLoggedException, the error type also
                                // handed to RetryWithSingle. Other HTTP codes and network errors
                                // reach the caller as they are.
                                if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                    return Single.error(new NotLoggedException());
                                }
                                return Single.error(e);
                            });
                }

        ).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public Single<TrendSummary> getTrendSummary(TrendSearch search) {


        return Single.defer(() -> {

            if (!preferences.contains("BROKER_TOKEN")) {
                return Single.error(new NotLoggedException());
            }
            // Unlike getTrendTransactions, the bedroom id is passed here as it is, even when it is
            // the not-applicable value.
            return coreServiceProvider.getBrokerService().getTrendSummary(
                    "Bearer " + preferences.getString("BROKER_TOKEN"),
                    search.getCategoryId(),
                    search.getBedroomId(),
                    search.getPropertyTypeId(),
                    search.getLocationId(),
                    search.getCompletionStatusCode()
            )
                    .subscribeOn(Schedulers.io())
                    .map(response -> {
                        if (response.hasErrors()) {
                            throw new BackendException(response.getErrorDetail());
                        }
                        return new TrendMapper().toTrendSummary(response);
                    })
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    });
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public Single<List<TrendTransaction>> getTrendTransactions(TrendSearch search, int page, Sort sort) {

        // Asks for 20 rows per page, matching the page size assumed by toOffset.
        return Single.defer(() -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Single.error(new NotLoggedException());
            }
            return coreServiceProvider.getBrokerService().getTrendTransaction(
                    "Bearer " + preferences.getString("BROKER_TOKEN"),
                    20,
                    toOffset(page),
                    search.getCategoryId(),
                    search.getBedroomId() == Bedroom.NOT_APPLICABLE.getId() ? null : search.getBedroomId(),
                    search.getPropertyTypeId(),
                    search.getLocationId(),
                    search.getCompletionStatusCode(),
                    search.getTrendSource().equals(TrendSource.ALL) ? null : search.getTrendSource().getParameterName(),
                    sort.getParameterName()
            )
                    .subscribeOn(Schedulers.io())
                    .map(response -> {
                        if (response.hasErrors()) {
                            throw new BackendException(response.getErrorDetail());
                        }
                        // The mapper also takes propertyRepository, so mapping transactions can
                        // use data from that repository.
                        return new TrendMapper().toTrendTransactions(propertyRepository, response);
                    })
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    });
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public Single<TrendPrices> getTrendPrices(TrendSearch search, TimePeriod timePeriod) {
        return Single.defer(() -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Single.error(new NotLoggedException());
            }
            // The same search fields as getTrendSummary, plus the id of the chosen time period.
            return coreServiceProvider.getBrokerService().getTrendPrice(
                    "Bearer " + preferences.getString("BROKER_TOKEN"),
                    search.getCategoryId(),
                    search.getBedroomId(),
                    search.getPropertyTypeId(),
                    search.getLocationId(),
                    search.getCompletionStatusCode(),
                    timePeriod.getId()
            )
                    .subscribeOn(Schedulers.io())
                    .map(response -> {
                        if (response.hasErrors()) {
                            throw new BackendException(response.getErrorDetail());
                        }
                        return new TrendMapper().toTrendPrices(response);
                    })
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    });
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public Single<PerformanceViewModel> getPerformanceStatistics(String dateFrom, String dateTo, String agentId) {

        return Single.defer(() -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Single.error(new NotLoggedException());
            }
            // The date strings and agent id are passed through unchanged, so their format is set
            // by the caller. This call has no hasErrors check; the response goes straight to the
            // mapper.
            return coreServiceProvider.getBrokerService().getPerformanceStatistics(
                    "Bearer " + preferences.getString("BROKER_TOKEN"),
                    dateFrom,
                    dateTo,
                    agentId
            )
                    .subscribeOn(Schedulers.io())
                    .map(response -> new PerformanceViewModelMapper().toPerformanceViewModel(response))
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    });
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public Completable bookAgentProduct(AreaSpecialistProduct product) {
        // On success, completes with no value; the booking id is kept on the product and in
        // preferences.
        return Completable.defer(() -> {

            if (!preferences.contains("BROKER_TOKEN")) {
                return Completable.error(new NotLoggedException());
            }

            return coreServiceProvider.getBrokerService()
                    .bookAgentProduct(new AreaSpecialistBookProductRequest(product), "Bearer " + preferences.getString("BROKER_TOKEN"))
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(response -> {
                        // Changes the product object the caller passed in, then persists it.
                        // getBookedProduct and buildBookingPaymentUri read this stored copy.
                        product.setBookingId(response.getBookingId());
                        preferences.putObject("AREA_SPECIALIST_BOOKED_PRODUCT", product);
                    })
                    .onErrorResumeNext(e -> {

                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }

                        // 410 and 409 both become ProductBookingException. Callers see one error
                        // type for a product they can no longer book, once the products are
                        // fetched again.
                        if (e instanceof HttpException && ((HttpException) e).code() == 410 || e instanceof HttpException && ((HttpException) e).code() == 409) {

                            // The product list is fetched again before the error is raised, and
                            // errors from that fetch are dropped. Subscribers of specialistUpdates
                            // therefore get UPDATE or DO_NOTHING before the caller sees the
                            // ProductBookingException, unless that fetch itself failed.
                            return fetchAgentProducts().onErrorComplete()
                                    .andThen(Single.error(new ProductBookingException()));
                        }
                        return Single.error(e);
                    }).ignoreElement();

        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));

    }

    public Completable forgotPassword(String identity) {
        // Needs no stored token and has no login retry, since it runs before the user is logged
        // in.
        return coreServiceProvider.getBrokerService()
                .forgotPassword(new ForgotPasswordRequest(identity))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    // Throwing inside doOnSuccess turns a successful HTTP reply that carries
                    // errors into a failure of the Completable.
                    if (response.hasErrors()) {
                        throw new BackendException(response.getErrorDetail());
                    }
                })
                .onErrorResumeNext(e -> {
                    // A 404 reply can still carry error details. The error body is parsed as
                    // ForgotPasswordResponse, and if it reports errors the caller gets a
                    // BackendException with that detail. Otherwise the original HttpException is
                    // passed on. A failure while reading or parsing the body becomes the error
                    // instead.
                    if (e instanceof HttpException && ((HttpException) e).code() == 404) {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        ForgotPasswordResponse response = gson.fromJson(body.string(), ForgotPasswordResponse.class);
                        if (response.hasErrors()) {
                            return Single.error(new BackendException(response.getErrorDetail()));
                        }
                    }
                    return Single.error(e);
                })
                .ignoreElement();
    }

    /**
     * Returns a new list on each call, holding the cached types of that category in cache order;
     * it is empty when none match or the cache is empty.
     */
    public List<BrokerPropertyType> getPropertyTypesByCategory(Integer categoryId) {
        List<BrokerPropertyType> propertyTypesByCategory = new ArrayList<>();
        for (BrokerPropertyType propertyType : propertyTypes) {
            if (propertyType.getCategoryId().equals(categoryId)) {
                propertyTypesByCategory.add(propertyType);
            }
        }
        return propertyTypesByCategory;
    }


    /**
     * The id is stored as text, for example 42 becomes "42"; adding an id that is already there
     * leaves the set unchanged. Persisting before emitting keeps the id across a restart until a
     * sync succeeds. The emission then starts a sync pass at once, not at the next minute.
     */
    public void markEmailAsRead(long id) {
        Set<String> readEmails = preferences.getStringSet("EMAIL_LEAD_READ_EMAIL");
        readEmails.add(String.valueOf(id));
        preferences.putStringSet("EMAIL_LEAD_READ_EMAIL", readEmails);
        readEmailSubject.onNext(readEmails);
    }

    public Single<List<CallLead>> getCallLeads(int page) {

        return Single.defer(() -> {

                    if (!preferences.contains("BROKER_TOKEN")) {
                        return Single.error(new NotLoggedException());
                    }

                    // Sorted by "-id". The four filters are read from preferences at each
                    // subscription and sent as null when not stored; setStatusFilter and
                    // setUserIdFilter write two of them.
                    return coreServiceProvider.getBrokerService().getCallsLeads(
                            "Bearer " + preferences.getString("BROKER_TOKEN"),
                            "-id",
                            20,
                            toOffset(page),
                            preferences.getString("LEADS_FILTER_FROM_DATE", (String) null),
                            preferences.getString("LEADS_FILTER_TO_DATE", (String) null),
                            preferences.getString("LEADS_FILTER_STATUS", (String) null),
                            preferences.getString("LEADS_FILTER_USER_ID", (String) null)
                            )

                            .subscribeOn(Schedulers.io())
                            .map(response -> {
                                if (response.hasErrors()) {
                                    throw new BackendException(response.getErrorDetail());
                                }
                                this.phoneNumberFormatter.setCountry(countryRepository.getCountry());
                                return new LeadMapper(deviceManager, phoneNumberFormatter).parseCallLeads(response);
                            })
                            .onErrorResumeNext(e -> {
                                if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                    return Single.error(new NotLoggedException());
                                }
                                return Single.error(e);
                            });
                }

        ).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public Single<BrokerProfile> getBrokerProfile(String id) {
        return Single.defer(() -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Single.error(new NotLoggedException());
            }
            // This call sends appConfig.getLanguage() as the locale, not the Bearer token,
            // yet it still requires a stored token and still uses the login retry.
            return coreServiceProvider.getBrokerService().brokerProfileById(
                    appConfig.getLanguage(),
                    id)
                    .subscribeOn(Schedulers.io())
                    .map(response -> new BrokerProfileMapper().mapProfile(response))
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    });
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public Completable updateCallLead(long id) {
        // Sends empty notes.
        return updateCallLead(id, "");
    }

    public Completable updateCallLead(long id, String notes) {
        return Completable.defer(() ->
        {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Completable.error(new NotLoggedException());
            }

            // Sends lead type "call" with the notes. The reply body is only checked for errors and
            // then dropped by ignoreElement.
            return coreServiceProvider.getBrokerService().updateCallLead(
                    "Bearer " + preferences.getString("BROKER_TOKEN"),
                    id, new UpdateLeadRequest("call", notes))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(response -> {
                        if (response.hasErrors()) {
                            throw new BackendException(response.getErrorDetail());
                        }
                    })
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    })
                    .ignoreElement();
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));

    }

    /**
     * isRead may be null. The read sync passes null notes with true, while updateEmailLead(long)
     * passes empty notes with null.
     */
    public Completable updateEmailLead(long id, String notes, Boolean isRead) {
        return Completable.defer(() ->
        {

            if (!preferences.contains("BROKER_TOKEN")) {
                return Completable.error(new NotLoggedException());
            }

            return coreServiceProvider.getBrokerService().updateEmailLead(
                    "Bearer " + preferences.getString("BROKER_TOKEN"),
                    id, new UpdateLeadRequest("email_lead", notes, isRead)
            )
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(response -> {
                        if (response.hasErrors()) {
                            throw new BackendException(response.getErrorDetail());
                        }

                    })
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    })
                    .ignoreElement();
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));

    }

    public void clearSession() {
        // Resets only the country and the service provider. The stored token, the profile, the
        // filters and the in-memory caches of this class stay as they are.
        this.countryRepository.clearCountry();
        this.coreServiceProvider.reset();
    }

    public Single<EmailLead> getEmailLead(int id) {
        return Single.defer(() -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Single.error(new NotLoggedException());
            }

            return coreServiceProvider.getBrokerService().getEmailLead("Bearer " + preferences.getString("BROKER_TOKEN"),
                    id, "property,property.bedroom,property.defaultImage,property.bathroom")
                    .subscribeOn(Schedulers.io())
                    .map(response -> {
                        if (response.hasErrors()) {
                            throw new BackendException(response.getErrorDetail());
                        }
                        // The formatter country is set before parsing, as in the call lead
                        // methods.
                        this.phoneNumberFormatter.setCountry(countryRepository.getCountry());
                        return new LeadMapper(deviceManager, phoneNumberFormatter).parseEmailLead(response);
                    })
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    });
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public Completable fetchAgentProducts() {
        agentProducts = agentProducts;
        // Here retryWhen sits inside the deferred block, on the request itself, rather than around
        // the whole defer as in the other methods.
        return Completable.defer(() -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Completable.error(new NotLoggedException());
            }
            return coreServiceProvider.getBrokerService().getAgentProducts("Bearer " + preferences.getString("BROKER_TOKEN"))
            .subscribeOn(Schedulers.io())
                    .doOnSuccess(response -> {
                        // The response is mapped without a hasErrors check.
                        AreaSpecialistProductMapper areaSpecialistProductMapper = new AreaSpecialistProductMapper(response);
                        // doOnSuccess runs on an io thread, and getFirstProduct may read from
                        // another thread, hence the shared lock. The list is replaced and UPDATE
                        // emitted only when the new products differ by list equality; otherwise
                        // DO_NOTHING is emitted. Both emissions happen while the lock is held.
                        synchronized (this) {
                            if (!agentProducts.equals(areaSpecialistProductMapper.getProducts())) {
                                agentProducts.clear();
                                agentProducts.addAll(areaSpecialistProductMapper.getProducts());
                                specialistSubject.onNext(AreaSpecialist.UPDATE);
                            } else {
                                specialistSubject.onNext(AreaSpecialist.DO_NOTHING);
                            }
                        }
                    })
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    }).retryWhen(new RetryWithSingle(
                                    loginRepository.checkLoginStatus(), new NotLoggedException()
                            )
                    ).ignoreElement();
        });
    }


    public Completable updateEmailLead(long id) {

        // Sends empty notes and leaves the read flag null.
        return updateEmailLead(id, "", null);

    }

    public Observable<AreaSpecialist> specialistUpdates() {

        // Returns the subject itself, so a new subscriber gets the latest signal at once.
        return specialistSubject;

    }


    public Single<List<EmailLead>> getEmailLeads(int page) {

        return Single.defer(() -> {

                if (!preferences.contains("BROKER_TOKEN")) {
                    return Single.error(new NotLoggedException());
                }

                // Embeds the same property relations as getEmailLead and sorts by "-datetime". The
                // two date filters and the agent id filter are read from preferences at each
                // subscription, and the agent id is the one written by setAgentIdFilter.
                return coreServiceProvider.getBrokerService().getEmailsLeads("Bearer " + preferences.getString("BROKER_TOKEN"),
                        "property,property.bedroom,property.defaultImage,property.bathroom",
                        "-datetime",
                        20,
                        toOffset(page),
                        preferences.getString("EMAIL_LEADS_FILTER_FROM_DATE", (String) null),
                        preferences.getString("EMAIL_LEADS_FILTER_TO_DATE", (String) null),
                        preferences.getString("LEADS_FILTER_AGENT_ID", (String) null)
                        )
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            if (response.hasErrors()) {
                                throw new BackendException(response.getErrorDetail());
                            }
                            this.phoneNumberFormatter.setCountry(countryRepository.getCountry());
                            return new LeadMapper(deviceManager, phoneNumberFormatter).parseEmailLeads(response);
                        })
                        .onErrorResumeNext(e -> {
                            if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                return Single.error(new NotLoggedException());
                            }
                            return Single.error(e);
                        });
                    }

        ).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public Completable postLeadProduct(AreaSpecialistProduct product) {
        return Completable.defer(() ->
        {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Completable.error(new NotLoggedException());
            }

            // Unlike bookAgentProduct, nothing is stored on success, and 410 or 409 become
            // ProductBookingException without fetching the products again.
            return coreServiceProvider.getBrokerService().postLeadProduct(new AreaSpecialistLeadProductRequest(product),
                    "Bearer " + preferences.getString("BROKER_TOKEN"))
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(e -> {

                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Completable.error(new NotLoggedException());
                        } else if (e instanceof HttpException && ((HttpException) e).code() == 410 || e instanceof HttpException && ((HttpException) e).code() == 409) {
                            return Completable.error(new ProductBookingException());
                        }

                        return Completable.error(e);
                    });
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public AreaSpecialistProduct getBookedProduct() {
        // Returns the product persisted by bookAgentProduct, which includes its booking id.
        return preferences.getObject("AREA_SPECIALIST_BOOKED_PRODUCT", AreaSpecialistProduct.class);
    }

    public LoginStatus getLoginStatus() {
        // An empty string is passed as the default when no status is stored; how that maps is
        // decided in LoginStatus.fromProvider.
        return LoginStatus.fromProvider(preferences.getString("BROKER_LOGIN_STATUS", ""));
    }

    public void setAgentIdFilter(String agentId) {
        // Takes effect on the next subscription of getEmailLeads, which reads this key.
        preferences.putString("LEADS_FILTER_AGENT_ID", agentId);
    }

    public void setStatusFilter(String status) {
        // Read by getCallLeads on its next subscription.
        preferences.putString("LEADS_FILTER_STATUS", status);
    }

    public BrokerProfile getStoredBrokerProfile() {
        // Reads the profile JSON stored by fetchBrokerProfile. buildBookingPaymentUri, getAgents
        // and getUsers depend on it.
        return preferences.getObject("BROKER_PROFILE", BrokerProfile.class);
    }

    public void setUserIdFilter(String userId) {
        // Read by getCallLeads on its next subscription.
        preferences.putString("LEADS_FILTER_USER_ID", userId);
    }

    public AreaSpecialistProduct getFirstProduct() {

        // Returns null when no products have been fetched, or when the last fetch returned none.
        synchronized (this) {
            return !agentProducts.isEmpty() ? agentProducts.get(0) : null;
        }
    }

    public String getAgentIdFilter() {
        // Reads the key with the one-argument getString, unlike getEmailLeads, which passes a null
        // default.
        return preferences.getString("LEADS_FILTER_AGENT_ID");
    }

    public String getStatusFilter() {
        return preferences.getString("LEADS_FILTER_STATUS");
    }

    public String getUserIdFilter() {
        return preferences.getString("LEADS_FILTER_USER_ID");
    }

    public Completable fetchNativeConfiguration() {

        return Completable.defer(() -> {

            if (!preferences.contains("BROKER_TOKEN")) {
                return Completable.error(new NotLoggedException());
            }

            // Here too, retryWhen wraps only the request, inside the deferred block.
            return coreServiceProvider.getBrokerService()
                    .getNativeConfiguration(
                            "Bearer " + preferences.getString("BROKER_TOKEN"))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(response -> {

                        if (response.hasErrors()) {
                            throw new BackendException(response.getErrorDetail());
                        }
                        // Persists the flag that isVerificationEnabled reads later.
                        preferences.putBoolean("VERIFICATION_ENABLED", response.isVerificationEnabled());

                    }).onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    }).retryWhen(
                            new RetryWithSingle(
                                    loginRepository.checkLoginStatus(),
                                    new NotLoggedException()))
                    .ignoreElement();

        });

    }

    public boolean isVerificationEnabled() {
        // Stays false until fetchNativeConfiguration has succeeded at least once.
        return preferences.getBoolean("VERIFICATION_ENABLED", false);
    }

    public Single<List<BrokerProfile>> getAgents() {
        return Single.defer(() -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Single.error(new NotLoggedException());
            }
            // The broker id comes from the stored profile, and the third argument is a fixed
            // "500". The response is mapped without a hasErrors check.
            return coreServiceProvider.getBrokerService()
                    .loadAgents("Bearer " +
                                    preferences.getString("BROKER_TOKEN"),
                            getStoredBrokerProfile().getBrokerId(), "500")
                    .subscribeOn(Schedulers.io())
                    .map(response -> new BrokerProfileMapper().mapBrokerList(response))
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }
                        return Single.error(e);
                    });
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public Single<List<BrokerProfile>> getUsers() {
        return Single.defer(() -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                return Single.error(new NotLoggedException());
            }
            // Uses the client id from the stored profile and maps with mapBrokerListByAgent.
            return coreServiceProvider.getBrokerService()
                    .loadUsers("Bearer " +
                                    preferences.getString("BROKER_TOKEN"),
                            getStoredBrokerProfile().getClientId())
                    .subscribeOn(Schedulers.io())
                    .map(response -> new BrokerProfileMapper().mapBrokerListByAgent(response))
                    .onErrorResumeNext(e -> {

                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }

                        // HTTP 403 yields an empty list rather than an error, so callers cannot
                        // tell a refused request apart from having no users.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            return Single.just(new ArrayList<>());
                        }

                        return Single.error(e);

                    });
        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(),
                new NotLoggedException()));
    }

    public Completable fetchBrokerProfile() {
        return Completable.defer(() ->
        {

            if (!preferences.contains("BROKER_TOKEN")) {
                return Completable.error(new NotLoggedException());
            }

            return coreServiceProvider.getBrokerService()
                    .brokerProfile("Bearer " + preferences.getString("BROKER_TOKEN"))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(response -> {

                        // Both checks run before anything is stored, so a failing reply leaves the
                        // previous profile and chat flag in place.
                        if (response.hasErrors()) {
                            throw new BackendException(response.getErrorDetail());
                        }

                        // A reply without its included data is rejected with ValidationException,
                        // before mapping.
                        if (!response.hasInclude()) {
                            throw new ValidationException("Invalid Profile");
                        }

                        BrokerProfile profile = new BrokerProfileMapper().mapProfile(response);
                        // Stores the chat flag and the profile as JSON; getStoredBrokerProfile
                        // reads the profile back.
                        preferences.putBoolean("CHAT_ENABLED", profile.isChatAllowed());
                        preferences.putString("BROKER_PROFILE", gson.toJson(profile));
                    }).onErrorResumeNext(e -> {

                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Single.error(new NotLoggedException());
                        }

                        return Single.error(e);
                    }).ignoreElement();
        }).retryWhen(new RetryWithSingle(
                loginRepository.checkLoginStatus(), new NotLoggedException()
        ));

    }

    public Completable fetchBrokerPropertyTypes() {
        return Completable.defer(() -> {

            if (!preferences.contains("BROKER_TOKEN")) {
                return Completable.error(new NotLoggedException());
            }

            return coreServiceProvider.getBrokerService().getBrokerPropertyTypes("Bearer " + preferences.getString("BROKER_TOKEN"))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(typeResponse -> {
                        // The cache is cleared and refilled with the fetched types, then the whole
                        // list is persisted under the key that loadPropertyTypes reads at
                        // start-up.
                        final PropertiesSettingsMapper propertiesMapper = new PropertiesSettingsMapper();
                        propertyTypes.clear();
                        propertyTypes.addAll(propertiesMapper.toBrokerPropertyTypes(typeResponse));
                        preferences.putObject("TRENDS_PROPERTY_TYPE", propertyTypes);
                    })
                    .ignoreElement()
                    .onErrorResumeNext(e -> {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            return Completable.error(new NotLoggedException());
                        }
                        // Other failures are ignored; the cached property types stay in use.
                        return Completable.complete();
                    });

        }).retryWhen(new RetryWithSingle(loginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * The signals sent on specialistSubject after each successful product fetch: UPDATE when the
     * list changed, DO_NOTHING when it did not.
     */
    public enum AreaSpecialist {
        DO_NOTHING,
        UPDATE
    }

}
