/*
 * Sends the app's usage events to a Snowplow collector. Most are structured events with a
 * category, an action and an optional label; there is also one self-describing chat message event
 * and screen views. The constructor connects an emitter aimed at the configured collector URL to a
 * tracker with session, crash, install and application context enabled. It also attaches an empty
 * subject that login fills and logout clears. Every event carries a custom app context rebuilt at
 * send time from the country repository and app config. The lead events reuse the Google Analytics
 * tracker's category and action names but send no lead or property data.
 */
package ae.zalbenor.analytics.snowplow;

import ae.zalbenor.tracker.context.AppContext;
import ae.zalbenor.tracker.context.ChatMessageContext;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.model.VerificationDocument;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.data.repositories.CountryRepository2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.snowplowanalytics.snowplow.tracker.DevicePlatforms;
import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.snowplowanalytics.snowplow.tracker.events.ScreenView;
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing;
import com.snowplowanalytics.snowplow.tracker.events.Structured;
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.List;

public class SnowplowTracker {

    private final Tracker tracker;
    /**
     * Read here only for the country placed in each event's app context.
     */
    private final CountryRepository2 userRepository;
    private final AppConfig config;

    public SnowplowTracker(Context context, AppConfig appConfig, CountryRepository2 userRepository) {
        // The emitter delivers events to the collector URL from config, using the request security
        // mode that config chooses.
        Emitter.EmitterBuilder emitterBuilder = new Emitter.EmitterBuilder(appConfig.getSnowplowCollectorUrl(), context);
        emitterBuilder.security(appConfig.getRequestSecurity());
        Emitter emitter = emitterBuilder.build();
        this.config = appConfig;
        this.userRepository = userRepository;
        // default is the tracker namespace and leadtracker-android the app id sent with every
        // event.
        Tracker.TrackerBuilder trackerBuilder = new Tracker.TrackerBuilder(emitter, "default", "leadtracker-android", context);

        // Session context adds session data to each event. Application crash and install tracking
        // make the tracker emit its own events for crashes and installs, and application context
        // adds app details to each event.
        trackerBuilder.sessionContext(true);
        trackerBuilder.applicationCrash(true);
        trackerBuilder.applicationContext(true);
        // Boxed so that the Boolean overload is called
        trackerBuilder.base64(Boolean.TRUE);
        trackerBuilder.installTracking(true);

        trackerBuilder.platform(DevicePlatforms.Mobile);

        // An empty subject is attached now so that trackLogIn and trackLogOut can later set and
        // clear its user id through getSubject.
        Subject subject = new Subject.SubjectBuilder().build();
        trackerBuilder.subject(subject);
        this.tracker = trackerBuilder.build();
    }

    /**
     * Values are read on every call, so a country change in the repository or a device language
     * change shows up in the next event without rebuilding the tracker.
     */
    private AppContext buildCustomContext() {
        AppContext.AppContextBuilder builder = new AppContext.AppContextBuilder();

        builder.setCountry(userRepository.getCountry());
        builder.setLanguage(config.getDeviceLanguage());
        builder.setAppVersion(config.getAppVersionLabel());

        return builder.build();
    }

    /**
     * Returns a new list on each call, holding only the app context, so each event gets its own
     * list.
     */
    private List<SelfDescribingJson> buildContexts() {
        List<SelfDescribingJson> contextList = new ArrayList<>();
        AppContext myContext = buildCustomContext();
        contextList.add(myContext.toContext());
        return contextList;
    }

    public void trackBookingConfirmed() {
        tracker.track(Structured.builder()
                .category("monetization")
                .action("as_booking_confirmed")
                .customContext(buildContexts())
                .build());
    }

    /**
     * The number of days is sent as a decimal string label, so 7 becomes 7.
     */
    public void trackExpiredBannerTapped(int daysPassed) {
        tracker.track(Structured.builder()
                .category("banner_tapped")
                .action("expired_banner_tapped")
                .label(String.valueOf(daysPassed))
                .customContext(buildContexts())
                .build());

    }

    /**
     * The label joins the counts in approved-rejected-pending order, so 0, 2 and 5 give 0-2-5, the
     * same format the Google Analytics tracker sends.
     */
    public void trackDocumentsSubmitted(int approvedDocumentsCount, int rejectedDocumentsCount, int pendingDocumentCount) {
        String label = new String(approvedDocumentsCount + "-" + rejectedDocumentsCount + "-" + pendingDocumentCount);
        tracker.track(Structured.builder()
                .category("verification")
                .action("submit_documents_action")
                .label(label)
                .customContext(buildContexts())
                .build());
    }

    public void trackDocumentDeleted(VerificationDocument document) {
        tracker.track(Structured.builder()
                .category("verification")
                .action("delete_document_action")
                .label(document.getParameterName())
                .customContext(buildContexts())
                .build());

    }

    public void trackVerifyButton(VerificationStatus status) {
        tracker.track(Structured.builder()
                .category("verification")
                .action("verify_button")
                .label(status.getParameterName())
                .customContext(buildContexts())
                .build());
    }

    public void trackCarouselSpun(String imageLabel) {
        tracker.track(Structured.builder()
                .category("monetization")
                .action("as_carousel_spun")
                .label(imageLabel)
                .customContext(buildContexts())
                .build());
    }

    /**
     * Sent as a self-describing event against the chat_message_send schema. The message details
     * travel in a chat context added after the app context, so each such event carries two custom
     * contexts.
     */
    public void trackChatMessageSent(@NonNull String text, Boolean isChatAllowed, String chatChannelId, String userId, Integer userDbId, Integer userWebId) {

        // Copied into a new list before the chat context is appended.
        List<SelfDescribingJson> context = new ArrayList<>(buildContexts());
        ChatMessageContext chatContext = new ChatMessageContext(text, isChatAllowed, chatChannelId, userId, userDbId, userWebId);
        context.add(chatContext.toContext());

        SelfDescribing event = SelfDescribing.builder()
                .eventData(new SelfDescribingJson("iglu:ae.zalbenor/chat_message_send/jsonschema/1-0-0"))
                .customContext(context)
                .build();

        timber.log.Timber.d("Tracking sendMessageSendEvent with payload %s", event.getPayload().toString());
        timber.log.Timber.d("Contexts: %s", event.getContext());

        tracker.track(event);
    }

    /**
     * Generic entry point for structured events whose category and action the caller chooses; no
     * label is set.
     */
    public void trackEvent(String category, String action) {
        tracker.track(Structured.builder()
                .category(category)
                .action(action)
                .customContext(buildContexts())
                .build());
    }

    /**
     * The user id is cleared before the event is built, so the logout event and every later event
     * carry no user id. true sends force_log_out, false sends log_out.
     */
    public void trackLogOut(boolean lifeCycleExtra) {
        tracker.getSubject().setUserId(null);
        tracker.track(Structured.builder()
                .category("user_lifecycle")
                .action(lifeCycleExtra ? "force_log_out" : "log_out")
                .customContext(buildContexts())
                .build());
    }

    /**
     * Foreground receipts get their own action, and every other case is sent as
     * notification_action. The title is the label in both cases.
     */
    public void trackPushNotification(boolean isForeground, String title) {
        tracker.track(Structured.builder()
                .category("push_notification")
                .action(isForeground ? "push_notification_receieved_in_foreground" : "notification_action")
                .label(title)
                .customContext(buildContexts())
                .build());
    }

    /**
     * Takes no lead, unlike the Google Analytics version, so only the app context goes with the
     * event.
     */
    public void trackPhoneLeadViewed() {
        tracker.track(Structured.builder()
                .category("view_lead_details")
                .action("view_phone_lead_details")
                .customContext(buildContexts())
                .build());
    }

    /**
     * Only the list position is sent, as the label.
     */
    public void trackNoteAction(int position) {
        tracker.track(Structured.builder()
                .category("note_action")
                .action("note_action")
                .label(String.valueOf(position))
                .customContext(buildContexts())
                .build());
    }

    public void trackHighlightTapped(String highlightName) {
        tracker.track(Structured.builder()
                .category("monetization")
                .action("as_hightlight_tapped")
                .label(highlightName)
                .customContext(buildContexts())
                .build());
    }

    /**
     * The outcome is the label, success or error; no property data is attached here.
     */
    public void trackReportGenerated(boolean isSuccess) {
        tracker.track(Structured.builder()
                .category("generate_property_report")
                .action("generate_property_report_action")
                .label(isSuccess ? "success" : "error")
                .customContext(buildContexts())
                .build());
    }

    public void trackEmailLeadViewed() {
        tracker.track(Structured.builder()
                .category("view_lead_details")
                .action("view_email_lead_details")
                .customContext(buildContexts())
                .build());
    }

    public void trackRejectedBannerTapped(int daysPassed) {
        tracker.track(Structured.builder()
                .category("banner_tapped")
                .action("rejected_banner_tapped")
                .label(String.valueOf(daysPassed))
                .customContext(buildContexts())
                .build());
    }

    public void trackVideoWatched(String videoName) {
        tracker.track(Structured.builder()
                .category("monetization")
                .action("as_video_watched")
                .label(videoName)
                .customContext(buildContexts())
                .build());
    }

    public void trackPasswordReset(boolean isSuccess) {
        tracker.track(Structured.builder()
                .category("user_lifecycle")
                .action("reset_password_action")
                .label(isSuccess ? "success" : "error")
                .customContext(buildContexts())
                .build());
    }

    public void trackPropertyTapped() {
        tracker.track(Structured.builder()
                .category("viewLeadDetails")
                .action("property_tapped")
                .customContext(buildContexts())
                .build());
    }

    public void trackBannerImpression(String elementName) {
        tracker.track(Structured.builder()
                .category("monetization")
                .action("as_banner_impression")
                .label(elementName)
                .customContext(buildContexts())
                .build());
    }

    public void trackContactSaved() {
        tracker.track(Structured.builder()
                .category("save_contact")
                .action("save_contact")
                .customContext(buildContexts())
                .build());
    }

    public void trackBannerTapped(String elementName) {
        tracker.track(Structured.builder()
                .category("monetization")
                .action("as_banner_tapped")
                .label(elementName)
                .customContext(buildContexts())
                .build());
    }

    public void trackPricePeriodChanged() {
        tracker.track(Structured.builder()
                .category("price_finder")
                .action("price_finder_period_change")
                .customContext(buildContexts())
                .build());
    }

    /**
     * The label is the caller's string as passed, with no lookup or formatting.
     */
    public void trackCountrySelected(String countryName) {
        tracker.track(Structured.builder()
                .category("user_lifecycle")
                .action("country_selected")
                .label(countryName)
                .customContext(buildContexts())
                .build());
    }

    public void trackPriceFinderSearch() {
        tracker.track(Structured.builder()
                .category("price_finder")
                .action("price_finder_search")
                .customContext(buildContexts())
                .build());
    }

    public void trackPropertiesFilter(String category) {
        tracker.track(Structured.builder()
                .category("properties_filter")
                .action("properties_filter")
                .label(category)
                .customContext(buildContexts())
                .build());
    }

    public void trackCommunitySearch() {
        tracker.track(Structured.builder()
                .category("price_finder")
                .action("top_community_search")
                .customContext(buildContexts())
                .build());
    }

    /**
     * The user id is set on the subject before tracking, so the login event already carries it. A
     * null username leaves any earlier user id in place and labels the event error.
     */
    public void trackLogIn(String username) {
        if (username != null) {
            tracker.getSubject().setUserId(username);
        }
        tracker.track(Structured.builder()
                .category("user_lifecycle")
                .action("log_in_action")
                .label(username == null ? "error" : username)
                .customContext(buildContexts())
                .build());
    }

    public void trackFileUpload() {
        tracker.track(Structured.builder()
                .category("verification")
                .action("verification_file_upload")
                .customContext(buildContexts())
                .build());
    }

    /**
     * Screen views use Snowplow's screen view event, not a structured event, and still carry the
     * app context.
     */
    public void trackScreenView(String screenName) {
        tracker.track(ScreenView.builder()
                .name(screenName)
                .customContext(buildContexts())
                .build());
    }
}
