/*
 * Base for MVP presenters: it holds the attached view and relays ErrorHandler errors to it. When
 * built with a configuration repository, it also shows a version dialog once a view is attached.
 * All subscriptions share one CompositeDisposable. onDetach clears it and onAttach subscribes to
 * errors again, while the update check is set up only in the constructor. A BehaviorSubject
 * records whether a view is attached, so the check waits for the first attach instead of running
 * at construction.
 */
package ae.zalbenor.ui.base;

import ae.zalbenor.common.model.AppUpdateStatus;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * Protected so subclasses can add their own subscriptions, which then also end when onDetach
     * clears it.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final TrackingDispatcher analyticsManager;
    private final ErrorHandler errorHandler;
    /**
     * Starts false, becomes true on attach and false on detach, and replays its latest value to
     * new subscribers.
     */
    private final BehaviorSubject<Boolean> viewInitialized;
    private AppConfig generalConfig;
    private ConfigurationRepository2 configurationRepository;
    private V mvpView;
    /**
     * Starts false because the constructor already subscribes to errors, so the first onAttach
     * does not subscribe a second time. It is true only between onDetach and the next onAttach.
     */
    private boolean detached;

    public BasePresenter(TrackingDispatcher analyticsManager, ErrorHandler errorHandler) {
        this.analyticsManager = analyticsManager;
        this.errorHandler = errorHandler;
        this.viewInitialized = BehaviorSubject.createDefault(false);

        // Start listening
        this.subscribeErrors();
    }

    public BasePresenter(TrackingDispatcher analyticsManager, ErrorHandler errorHandler,
                         AppConfig generalConfig, ConfigurationRepository2 configurationRepository) {
        this.analyticsManager = analyticsManager;
        this.generalConfig = generalConfig;
        this.errorHandler = errorHandler;
        this.configurationRepository = configurationRepository;
        this.viewInitialized = BehaviorSubject.createDefault(false);

        // Start listening
        this.subscribeErrors();
        this.subscribeRemoteConfig();
    }

    private void subscribeErrors() {
        // This subscription lasts until onDetach clears the composite; onAttach subscribes again.
        compositeDisposable.add(errorHandler.observeErrors()
                .subscribe(event -> getMvpView().onError(event)));
    }

    /**
     * Runs at most once per presenter: firstOrError takes only the first true value of
     * viewInitialized. A detach before that value arrives clears the composite and cancels the
     * check for good.
     */
    private void subscribeRemoteConfig() {
        // Presenters built with the two-argument constructor, or given a null repository, skip the
        // update check entirely.
        if (configurationRepository == null) {
            return;
        }

        // Once the view is attached, check the app update status and show the matching dialog
        compositeDisposable.add(viewInitialized
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(inited -> inited)
                .firstOrError()
                .flatMap(event -> configurationRepository.getAppUpdateStatus())
                .subscribe(status -> {
                    if (getMvpView() == null) {
                        return;
                    }

                    switch (status) {
                        case RECOMMENDED:
                            // Shown only while the repository allows it, then marked as shown;
                            // otherwise the presenter goes on as in the default case.
                            if (configurationRepository.shouldShowRecommendedUpdate()) {
                                // Example: with project name P and language en, this key becomes
                                // android_P_version_dialog_content_rec_en. The title key differs
                                // only in the word title, and the REQUIRED case uses req in place
                                // of rec.
                                String contentKey = String.format(
                                        "android_%s_version_dialog_content_rec_%s",
                                        generalConfig.getProjectName(), generalConfig.getLanguage());
                                String titleKey = String.format(
                                        "android_%s_version_dialog_title_rec_%s",
                                        generalConfig.getProjectName(), generalConfig.getLanguage());
                                // Apart from the text, the two dialog calls differ only in this
                                // last argument: true here and false for REQUIRED.
                                getMvpView().showVersionDialog(
                                        configurationRepository.getRemoteString(titleKey),
                                        configurationRepository.getRemoteString(contentKey), true);
                                configurationRepository.markRecommendedUpdateShown();
                            } else {
                                onUpdateStatusChange(null);
                            }
                            break;
                        // Unlike RECOMMENDED, this case checks no shown flag, so the dialog
                        // appears whenever the check runs.
                        case REQUIRED:

                            String contentKey = String.format(
                                    "android_%s_version_dialog_content_req_%s",
                                    generalConfig.getProjectName(), generalConfig.getLanguage());
                            String titleKey = String.format(
                                    "android_%s_version_dialog_title_req_%s",
                                    generalConfig.getProjectName(), generalConfig.getLanguage());
                            getMvpView().showVersionDialog(
                                    configurationRepository.getRemoteString(titleKey),
                                    configurationRepository.getRemoteString(contentKey), false);
                            break;
                        default:
                            // The hook receives null rather than the status itself.
                            onUpdateStatusChange(null);
                            break;
                    }
                }, e -> {
                    getMvpView().onError(e);
                }));
    }

    /**
     * Process update status change if needed.
     *
     * @param status new status update
     */
    protected void onUpdateStatusChange(AppUpdateStatus status) {
        // Override me!
    }

    /**
     * The view is stored before viewInitialized turns true, so the update check's subscriber can
     * reach it through getMvpView.
     */
    @Override
    public void onAttach(V mvpView) {
        this.mvpView = mvpView;

        if (detached) {
            detached = false;
            subscribeErrors();
        }

        viewInitialized.onNext(true);
    }

    @SuppressWarnings("unused")
    public void checkViewAttached() {
    }

    public V getMvpView() {
        return this.mvpView;
    }

    @SuppressWarnings("unused")
    private boolean isViewAttached() {
        return mvpView != null;
    }

    @Override
    public void onDetach() {
        // Clearing keeps the composite usable, so the error subscription resumes on a later attach.
        compositeDisposable.clear();
        detached = true;

        // Reset
        viewInitialized.onNext(false);

        mvpView = null;
    }

    public TrackingDispatcher getAnalyticsManager() {
        return this.analyticsManager;
    }

    public CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }
}
