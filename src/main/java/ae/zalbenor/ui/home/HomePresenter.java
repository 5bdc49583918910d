package ae.zalbenor.ui.home;

import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.data.model.Notification;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.base.BasePresenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Presenter for the home screen. It routes push notifications to the view, reports tab selections
 * to analytics and keeps the unread chat count on the view.
 */
public class HomePresenter<V extends HomeView> extends BasePresenter<V>
        implements HomeMvpPresenter<V> {

    private final Chat chat;
    private final NotificationRepository notificationRepository;
    private final BrokerRepository brokerRepository;
    private final ConfigurationRepository2 configurationRepository;
    private final DataStreamProvider schedulerProvider;
    private final SharedPrefsStore zalbeNorPreferences;

    public HomePresenter(NotificationRepository notificationRepository,
                         TrackingDispatcher trackingDispatcher,
                         ErrorHandler errorHandler,
                         AppConfig appConfig,
                         Chat chat,
                         DataStreamProvider schedulerProvider,
                         SharedPrefsStore zalbeNorPreferences,
                         ConfigurationRepository2 configurationRepository,
                         BrokerRepository brokerRepository) {
        super(trackingDispatcher, errorHandler, appConfig, configurationRepository);
        this.chat = chat;
        this.schedulerProvider = schedulerProvider;
        this.notificationRepository = notificationRepository;
        this.zalbeNorPreferences = zalbeNorPreferences;
        this.configurationRepository = configurationRepository;
        this.brokerRepository = brokerRepository;
        // The notification subscription starts at construction, not in onAttach. It is held in the
        // composite disposable.
        observeNotifications();
    }

    /**
     * Foreground notifications are shown in-app and background ones go straight to their deeplink.
     * resetNotification runs after either branch.
     */
    private void analyzeNotification(Notification notification) {
        Timber.d("Notification in HomePresenter");

        getAnalyticsManager().trackPushNotification(
                notification.getCampaign(),
                notification.getSource(),
                notification.getType().getSerializable(),
                notification.isNotificationInForeground());

        if (notification.isNotificationInForeground()) {
            getMvpView().showNotification(notification);
        } else {
            getMvpView().openDeeplink(notification.getDeeplink());
        }

        notificationRepository.resetNotification();
    }

    /**
     * The repository work runs on io, but results come back on the main thread because
     * analyzeNotification touches the view.
     */
    private void observeNotifications() {
        getCompositeDisposable().add(notificationRepository
                .getNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Only notifications whose deeplink has a path and the "navigate" host are handled
                .filter(
                        notification -> {
                            // A notification passes only with a non-null deeplink, at least one
                            // path segment and a host equal to "navigate" in any case. For
                            // example, host "NAVIGATE" with path "/leads" passes, while host
                            // "navigate" with no path is dropped.
                            Timber.d("Notification deeplink: %s", notification.getDeeplink() != null ? "exist" : "null");
                            if (notification.getDeeplink() != null) {
                                Timber.d("path: %s", !notification.getDeeplink().getPathSegments().isEmpty() ? "valid" : "not valid");
                                if (!notification.getDeeplink().getPathSegments().isEmpty()) {
                                    Timber.d("host: %s", notification.getDeeplink().getHost()
                                            .equalsIgnoreCase("navigate") ? "valid" : "not valid");

                                    return notification.getDeeplink().getHost().equalsIgnoreCase("navigate");
                                }
                            }
                            return false;
                        }
                )
                .subscribe(notification -> HomePresenter.this.analyzeNotification(notification)));
    }


    @Override
    public void fragmentSelected(BaseFragment fragment) {
        // The fragment's own screen name is reported, so it depends on which tab that fragment
        // currently shows.
        getAnalyticsManager().trackScreenView(fragment.getScreenName());
    }

    @Override
    public boolean isPerformanceTabVisible() {
        // Both conditions are required. A stored profile without an agent id hides the tab even
        // when performance is enabled.
        return configurationRepository.isPerformanceEnabled() && brokerRepository
                .getStoredBrokerProfile().getAgentId() != null;
    }

    @Override
    public void leadTabSelected(String tab) {
        getAnalyticsManager().trackScreenView(tab);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The unread count stream is tied to attach. On error the badge is set to 0 and the stream
        // ends.
        compositeDisposable.add(chat.getChannelService().observeUnreadCount()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(integer -> getMvpView().setUnreadChatCount(integer), e -> {
                    Timber.e(e, "initializeChannelObservable error during getUnreadMessageCount");
                    getMvpView().setUnreadChatCount(0);
                })
        );
    }

    @Override
    public void onIntent(Intent intent) {
        // The pending link comes from preferences, not from the intent, and an empty string means
        // none is pending.
        String deeplink = zalbeNorPreferences.getStringOrEmpty("DYNAMIC_LINK_PENDING");
        if (!TextUtils.isEmpty(deeplink)) {
            getMvpView().openDeeplink(Uri.parse(deeplink));
            // The link is cleared after opening, so each pending link opens once.
            zalbeNorPreferences.putString("DYNAMIC_LINK_PENDING", "");
        }
    }

    @Override
    public void performanceTabSelected() {
        // Selecting this tab pauses tracking instead of sending a screen event.
        getAnalyticsManager().trackPerformanceTab();
    }

    @Override
    public void profileTabSelected() {
        getAnalyticsManager().trackScreenView("profile");
    }

    @Override
    public void propertiesTabSelected() {
        getAnalyticsManager().trackScreenView("properties_list");
    }

    @Override
    public void trendsTabSelected(String tab) {
        getAnalyticsManager().trackScreenView(tab);
    }
}
