/*
 * Supplies the profile screen with stored broker data and handles logout. The constructor
 * subscribes to specialist updates and turns UPDATE into a banner refresh on the view. onAttach
 * loads the stored profile that every broker getter reads. logoutUser fires a separate chat reset
 * and returns a lazy chain that deletes the push token, logs out and then clears the session.
 */
package ae.zalbenor.ui.profile;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.model.BrokerProfile;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenter<V extends ProfileMvpView> extends BasePresenter<V> implements ProfileMvpPresenter<V> {

    private final BrokerRepository brokerRepository;
    private final BrokerLoginRepository loginRepository;
    private final NotificationRepository notificationRepository;
    private final ChatRepository chatRepository;
    private final CrashlyticsUtils crashlyticsUtils;

    /**
     * Null until onAttach calls load(); the broker getters dereference it, so they need the
     * presenter attached first.
     */
    private BrokerProfile profile;

    public ProfilePresenter(NotificationRepository notificationRepository,
                            TrackingDispatcher trackingDispatcher,
                            ErrorHandler errorHandler,
                            BrokerRepository brokerRepository,
                            BrokerLoginRepository loginRepository,
                            ChatRepository chatRepository,
                            CrashlyticsUtils crashlyticsUtils) {
        super(trackingDispatcher, errorHandler);
        this.brokerRepository = brokerRepository;
        this.loginRepository = loginRepository;
        this.notificationRepository = notificationRepository;
        this.chatRepository = chatRepository;
        this.crashlyticsUtils = crashlyticsUtils;
        // The update subscription starts at construction and lives in the base class's
        // compositeDisposable, not in the view's lifecycle.
        subscribeAreaSpecialistUpdate();
    }

    private void load() {
        profile = brokerRepository.getStoredBrokerProfile();
    }

    private void subscribeAreaSpecialistUpdate() {
        compositeDisposable.add(
                brokerRepository.specialistUpdates()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(action -> {
                                    // Only UPDATE triggers a banner refresh; other actions are
                                    // ignored.
                                    switch (action) {
                                        case UPDATE:
                                            this.getMvpView().refreshSpecialistBanner();
                                            break;
                                        default:
                                            // Do nothing
                                            break;
                                    }
                                },
                                e -> this.getMvpView().onError(e)
                        ));
    }

    @Override
    public String getBrokerPicture() {
        return profile.getPictureUrl();
    }

    @Override
    public String getBrokerName() {
        return profile.getName();
    }

    @Override
    public boolean getBrokerIsVerified() {
        return profile.isVerified();
    }

    @Override
    public String getBrokerEmail() {
        return profile.getEmail();
    }

    @Override
    public String getBrokerPhone() {
        return profile.getPhone();
    }

    @Override
    public Completable logoutUser() {
        // Tracked as soon as logoutUser is called, before the returned Completable is subscribed,
        // so it is logged even if logout later fails.
        getAnalyticsManager().trackLogOut(false);

        // The chat sync-then-init chain is subscribed right away, apart from the returned chain.
        // Its errors are logged and reported but never reach the caller, so a chat failure doesn't
        // block logout.
        compositeDisposable.add(chatRepository.syncChatStatus()
                .andThen(chatRepository.initChat())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                            timber.log.Timber.d("Successfully disconnected Chat User");
                        }
                        , e -> {
                            timber.log.Timber.e(e);
                            crashlyticsUtils.logException(e);
                        }));

        // Nothing here runs until the caller subscribes. Steps run in order, and the session is
        // cleared only after both the token deletion and the logout complete; a failure in either
        // leaves the session in place.
        return notificationRepository.deletePushToken()
            .andThen(loginRepository.logout())
            .doOnComplete(brokerRepository::clearSession);

    }

    @Override
    public void onAttach(V profileFragmentV) {
        super.onAttach(profileFragmentV);
        // Re-reads the stored profile on every attach, so a recreated view shows current data.
        load();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public AreaSpecialistProduct getAreaSpecialistProduct() {
        // Delegates to the repository's first product; the fragment checks for null and for
        // incomplete data.
        return this.brokerRepository.getFirstProduct();
    }

    @Override
    public void trackBannerClick(String screenName) {
        getAnalyticsManager().trackBannerTapped(screenName);
    }

    @Override
    public void trackBannerShown(String screenName) {
        // Records a banner impression for the given screen name; the fragment calls it each time
        // the banner is shown.
        getAnalyticsManager().trackBannerImpression(screenName);
    }
}
