/*
 * Keeps a broker's property data and drives the backend calls around it: paged and single property
 * lookups, PDF report downloads, uploads and submission of verification documents, and the create,
 * test, start, finish and cancel steps of a live viewing broadcast. Amenities, property types,
 * category prices, uploaded verification files and the last property filter are held in memory.
 * They are read from SharedPrefsStore once in the constructor and written back whenever they
 * change. Most remote methods are wrapped in a defer that checks BROKER_TOKEN when subscribed, and
 * most of those also turn an HTTP 401 into NotLoggedException before retryWhen gets it. Live
 * viewing results from cancelLiveViewing, createBroadcast and finishStream are also pushed to two
 * PublishSubjects.
 */
package ae.zalbenor.data.repositories;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.model.Amenity;
import ae.zalbenor.data.model.BroadcastStatus;
import ae.zalbenor.data.model.CategoryPropertyPrice;
import ae.zalbenor.data.model.LiveBroadcastStatus;
import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.data.model.PerformanceProperty;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.PropertyFilter;
import ae.zalbenor.data.model.PropertyType;
import ae.zalbenor.data.model.StreamStatusData;
import ae.zalbenor.data.model.UploadedFile;
import ae.zalbenor.data.model.VerificationDocument;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.data.network.model.DownloadProgress;
import ae.zalbenor.data.network.model.liveviewing.BroadcastStatusResponse;
import ae.zalbenor.data.network.model.liveviewing.LiveViewingBroadcastRequest;
import ae.zalbenor.data.network.model.liveviewing.LiveViewingPublishRequest;
import ae.zalbenor.data.network.model.liveviewing.LiveViewingPublishResponse;
import ae.zalbenor.data.network.model.liveviewing.LiveViewingStreamRequest;
import ae.zalbenor.data.network.model.propertyReport.PropertyReportRequest;
import ae.zalbenor.data.network.model.validation.UploadFileResponse;
import ae.zalbenor.data.network.model.verification.VerificationRequest;
import ae.zalbenor.mapper.PerformancePropertyMapper;
import ae.zalbenor.mapper.PropertiesSettingsMapper;
import ae.zalbenor.mapper.PropertyMapper;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.network.DownloadServiceProvider;
import ae.zalbenor.network.UploadServiceProvider;
import ae.zalbenor.network.client.ProgressRequestBody;
import ae.zalbenor.exception.BackendException;
import ae.zalbenor.exception.FileNotFoundException;
import ae.zalbenor.exception.InvalidFileFormatException;
import ae.zalbenor.exception.NotLoggedException;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.utils.FileManager;
import ae.zalbenor.utils.rx.RetryWithSingle;

import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.HttpException;

/**
 * All the cache fields below are plain HashMap, HashSet and ArrayList instances. They are changed
 * from caller threads and also from callbacks that run after subscribeOn(Schedulers.io()), such as
 * the doOnSuccess in updatePropertiesSettings.
 */
public class PropertyRepository {
    /**
     * Holds only the progress subscriptions opened by generatePropertyReport. Each one is removed
     * again in that method's doFinally, and CompositeDisposable.remove also disposes it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * PublishSubject has no replay, so a LiveViewing pushed here reaches only the observers
     * subscribed at that moment through observeLiveViewing. cancelLiveViewing, createBroadcast and
     * finishStream emit to it.
     */
    PublishSubject<LiveViewing> viewingSubject = PublishSubject.create();
    /**
     * Gets exactly the same emissions as viewingSubject, from the same three methods, but is
     * handed out by getViewingStream. Code that needs a LiveViewing sent to both sets of observers
     * must call onNext on both subjects.
     */
    PublishSubject<LiveViewing> viewingStream = PublishSubject.create();
    private final CoreServiceProvider coreServiceProvider;
    private final DownloadServiceProvider downloadServiceProvider;
    private final UploadServiceProvider uploadServiceProvider;
    private final BrokerLoginRepository brokerLoginRepository;
    private final SharedPrefsStore preferences;
    private final FileManager fileManager;
    /**
     * Amenities keyed by id, read by getAmenity. It is replaced as a whole by
     * updatePropertiesSettings and persisted under AMENITIES.
     */
    private final Map<String, Amenity> amenities;
    /**
     * Property types keyed by id, read by getPropertyType, persisted under PROPERTY_TYPE and
     * refreshed by updatePropertiesSettings.
     */
    private final Map<String, PropertyType> propertyTypes;
    /**
     * A set rather than a list, so equal prices loaded from preferences or settings collapse into
     * one. findCategoryPrice scans it linearly, in HashSet order.
     */
    private final Set<CategoryPropertyPrice> categoryPrices;
    /**
     * Verification files uploaded but not yet submitted or expired. Each entry gets its link and
     * expiration date from uploadVerificationFile before it is added. The whole list is persisted
     * under VERIFICATION_FILES on every change.
     */
    private final List<UploadedFile> verificationFiles;
    /**
     * Never null once the constructor has run, because loadCachedData falls back to a new
     * PropertyFilter.
     */
    private PropertyFilter propertyFilter;
    /**
     * Passed as the last argument of LiveViewingBroadcastRequest in createBroadcast. It is the
     * only use of this constant.
     */
    private static final Boolean DEFAULT_FLAG = true;
    private final Gson gson;
    /**
     * Used only by getPropertiesById, to send the current language with the request.
     */
    private AppConfig appConfig;

    public PropertyRepository(
            CoreServiceProvider coreServiceProvider,
            DownloadServiceProvider downloadServiceProvider,
            UploadServiceProvider uploadServiceProvider,
            SharedPrefsStore preferences,
            FileManager fileManager,
            Gson gson,
            BrokerLoginRepository brokerLoginRepository,
            AppConfig appConfig,
            Context context
    ) {
        this.coreServiceProvider = coreServiceProvider;
        this.downloadServiceProvider = downloadServiceProvider;
        this.uploadServiceProvider = uploadServiceProvider;
        this.brokerLoginRepository = brokerLoginRepository;
        this.preferences = preferences;
        this.fileManager = fileManager;
        this.gson = gson;
        amenities = new HashMap<>();
        propertyTypes = new HashMap<>();
        categoryPrices = new HashSet<>();
        verificationFiles = new ArrayList<>();
        this.appConfig = appConfig;
        // Has to run after the four collections above are created, because loadCachedData fills
        // them in place with putAll and addAll.
        loadCachedData();
    }

    /**
     * Page 0 starts at offset 0, page 1 at 20, page 2 at 40, while getProperties asks for 20 items
     * per page; changing the page size means changing both the 20 here and the 20 in that request.
     */
    private int offsetFor(int pageIndex) {
        return 20 * pageIndex;
    }

    /**
     * Names the multipart part "file" and uses only the last path segment as the file name, so a
     * local path ending in scan.pdf uploads as scan.pdf. The body reports progress to the emitter
     * of the Flowable that called it.
     */
    private MultipartBody.Part createFilePart(
            String mimeType,
            FlowableEmitter<Double> onSubscribeEmitter,
            UploadedFile verificationFile
    ) {
        File file = new File(verificationFile.getLocalFilePath());
        return MultipartBody.Part.createFormData("file", file.getName(), createProgressRequestBody(file, mimeType, onSubscribeEmitter));
    }

    private RequestBody createRequestBody(File file, String mimeType) {
        return RequestBody.create(MediaType.parse(mimeType), file);
    }

    /**
     * Wraps the plain file body so the upload progress is forwarded while OkHttp writes the
     * request.
     */
    private RequestBody createProgressRequestBody(
            File file,
            String mimeType,
            FlowableEmitter<Double> onSubscribeEmitter
    ) {
        RequestBody requestBody = createRequestBody(file, mimeType);
        // Each percentage reported by ProgressRequestBody goes straight to the emitter. The
        // Flowable returned by uploadVerificationFile therefore emits values while the request
        // body is being written, before the server answers.
        return new ProgressRequestBody(requestBody, percentage -> {
            timber.log.Timber.d("percentage %s", String.valueOf(percentage));
            onSubscribeEmitter.onNext(percentage);
        });
    }

    /**
     * For each key, an empty stored string means nothing was saved, and that collection stays
     * empty. TypeToken supplies the full generic type that Gson needs to rebuild a Map or a List.
     * Category prices are decoded as an ArrayList and then added to the set, so duplicates
     * disappear at that point.
     */
    private void loadCachedData() {
        Type type = new TypeToken<Map<String, Amenity>>() {
        }.getType();
        String string = preferences.getStringOrEmpty("AMENITIES");
        if (!string.isEmpty()) {
            amenities.putAll(gson.fromJson(string, type));
        }
        Type type1 = new TypeToken<Map<String, PropertyType>>() {
        }.getType();
        String string1 = preferences.getStringOrEmpty("PROPERTY_TYPE");
        if (!string1.isEmpty()) {
            propertyTypes.putAll(gson.fromJson(string1, type1));
        }
        Type type2 = new TypeToken<ArrayList<CategoryPropertyPrice>>() {
        }.getType();
        String string2 = preferences.getStringOrEmpty("CAT_PRO_PRI");
        if (!string2.isEmpty()) {
            categoryPrices.addAll(gson.fromJson(string2, type2));
        }
        Type type3 = new TypeToken<ArrayList<UploadedFile>>() {
        }.getType();
        String string3 = preferences.getStringOrEmpty("VERIFICATION_FILES");
        if (!string3.isEmpty()) {
            verificationFiles.addAll(gson.fromJson(string3, type3));
        }
        // A missing or unreadable filter comes back as null and is replaced with a default
        // PropertyFilter. Later code can therefore read propertyFilter without a null check.
        propertyFilter = preferences.getObject("LAST_PROPERTY_FILTER", PropertyFilter.class);
        if (propertyFilter == null) {
            propertyFilter = new PropertyFilter();
        }
    }

    /**
     * Tries to find a category price for a given property.
     *
     * @param categoryId     The  category id of the property.
     * @param propertyTypeId The property type id of the property.
     * @return The category price matching the property's category and property type, or null if there is none.
     */
    public CategoryPropertyPrice findCategoryPrice(String categoryId, String propertyTypeId) {
        // Both ids are compared ignoring case, so "Rent" and "rent" match. A null argument never
        // matches, because String.equalsIgnoreCase(null) is false, and the method then returns
        // null. If several entries match, which one wins depends on HashSet iteration order.
        for (CategoryPropertyPrice cpp :
                categoryPrices) {
            if (cpp.getCategoryId().equalsIgnoreCase(categoryId)
                    && cpp.getPropertyTypeId().equalsIgnoreCase(propertyTypeId)) {
                return cpp;
            }
        }
        return null;
    }

    /**
     * Get the first property of the current broker matching the given id and verification status.
     *
     * @param propertyId The id of the property to get.
     * @param status     The verification status the property must have.
     * @return The matching property, or empty if there is none.
     */
    public Maybe<Property> getPropertyByStatus(String propertyId, VerificationStatus status) {
        // The defer means the token check and the request are built at subscribe time and again on
        // every resubscription made by retryWhen. A token stored during a login check is therefore
        // picked up by the retry.
        return Maybe.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                // Same endpoint as getProperties, but with offset 0, a count of 1, only the given
                // status, and null for live statuses, so the live broadcast state does not filter
                // anything. The answer is thus at most one property with that id in that status.
                return coreServiceProvider.getBrokerService().getProperties(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        "bathroom,bedroom,defaultImage,live_viewing",
                        "verified,premium,featured,title_primary,defaultImage,bedroom,bathroom,live_viewing",
                        propertyId,
                        0,
                        1,
                        Arrays.asList(status.getParameterName()),
                        null
                )
                        .subscribeOn(Schedulers.io())
                        .flatMapMaybe(response -> {
                            if (response.hasErrors()) {
                                throw new BackendException(response.getErrorDetail());
                            }
                            // Whatever toLastProperty returns decides the outcome. null becomes an
                            // empty Maybe, so the caller gets onComplete without a value instead
                            // of an error.
                            Property property = new PropertyMapper().toLastProperty(response);
                            if (property != null) {
                                return Maybe.just(property);
                            } else {
                                return Maybe.empty();
                            }
                        })
                        .onErrorResumeNext(throwable -> {
                            // Only a 401 is changed into NotLoggedException, the same error type
                            // that RetryWithSingle is built with below. Every other failure passes
                            // through as it is.
                            if (throwable instanceof HttpException
                                    && ((HttpException) throwable).code() == 401) {
                                return Maybe.error(new NotLoggedException());
                            }
                            return Maybe.error(throwable);
                        });
            } else {
                // Without a stored token no request is made, and the error goes straight to
                // retryWhen.
                return Maybe.error(new NotLoggedException());
            }
        })
                .retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * page is zero-based and turned into an offset by offsetFor, with 20 items per request: page 2
     * asks for items from offset 40. The propertyFilter parameter hides the field, so only the
     * filter passed in here is used, not the saved one.
     */
    public Single<List<Property>> getProperties(int page, String propertyId, PropertyFilter propertyFilter) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                List<String> statuses = new ArrayList<>();
                // Each status is sent by its parameter name. An empty status set sends an empty
                // list.
                for (VerificationStatus verificationStatus : propertyFilter.getStatuses()) {
                    statuses.add(verificationStatus.getParameterName());
                }

                String liveStatuses = null;
                // Any non-null live broadcast status, whatever its value, asks for all four live
                // states at once. A null status sends null, so live state does not narrow the
                // results.
                if (propertyFilter.getLiveBroadcastStatus() != null) {
                    liveStatuses = "live,scheduled,testing,ready";
                }
                return coreServiceProvider.getBrokerService().getProperties(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        "bathroom,bedroom,defaultImage,live_viewing",
                        "verified,premium,featured,title_primary,defaultImage,bedroom,bathroom,live_viewing",
                        propertyId,
                        offsetFor(page),
                        20,
                        statuses,
                        liveStatuses
                )
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            // A response that arrives but reports errors is turned into a
                            // BackendException. Because it is thrown inside map, it reaches
                            // onErrorResumeNext as an ordinary error and is not treated as a 401.
                            if (response.hasErrors()) {
                                throw new BackendException(response.getErrorDetail());
                            }
                            PropertyMapper propertyMapper = new PropertyMapper();
                            return propertyMapper.toPropertyList(response);
                        })
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof HttpException
                                    && ((HttpException) throwable).code() == 401) {
                                return Single.error(new NotLoggedException());
                            }
                            return Single.error(throwable);
                        })
                        ;
            } else {
                return Single.error(new NotLoggedException());
            }
        })
                .retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * Generate a report for a given property.
     *
     * @param property             The property we want a report.
     * @param showAgentOpinion     show agent's opinion
     * @param sendReportByEmail    will send the report by email
     * @param numberOfPropertyView The number of portal view for the property.
     * @param availability         The availability of the property.
     * @param duration             The duration when the availability applies.
     * @param reportType           The type of the report.
     * @param subscriber           A callback to get the download progress notification.
     * @return The full path to the report generated.
     */
    public Single<String> generatePropertyReport(Property property,
                                                 boolean showAgentOpinion,
                                                 boolean sendReportByEmail,
                                                 Integer numberOfPropertyView,
                                                 Integer availability,
                                                 Integer duration,
                                                 String reportType, FlowableSubscriber<DownloadProgress> subscriber) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                // Locale.US keeps the digits of the time stamp in ASCII whatever the device
                // locale. The name is the property id, a dash, the local time in this pattern,
                // then ".pdf", so two reports for one property differ only by the second they were
                // started.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
                String fileName = property.getId() + "-" + dateFormat.format(new Date()) + ".pdf";
                // listen to the event corresponding to the download for that file
                Disposable progressDisposable = downloadServiceProvider.getProgressObservable()
                        .filter(downloadProgress -> downloadProgress.getDownloadIdentifier().equalsIgnoreCase(fileName))
                        .subscribe(
                                subscriber::onNext,
                                subscriber::onError,
                                subscriber::onComplete
                        );
                // Registered so it can be found and disposed in doFinally. Without that removal it
                // would keep forwarding events to the subscriber after the report is done.
                compositeDisposable.add(progressDisposable);
                // create the request to generate the report using current values as parameters
                return downloadServiceProvider.getDownloadService().getPropertyReport(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        property.getId(),
                        new PropertyReportRequest(
                                showAgentOpinion,
                                sendReportByEmail,
                                numberOfPropertyView,
                                availability,
                                duration,
                                reportType
                        ),
                        fileName
                ).flatMap(responseBody -> {
                    // The body is streamed to disk through an Okio sink instead of being held in
                    // memory. The finally block closes both the sink and the response body even
                    // when writeAll throws, and the error then goes on to onErrorResumeNext.
                    File file = new File(fileManager.getDownloadDirectory(), fileName);
                    BufferedSink sink = Okio.buffer(Okio.sink(file));
                    try {
                        sink.writeAll(responseBody.body().source());
                    } finally {
                        sink.close();
                        responseBody.body().close();
                    }
                    // The subscriber's onComplete is called here, after the file is fully written,
                    // and before the path is emitted to the Single's own observer.
                    subscriber.onComplete();
                    return Single.just(file.getAbsolutePath());
                }).onErrorResumeNext(throwable -> {
                    timber.log.Timber.e(throwable, "Error during generatePropertyReport");
                    subscriber.onError(throwable);
                    if (throwable instanceof HttpException
                            && ((HttpException) throwable).code() == 401) {
                        return Single.error(new NotLoggedException());
                    }
                    return Single.error(throwable);
                }).doFinally(() -> compositeDisposable.remove(progressDisposable));
            } else {
                return Single.error(new NotLoggedException());
            }
        })
                .retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * Builds a LiveViewing with only the status, property id and start date from the response. It
     * pushes that object to both subjects before returning it. The chain has no onErrorResumeNext
     * and no retryWhen, so errors, including a 401, reach the subscriber unchanged.
     */
    public Single<LiveViewing> cancelLiveViewing(String liveViewingId) {

        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService().cancelLiveViewing(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        liveViewingId
                )
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            LiveViewing.Builder builder = LiveViewing.builder()
                                    .withStatus(LiveBroadcastStatus.fromParamName(response.getStatus()))
                                    .withPropertyId(response.getPropertyId());
                            try {
                                // The pattern expects an ISO-style time stamp with a numeric zone
                                // offset. If parsing throws ParseException, the error is logged
                                // with the raw value and the LiveViewing is still built, just
                                // without a start date.
                                builder.withStartDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(response.getStartDate()));
                            } catch (ParseException e) {
                                Log.e("LiveViewing", response.getStartDate(), e);
                            }
                            LiveViewing liveViewing = builder.build();
                            viewingSubject.onNext(liveViewing);
                            viewingStream.onNext(liveViewing);
                            return liveViewing;
                        });
            } else {
                return Single.error(new NotLoggedException());
            }

        });

    }

    /**
     * propertyId is parsed with Integer.valueOf inside the defer. A non-numeric id therefore fails
     * the Single with NumberFormatException rather than throwing at call time. Unlike
     * createBroadcast, the result is not pushed to either subject.
     */
    public Single<LiveViewing> createStream(String propertyId, String viewingId, String description, String title) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService()
                        .createStream(
                                new LiveViewingStreamRequest(Integer.valueOf(propertyId), viewingId, description, title),
                                "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN")
                        )
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            LiveViewing.Builder builder = LiveViewing.builder()
                                    .withStatus(LiveBroadcastStatus.fromParamName(response.getStatus()))
                                    .withBroadcastId(response.getBroadcastId())
                                    .withId(response.getId())
                                    .withPropertyId(response.getPropertyId())
                                    .withStreamId(response.getStreamId())
                                    .withIngestionName(response.getStreamIngestionName())
                                    .withIngestionAddress(response.getStreamIngestionAddress());
                            try {
                                builder.withStartDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(response.getStartDate()));
                            } catch (ParseException e) {
                                Log.e("LiveViewing", response.getStartDate(), e);
                            }
                            return builder.build();
                        });
            } else {
                return Single.error(new NotLoggedException());
            }
        })
                .retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    public PublishSubject<LiveViewing> getViewingStream() {
        return viewingStream;
    }

    /**
     * One pass both prunes and selects. Entries whose expiration date is before now are dropped
     * for every property, not only the one asked for. Entries for propertyId, compared ignoring
     * case, are kept if type is null or equal to their document type. For example, three files
     * where one has expired and two belong to the property give two results when type is null, and
     * the stored list shrinks to two.
     */
    public List<UploadedFile> getUploadedFiles(String propertyId, VerificationDocument type) {
        ListIterator<UploadedFile> iterator = verificationFiles.listIterator();
        List<UploadedFile> result = new ArrayList<>();
        boolean dirty = false;
        while (iterator.hasNext()) {
            UploadedFile file = iterator.next();

            // we found a file that has already expired
            if (file.getExpirationDate().before(new Date())) {
                // remove the file
                iterator.remove();
                dirty = true;
            } else if (file.getPropertyId().equalsIgnoreCase(propertyId)) {
                if (type == null || file.getVerificationDocument() == type)
                    result.add(file);
            }
        }
        // save the repository only if we have removed expired files
        if (dirty) {
            // Preferences are rewritten only when at least one expired file was removed. A read
            // that removes nothing costs no write.
            preferences.putList("VERIFICATION_FILES", verificationFiles);
        }
        return result;
    }

    /**
     * The filter is persisted right away so it is what loadCachedData and getPropertyFilter read next
     * time.
     */
    public void savePropertyFilter(PropertyFilter propertyFilter) {
        this.propertyFilter = propertyFilter;
        preferences.putObject("LAST_PROPERTY_FILTER", this.propertyFilter);
    }

    /**
     * Matching uses UploadedFile.equals through contains and remove. Only a successful removal
     * rewrites VERIFICATION_FILES. An unknown file is logged and reported with false, leaving the
     * list and storage unchanged.
     */
    public boolean removeVerificationFile(UploadedFile fileToDelete) {
        if (verificationFiles.contains(fileToDelete)) {
            verificationFiles.remove(fileToDelete);
            preferences.putList("VERIFICATION_FILES", verificationFiles);
            return true;
        } else {
            timber.log.Timber.e("removeVerificationFile: file not remove, but we should have it!");
            return false;
        }
    }

    /**
     * Returns null for an unknown id, and for every id before updatePropertiesSettings or the
     * stored cache has provided amenities.
     */
    public Amenity getAmenity(String id) {
        return amenities.get(id);
    }

    /**
     * The Flowable emits upload percentages and then completes once the file is recorded. The
     * lambda runs on the thread that subscribes, and blockingGet holds that thread for the whole
     * upload. The caller has to subscribe off the main thread.
     */
    public Flowable<Double> uploadVerificationFile(UploadedFile verificationFile) {
        return Flowable.create(e -> {
            if (!preferences.contains("BROKER_TOKEN")) {
                e.onError(new NotLoggedException());
                return;
            }
            try {
                // try to find the file provided
                File file = new File(verificationFile.getLocalFilePath());
                if (!file.exists()) {
                    e.onError(new FileNotFoundException());
                    return;
                }
                // get the file's extension
                int dotIndex = verificationFile.getLocalFilePath().lastIndexOf('.');
                if (dotIndex == -1) {
                    timber.log.Timber.e("wrong extension for %s", verificationFile.getLocalFilePath());
                    e.onError(new InvalidFileFormatException());
                    return;
                }
                String extension = verificationFile.getLocalFilePath().substring(dotIndex + 1);
                // MimeTypeMap gives the MIME type for the extension. That type becomes the content
                // type of the uploaded body.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                // Upload errors go through the same 401 mapping and login retry as the other
                // calls. blockingGet rethrows the final error, which the catch block below then
                // reports.
                UploadFileResponse uploadFileResponse = uploadServiceProvider.getUploadService().uploadVerificationContent(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        createFilePart(mimeType, e, verificationFile)
                )
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof HttpException
                                    && ((HttpException) throwable).code() == 401) {
                                return Single.error(new NotLoggedException());
                            }
                            return Single.error(throwable);
                        })
                        .retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()))
                        .blockingGet();

                if (uploadFileResponse.getExpirationDate().isEmpty()) {
                    e.onError(new BackendException("oups"));
                }
                // The expiration date is read with the device's default locale and a numeric zone
                // offset. A ParseException lands in the catch block and ends the Flowable with
                // that error.
                SimpleDateFormat dateFormatWebinar = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

                verificationFile.updateFile(
                        uploadFileResponse.getLink(),
                        uploadFileResponse.getFullLink(),
                        dateFormatWebinar.parse(uploadFileResponse.getExpirationDate())
                );

                // The file is cached and persisted only after the backend returned a link and an
                // expiry, so every cached entry has an expiration date for getUploadedFiles to
                // check.
                verificationFiles.add(verificationFile);
                preferences.putList("VERIFICATION_FILES", verificationFiles);

                // Completion is signalled only after the file has been updated, cached and
                // persisted. A subscriber that sees onComplete can rely on getUploadedFiles
                // returning it.
                e.onComplete();
            } catch (Exception exception) {
                timber.log.Timber.e(exception, "Error while uploading the verification docucment");
                // tryOnError is used because the emitter may already be terminated or cancelled.
                // In that case the exception is dropped instead of being delivered a second time.
                e.tryOnError(exception);
            }

        }, BackpressureStrategy.LATEST);
    }

    /**
     * Returns the subject itself, so a caller could also push values into it. Observers only see
     * LiveViewings emitted after they subscribe.
     */
    public PublishSubject<LiveViewing> observeLiveViewing() {
        return viewingSubject;
    }

    public PropertyFilter getPropertyFilter() {
        // A filter stored in preferences wins over the one in memory and replaces it, so savePropertyFilter
        // must keep writing to preferences for a change to stick.
        PropertyFilter pf = preferences.getObject("LAST_PROPERTY_FILTER", PropertyFilter.class);
        if (pf != null) {
            propertyFilter = pf;
            return pf;
        }
        return propertyFilter;
    }

    /**
     * Sends the property id, viewing id and broadcast id of the given LiveViewing, and emits the
     * response's success flag. This chain does not map a 401 to NotLoggedException before
     * retryWhen.
     */
    public Single<Boolean> publishLiveViewing(LiveViewing liveViewing) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService()
                        .publishLiveViewingOnListing(
                                new LiveViewingPublishRequest(
                                        liveViewing.getPropertyId(),
                                        liveViewing.getId(),
                                        liveViewing.getBroadcastId()
                                ),
                                "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN")
                        )
                        .subscribeOn(Schedulers.io())
                        .map(LiveViewingPublishResponse::getSuccess);
            } else {
                return Single.error(new NotLoggedException());
            }
        })
                .retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * Reduces the response to its status value through getYoutubeStatus. A 401 reaches retryWhen
     * as a plain HttpException.
     */
    public Single<BroadcastStatus> getBroadcastStatus(String broadcastId) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService().getBroadcastStatus(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        broadcastId
                ).subscribeOn(Schedulers.io())
                        .map(BroadcastStatusResponse::getYoutubeStatus);
            } else {
                return Single.error(new NotLoggedException());
            }
        }).retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * Only the property id is sent, converted to a String. The viewing and broadcast ids of the
     * LiveViewing are not part of the request.
     */
    public Single<Boolean> unpublishLiveViewing(LiveViewing liveViewing) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService().unPublishLiveViewingOnListing(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        String.valueOf(liveViewing.getPropertyId())
                ).subscribeOn(Schedulers.io())
                        .map(LiveViewingPublishResponse::getSuccess);

            } else {
                return Single.error(new NotLoggedException());
            }
        }).retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * Loads one property with toPropertyDetails. Errors reported in the body become
     * BackendException, and a 401 becomes NotLoggedException before the login retry.
     */
    public Single<Property> getProperty(String propertyId) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService().getProperty(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        propertyId
                )
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            if (response.hasErrors()) {
                                throw new BackendException(response.getErrorDetail());
                            }
                            PropertyMapper propertyMapper = new PropertyMapper();
                            return propertyMapper.toPropertyDetails(response);
                        })
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
                                return Single.error(new NotLoggedException());
                            }
                            return Single.error(throwable);
                        });
            } else {
                return Single.error(new NotLoggedException());
            }
        }).retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * Like createStream, but it also sends DEFAULT_FLAG and pushes the new LiveViewing to both
     * subjects. It has no retryWhen, so a NotLoggedException from a missing token reaches the
     * subscriber directly.
     */
    public Single<LiveViewing> createBroadcast(String propertyId, String viewingId, String description, String title) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService()
                        .createBroadcast(new LiveViewingBroadcastRequest(Integer.valueOf(propertyId), viewingId, description, title, DEFAULT_FLAG),
                                "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN")
                        )
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            LiveViewing.Builder builder = LiveViewing.builder()
                                    .withStatus(LiveBroadcastStatus.fromParamName(response.getStatus()))
                                    .withBroadcastId(response.getBroadcastId())
                                    .withId(response.getId())
                                    .withPropertyId(response.getPropertyId())
                                    .withStreamId(response.getStreamId())
                                    .withIngestionName(response.getStreamIngestionName())
                                    .withIngestionAddress(response.getStreamIngestionAddress());
                            try {
                                builder.withStartDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(response.getStartDate()));
                            } catch (ParseException e) {
                                Log.e("LiveViewing", response.getStartDate(), e);
                            }
                            LiveViewing liveViewing = builder.build();
                            viewingSubject.onNext(liveViewing);
                            viewingStream.onNext(liveViewing);
                            return liveViewing;
                        });
            } else {
                return Single.error(new NotLoggedException());
            }
        });
    }

    /**
     * The token only gates the call: the request itself carries the configured language and the
     * id, with no Authorization header. The response is mapped to PerformanceProperty objects.
     */
    public Single<List<PerformanceProperty>> getPropertiesById(String propertyId) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService()
                        .getPropertiesById(appConfig.getLanguage(), propertyId)
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            PerformancePropertyMapper propertyMapper = new PerformancePropertyMapper();
                            return propertyMapper.toPerformanceProperties(response);
                        })
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof HttpException
                                    && ((HttpException) throwable).code() == 401) {
                                return Single.error(new NotLoggedException());
                            }
                            return Single.error(throwable);
                        });
            } else {
                return Single.error(new NotLoggedException());
            }
        }).retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * Refreshes the three settings caches from one configuration response. Each cache is cleared
     * before refilling, so entries the backend no longer sends disappear. Each one is persisted
     * under the key loadCachedData reads. ignoreElement drops the response once the caches are
     * updated.
     */
    public Completable updatePropertiesSettings() {
        return Completable.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getConfigurationService().getPropertiesSettings(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN")
                )
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof HttpException
                                    && ((HttpException) throwable).code() == 401) {
                                return Single.error(new NotLoggedException());
                            }
                            return Single.error(throwable);
                        })
                        .doOnSuccess(response -> {
                            // Throwing inside doOnSuccess turns the success into an error. A
                            // response with errors therefore leaves all three caches exactly as
                            // they were.
                            if (response.hasErrors()) {
                                throw new BackendException(response.getErrorDetail());
                            } else {
                                PropertiesSettingsMapper propertiesSettingsMapper = new PropertiesSettingsMapper();
                                propertiesSettingsMapper.loadSettings(response);

                                amenities.clear();
                                amenities.putAll(propertiesSettingsMapper.getAmenities());
                                preferences.putMap("AMENITIES", amenities);

                                propertyTypes.clear();
                                propertyTypes.putAll(propertiesSettingsMapper.getPropertyTypes());
                                preferences.putMap("PROPERTY_TYPE", propertyTypes);

                                categoryPrices.clear();
                                categoryPrices.addAll(propertiesSettingsMapper.getCategoryPrices());
                                preferences.putObject("CAT_PRO_PRI", categoryPrices);
                            }
                        })
                        .ignoreElement();
            } else {
                return Completable.error(new NotLoggedException());
            }
        }).retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * Returns null for an unknown id, and for every id until settings have been loaded or
     * refreshed.
     */
    public PropertyType getPropertyType(String propertyTypeId) {
        return propertyTypes.get(propertyTypeId);
    }

    /**
     * Combines the broadcast status and the health status of the stream into one StreamStatusData.
     * No error mapping is applied before retryWhen.
     */
    public Single<StreamStatusData> getStreamStatus(String broadcastId) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService()
                        .getStreamStatus(
                                "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                                broadcastId
                        )
                        .subscribeOn(Schedulers.io())
                        .map(streamStatusResponse -> new StreamStatusData(
                                streamStatusResponse.getYoutubeStatus(),
                                streamStatusResponse.getHealthStatus()
                        ));
            } else {
                return Single.error(new NotLoggedException());
            }
        })
                .retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));

    }

    /**
     * Removes every file of the property, compared ignoring case, whether expired or not. Storage
     * is rewritten only when something was removed. The boolean reports that.
     */
    public boolean removeVerificationFiles(String propertyId) {
        boolean removedFile = false;
        ListIterator<UploadedFile> iterator = verificationFiles.listIterator();
        while (iterator.hasNext()) {
            UploadedFile file = iterator.next();
            if (file.getPropertyId().equalsIgnoreCase(propertyId)) {
                iterator.remove();
                removedFile = true;
            }
        }

        if (removedFile)
            preferences.putList("VERIFICATION_FILES", verificationFiles);
        else
            timber.log.Timber.e("No property verification file removed, should never happen after a submission cause we must have these files");

        return removedFile;
    }

    /**
     * The request body lists all unexpired files of the property, of any type, taken from
     * getUploadedFiles with a null type. A 401 becomes NotLoggedException before the login retry.
     * The cached files are not removed here; removeVerificationFiles does that.
     */
    public Completable submitPropertyVerification(String propertyId) {
        return Completable
                .defer(() -> {
                    if (preferences.contains("BROKER_TOKEN")) {
                        // getUploadedFiles runs when the Completable is subscribed, not when
                        // this method is called, and it also removes and persists expired files
                        // for every property as a side effect.
                        return coreServiceProvider.getBrokerService()
                                .submitPropertyVerification(
                                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                                        propertyId,
                                        new VerificationRequest(
                                                propertyId,
                                                getUploadedFiles(propertyId, (VerificationDocument) null)
                                        )
                                )
                                .subscribeOn(Schedulers.io())
                                .onErrorResumeNext(throwable -> {
                                    if (throwable instanceof HttpException
                                            && ((HttpException) throwable).code() == 401) {
                                        return Completable.error(new NotLoggedException());
                                    }
                                    return Completable.error(throwable);
                                });
                    } else {
                        return Completable.error(new NotLoggedException());
                    }
                })
                .retryWhen(new RetryWithSingle(brokerLoginRepository.checkLoginStatus(), new NotLoggedException()));
    }

    /**
     * Moves the broadcast to its finished state and pushes the resulting LiveViewing to both
     * subjects. It has no retryWhen, so errors reach the subscriber unchanged.
     */
    public Single<LiveViewing> finishStream(String broadcastId) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService().updateStreamToFinished(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        broadcastId
                )
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            LiveViewing.Builder builder = LiveViewing.builder()
                                    .withBroadcastId(response.getBroadcastId())
                                    .withStatus(LiveBroadcastStatus.fromParamName(response.getStatus()))
                                    .withPropertyId(response.getPropertyId())
                                    .withId(response.getId())
                                    .withIngestionAddress(response.getStreamIngestionAddress())
                                    .withIngestionName(response.getStreamIngestionName())
                                    .withStreamId(response.getStreamId());
                            try {
                                builder.withStartDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(response.getStartDate()));
                            } catch (ParseException e) {
                                Log.e("LiveViewing", response.getStartDate(), e);
                            }
                            LiveViewing liveViewing = builder.build();
                            viewingSubject.onNext(liveViewing);
                            viewingStream.onNext(liveViewing);
                            return liveViewing;
                        });
            } else {
                return Single.error(new NotLoggedException());
            }
        });
    }

    /**
     * Moves the broadcast to live and returns the rebuilt LiveViewing. Unlike finishStream,
     * nothing is pushed to the subjects, so observers of those subjects do not learn of this
     * change from here.
     */
    public Single<LiveViewing> startStream(String broadcastId) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService().updateStreamToLive(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        broadcastId
                )
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            LiveViewing.Builder builder = LiveViewing.builder()
                                    .withBroadcastId(response.getBroadcastId())
                                    .withStatus(LiveBroadcastStatus.fromParamName(response.getStatus()))
                                    .withPropertyId(response.getPropertyId())
                                    .withId(response.getId())
                                    .withIngestionAddress(response.getStreamIngestionAddress())
                                    .withIngestionName(response.getStreamIngestionName())
                                    .withStreamId(response.getStreamId());
                            try {
                                builder.withStartDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(response.getStartDate()));
                            } catch (ParseException e) {
                                Log.e("LiveViewing", response.getStartDate(), e);
                            }
                            return builder.build();
                        });
            } else {
                return Single.error(new NotLoggedException());
            }
        });
    }

    /**
     * Moves the broadcast to its testing state. The result is built the same way as in startStream
     * and is only returned, not emitted to either subject.
     */
    public Single<LiveViewing> testStream(String broadcastId) {
        return Single.defer(() -> {
            if (preferences.contains("BROKER_TOKEN")) {
                return coreServiceProvider.getBrokerService().updateStreamToTesting(
                        "Bearer " + preferences.getStringOrEmpty("BROKER_TOKEN"),
                        broadcastId
                )
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            LiveViewing.Builder builder = LiveViewing.builder()
                                    .withBroadcastId(response.getBroadcastId())
                                    .withStatus(LiveBroadcastStatus.fromParamName(response.getStatus()))
                                    .withPropertyId(response.getPropertyId())
                                    .withId(response.getId())
                                    .withIngestionAddress(response.getStreamIngestionAddress())
                                    .withIngestionName(response.getStreamIngestionName())
                                    .withStreamId(response.getStreamId());
                            try {
                                builder.withStartDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(response.getStartDate()));
                            } catch (ParseException e) {
                                Log.e("LiveViewing", response.getStartDate(), e);
                            }
                            return builder.build();
                        });
            } else {
                return Single.error(new NotLoggedException());
            }
        });
    }
}
