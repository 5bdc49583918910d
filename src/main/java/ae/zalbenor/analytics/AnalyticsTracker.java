/*
 * Reports app usage to Google Analytics as event and screen-view hits through one Tracker built in
 * the constructor. Each public track method maps its arguments to a fixed category and action,
 * sometimes with a label, and passes them to one of four private sendEvent overloads that build
 * and send the hit. Lead-related methods first assemble a map of per-hit custom dimensions keyed
 * by index. setUserDimensions instead stores user-level values on the tracker itself, so they go
 * with every hit sent after it. Screen views come only from trackScreenView, since automatic
 * activity tracking is turned off.
 */
package ae.zalbenor.analytics;

import ae.zalbenor.data.model.BrokerProfile;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.VerificationDocument;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.manager.R;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {

    private final GoogleAnalytics googleAnalytics;
    /**
     * Shared by every send path; it also keeps the user-level parameters from setUserDimensions
     * and the last screen name set by trackScreenView.
     */
    private Tracker tracker;

    public AnalyticsTracker(Context context) {
        googleAnalytics = GoogleAnalytics.getInstance(context);
        // The tracker's base configuration comes from the global_tracker XML resource, and the
        // three calls below adjust its reporting on top of that.
        tracker = googleAnalytics.newTracker(R.xml.global_tracker);
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(false);
        // With automatic activity tracking off, a screen view is recorded only when
        // trackScreenView is called.
        tracker.enableAutoActivityTracking(false);
    }

    private Map<Integer, String> buildPropertyDimensions(Property property) {
        Map<Integer, String> dimensions = new HashMap<>();

        return dimensions;
    }

    private void sendEvent(String category, String action) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    private void sendEvent(String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * Each map entry becomes a custom dimension on this one hit, with the key as the dimension
     * index. An empty map sends a plain labelled event, and a null map throws on keySet.
     */
    private void sendEvent(String category, String action, String label, Map<Integer, String> customDimensions) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category)
                .setLabel(label)
                .setAction(action);

        for (Integer key : customDimensions.keySet()) {
            builder.setCustomDimension(key, customDimensions.get(key));
        }

        tracker.send(builder.build());
    }

    /**
     * Same as the labelled overload but sets no label; lead views and caller-chosen lead actions
     * use it.
     */
    private void sendEvent(String category, String action, Map<Integer, String> customDimensions) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category)
                .setAction(action);

        for (Integer key : customDimensions.keySet()) {
            builder.setCustomDimension(key, customDimensions.get(key));
        }

        tracker.send(builder.build());
    }

    /**
     * Dimension 1 names the contact channel, 2 carries the caller's lead detail text and 3 the
     * lead status as its JSON value. The email builder below fills only 1 and 2.
     */
    private Map<Integer, String> buildCallDimensions(CallLead lead, String leadDetail) {
        Map<Integer, String> dimensions = new HashMap<>();

        dimensions.put(1, "phone");
        dimensions.put(2, leadDetail);
        dimensions.put(3, lead.getStatus().getJsonValue());

        return dimensions;
    }

    private Map<Integer, String> buildEmailDimensions(String leadDetail) {
        Map<Integer, String> dimensions = new HashMap<>();

        dimensions.put(1, "email");
        dimensions.put(2, leadDetail);

        return dimensions;
    }

    public void trackBookingConfirmed() {
        sendEvent("monetization", "as_booking_confirmed");
    }

    public void trackExpiredBannerTapped(int daysPassed) {
        sendEvent("banner_tapped", "expired_banner_tapped", String.valueOf(daysPassed));
    }

    /**
     * Packs the three counts into one label in approved-rejected-pending order, so 3, 1 and 2
     * become 3-1-2.
     */
    public void trackDocumentsSubmitted(int approvedDocumentsCount, int rejectedDocumentsCount, int pendingDocumentCount) {
        sendEvent("verification",
                "submit_documents_action",
                new String(approvedDocumentsCount + "-" + rejectedDocumentsCount + "-" + pendingDocumentCount));
    }

    /**
     * Values set here stay on the tracker and go with every later hit, so call this once the
     * profile is known and before the events that should carry it. &uid is the user id field and
     * &cdN is custom dimension N. Indexes 4 to 9 and 13 keep these apart from the per-hit indexes
     * 1 to 3.
     */
    public void setUserDimensions(BrokerProfile profile, String version) {
        tracker.set("&uid", profile.getUserId());
        tracker.set("&cd4", profile.getLocationId());
        tracker.set("&cd5", String.valueOf(profile.isHasAdminRole()));
        tracker.set("&cd6", profile.getClientId());
        tracker.set("&cd7", profile.getUserId());
        tracker.set("&cd8", String.valueOf(profile.isCallEnabled()));
        tracker.set("&cd9", String.valueOf(profile.isVerified()));
        tracker.set("&cd13", version);
    }

    /**
     * The list position goes in the label, and the call dimensions ride on the same hit.
     */
    public void trackCallNote(CallLead lead, int position, String leadDetail) {
        sendEvent("note_action", "note_action", String.valueOf(position), buildCallDimensions(lead, leadDetail));
    }

    public void trackPhoneLeadViewed(CallLead lead, String leadDetail) {
        sendEvent("view_lead_details", "view_phone_lead_details", buildCallDimensions(lead, leadDetail));
    }

    /**
     * Email dimensions are copied in first and property dimensions second, so if both used the
     * same index the property value would win.
     */
    public void trackEmailNote(EmailLead lead, int position, String leadDetail) {
        Map<Integer, String> customDimensions = new HashMap<>();
        customDimensions.putAll(buildEmailDimensions(leadDetail));
        customDimensions.putAll(buildPropertyDimensions(lead.getProperty()));
        sendEvent("note_action", "note_action", String.valueOf(position), customDimensions);
    }

    public void trackEmailLeadViewed(EmailLead lead, String leadDetail) {
        Map<Integer, String> customDimensions = new HashMap<>();
        customDimensions.putAll(buildEmailDimensions(leadDetail));
        customDimensions.putAll(buildPropertyDimensions(lead.getProperty()));
        sendEvent("view_lead_details", "view_email_lead_details", customDimensions);
    }

    /**
     * Success or failure becomes the label, with the property's dimensions attached.
     */
    public void trackReportGenerated(Property property, boolean isSuccess) {
        Map<Integer, String> customDimensions = new HashMap<>();
        customDimensions.putAll(buildPropertyDimensions(property));
        sendEvent("generate_property_report", "generate_property_report_action", isSuccess ? "success" : "error", customDimensions);
    }

    public void trackDocumentDeleted(VerificationDocument document) {
        sendEvent("verification", "delete_document_action", document.getParameterName());
    }

    public void trackVerifyButton(VerificationStatus status) {
        sendEvent("verification", "verify_button", status.getParameterName());
    }

    public void trackCarouselSpun(String imageLabel) {
        sendEvent("monetization", "as_carousel_spun", imageLabel);
    }

    /**
     * The caller picks the category and action for any phone-lead event, and the standard call
     * dimensions are still attached.
     */
    public void trackLeadAction(String category, String action, CallLead lead, String leadDetail) {
        sendEvent(category, action, buildCallDimensions(lead, leadDetail));
    }

    public void trackEmailLeadAction(String category, String action, EmailLead lead, String leadDetail) {
        Map<Integer, String> customDimensions = new HashMap<>();
        customDimensions.putAll(buildEmailDimensions(leadDetail));
        customDimensions.putAll(buildPropertyDimensions(lead.getProperty()));
        sendEvent(category, action, customDimensions);
    }

    /**
     * true marks a forced logout and sends force_log_out; false sends log_out.
     */
    public void trackLogOut(boolean lifeCycleExtra) {
        sendEvent("user_lifecycle", lifeCycleExtra ? "force_log_out" : "log_out");
    }

    /**
     * Notifications received in the foreground get their own action, and every other case is sent
     * as notification_action. The title is the label either way.
     */
    public void trackPushNotification(boolean isForeground, String title) {
        sendEvent(
                "push_notification",
                isForeground ? "push_notification_receieved_in_foreground" : "notification_action",
                title
        );
    }

    public void trackPropertyTapped() {
        sendEvent("viewLeadDetails", "property_tapped");
    }


    public void trackRejectedBannerTapped(int daysPassed) {
        sendEvent("banner_tapped", "rejected_banner_tapped", String.valueOf(daysPassed));
    }

    public void trackContactSaved(CallLead lead, String leadDetail) {
        sendEvent("save_contact", "save_contact", buildCallDimensions(lead, leadDetail));
    }

    public void trackHighlightTapped(String highlightName) {
        sendEvent("monetization", "as_hightlight_tapped", highlightName);
    }

    public void trackPasswordReset(boolean isSuccess) {
        sendEvent("user_lifecycle", "reset_password_action", isSuccess ? "success" : "error");
    }

    public void trackPricePeriodChanged() {
        sendEvent("price_finder", "price_finder_period_change");
    }

    public void trackVideoWatched(String elementName) {
        sendEvent("monetization", "as_video_watched", elementName);
    }

    public void trackPriceFinderSearch() {
        sendEvent("price_finder", "price_finder_search");
    }

    public void trackBannerImpression(String elementName) {
        sendEvent("monetization", "as_banner_impression", elementName);
    }

    public void trackCommunitySearch() {
        sendEvent("price_finder", "top_community_search");
    }

    public void trackBannerTapped(String elementName) {
        sendEvent("monetization", "as_banner_tapped", elementName);
    }

    public void trackFileUpload() {
        sendEvent("verification", "verification_file_upload");
    }

    public void trackCountrySelected(String countryCode) {
        sendEvent("user_lifecycle", "country_selected", countryCode);
    }

    public void trackPropertiesFilter(String category) {
        sendEvent("properties_filter", "properties_filter", category);
    }

    /**
     * A null username is reported with the label error, so failed logins still produce an event.
     */
    public void trackLogIn(String username) {
        sendEvent("user_lifecycle", "log_in_action", username == null ? "error" : username);
    }

    /**
     * The name is set on the tracker before the hit is built, so the screen view picks it up; it
     * also stays set for hits sent afterwards.
     */
    public void trackScreenView(String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
