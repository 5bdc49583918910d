/*
 * Sends app actions to Firebase Analytics, and on construction also starts loading a Google Tag
 * Manager container. Most public methods build a new Bundle and pass it through logEvent to the
 * FirebaseAnalytics instance. The lead methods first let addCallLeadParams or addEmailLeadParams
 * write the shared lead fields, then add their own. Live viewing and performance screens report
 * under the generic custom_event name and are told apart by category, action and label fields.
 * Profile data and verification counts are stored as string user properties instead of events.
 * Methods shared with the Facebook tracker use the same event names and keys, except
 * logPriceFinderSearch, which here also sends location_id.
 */
package ae.zalbenor.analytics.firebase;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.model.BrokerProfile;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.TimePeriod;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.model.VerificationDocument;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.manager.R;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class FirebaseEventTracker {
    /**
     * Obtained once in the constructor; every event and user property in the class goes through
     * it.
     */
    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseEventTracker(TagManager tagManager, Context context, AppConfig appConfig) {
        tagManager.setVerboseLoggingEnabled(false);
        // Starts an asynchronous container load for the configured container ID, with the bundled
        // raw resource as the default container. The callback waits at most 10 seconds for a
        // result, and the constructor returns without waiting for it.
        tagManager.loadContainerPreferNonDefault(appConfig.getGtmContainerId(), R.raw.gtmv9)
                .setResultCallback(containerHolder -> {
                    if (containerHolder.getStatus().isSuccess()) {
                        Timber.d("Loading success");
                    } else {
                        // A failed load is only logged with its status code and message. The
                        // tracker is still built and events still reach Firebase.
                        Timber.e("Loading failure: %d/%s",
                                containerHolder.getStatus().getStatusCode(),
                                containerHolder.getStatus().getStatusMessage());
                    }
                }, 10, TimeUnit.SECONDS);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Writes the same lead fields as the Facebook tracker. lead_type is "phone", has_note and
     * has_contact are "true"/"false" text, note_length is the note's character count or 0, and
     * talk_time is the duration narrowed to int. A note "Call back" with no contact name gives
     * has_note "true", note_length 9 and has_contact "false".
     */
    private Bundle addCallLeadParams(Bundle bundle, CallLead callLead, String timeSince) {
        bundle.putString("lead_type", "phone");
        bundle.putString("time_since", timeSince);
        bundle.putString("has_note", String.valueOf(callLead.hasNote()));
        bundle.putInt("note_length", callLead.hasNote()
                ? callLead.getNote().length() : 0);
        bundle.putString("call_status", callLead.getStatus().getJsonValue());
        bundle.putInt("talk_time", (int) callLead.getCallDuration());
        bundle.putString("has_contact", String.valueOf(callLead.getContactName() != null));
        return bundle;
    }

    /**
     * Writes the shared note fields plus email_length, which is the message's character count sent
     * as a string; "Is it available?" gives "16".
     */
    private Bundle addEmailLeadParams(Bundle bundle, EmailLead emailLead, String timeSince) {
        bundle.putString("lead_type", "email");
        bundle.putString("time_since", timeSince);
        bundle.putString("has_note", String.valueOf(emailLead.hasNote()));
        bundle.putInt("note_length", emailLead.hasNote()
                ? emailLead.getNote().length() : 0);
        bundle.putString("email_length", String.valueOf(emailLead.getMessage().length()));
        return bundle;
    }

    private Bundle addPropertyParams(Bundle bundle, Property property) {
        // Property parameters are not sent
        return bundle;
    }

    /**
     * The single route to FirebaseAnalytics.logEvent for every event in the class, including
     * caller-named ones.
     */
    private void logEvent(String event, Bundle bundle) {
        firebaseAnalytics.logEvent(event, bundle);
    }

    public void logBookingConfirmed() {
        logEvent("as_booking_confirmed", new Bundle());
    }

    public void logBannerTapped(String bannerName) {
        Bundle bundle = new Bundle();
        bundle.putString("type", bannerName);
        logEvent("as_banner_tapped", bundle);
    }

    public void logExpiredBannerTapped(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        logEvent("expired_banner_tapped", bundle);
    }

    /**
     * Counts go out as strings. logDocumentSubmitted sends the same event name with only a type
     * field.
     */
    public void logSubmitDocuments(int authorizationCount, int ownershipCount, int identificationCount) {
        Bundle bundle = new Bundle();
        bundle.putString("auth_count", String.valueOf(authorizationCount));
        bundle.putString("owner_count", String.valueOf(ownershipCount));
        bundle.putString("identification_count", String.valueOf(identificationCount));
        logEvent("submit_documents_action", bundle);
    }

    /**
     * Set user properties specific to Firebase
     */
    public void setUserProperties(BrokerProfile userProfile, String countryCode) {
        // Unlike the Facebook tracker, every value here is a string, so an admin user gets
        // is_admin "true". The user ID is set both as Firebase's own user ID and as the uid
        // property.
        firebaseAnalytics.setUserId(userProfile.getUserId());
        firebaseAnalytics.setUserProperty("location", userProfile.getLocationId());
        firebaseAnalytics.setUserProperty("is_admin", String.valueOf(userProfile.isHasAdminRole()));
        firebaseAnalytics.setUserProperty("cid", userProfile.getClientId());
        firebaseAnalytics.setUserProperty("uid", userProfile.getUserId());
        firebaseAnalytics.setUserProperty("has_call_tracking", String.valueOf(userProfile.isCallEnabled()));
        firebaseAnalytics.setUserProperty("user_verified", String.valueOf(userProfile.isVerified()));
        firebaseAnalytics.setUserProperty("country", countryCode);
    }

    /**
     * This and the two methods below set a user property rather than log an event, with the count
     * as text: 3 becomes "3". A later call replaces the earlier value.
     */
    public void logExpiredVerificationCount(int expiredVerificationCount) {
        firebaseAnalytics.setUserProperty("expired_count", String.valueOf(expiredVerificationCount));
    }

    public void logRejectedVerificationCount(int rejectedVerificationCount) {
        firebaseAnalytics.setUserProperty("rejected_count", String.valueOf(rejectedVerificationCount));
    }

    public void logUnverifiedVerificationCount(int unverifiedVerificationCount) {
        firebaseAnalytics.setUserProperty("unverified_count", String.valueOf(unverifiedVerificationCount));
    }

    /**
     * old_character_count comes from the caller, while new_character_count is read from the lead's
     * current note, so call this after the note is updated. Clearing a 9-character note gives 9
     * and 0.
     */
    public void logPhoneLeadNoteAction(CallLead lead, int oldLength, String timeSince) {
        Bundle bundle = new Bundle();
        addCallLeadParams(bundle, lead, timeSince);
        bundle.putInt("old_character_count", oldLength);
        bundle.putInt("new_character_count", lead.hasNote()
                ? lead.getNote().length() : 0);
        logEvent("note_action", bundle);
    }

    public void logPhoneLeadDetailsView(CallLead lead, String timeSince) {
        Bundle bundle = new Bundle();
        addCallLeadParams(bundle, lead, timeSince);

        logEvent("view_phone_lead_details", bundle);
    }

    /**
     * Same as the phone version but with email lead fields; both use note_action and differ by
     * lead_type.
     */
    public void logEmailLeadNoteAction(EmailLead lead, int oldLength, String timeSince) {
        Bundle bundle = new Bundle();
        addEmailLeadParams(bundle, lead, timeSince);
        addPropertyParams(bundle, lead.getProperty());
        bundle.putInt("old_character_count", oldLength);
        bundle.putInt("new_character_count", lead.hasNote()
                ? lead.getNote().length() : 0);
        logEvent("note_action", bundle);
    }

    public void logEmailLeadDetailsView(EmailLead lead, String timeSince) {
        Bundle bundle = new Bundle();
        addEmailLeadParams(bundle, lead, timeSince);
        addPropertyParams(bundle, lead.getProperty());

        logEvent("view_email_lead_details", bundle);
    }

    /**
     * The property argument adds nothing to the bundle, so only status is sent.
     */
    public void logPropertyReportGenerated(Property property, boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString("status", success
                ? "success"
                : "error");
        addPropertyParams(bundle, property);

        logEvent("generate_property_report_action", bundle);
    }

    public void logPriceFinderPeriodChange(TimePeriod timePeriod) {
        Bundle bundle = new Bundle();
        bundle.putInt("time_period", timePeriod.getKey());

        logEvent("price_finder_period_change", bundle);
    }

    /**
     * Null optional filters become "all", so a search with no bedroom filter sends bedrooms_id
     * "all".
     */
    public void logPriceFinderSearch(TrendSearch search) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", search.getCategoryId());
        // If the id is a null object, String.valueOf sends the text "null".
        bundle.putString("location_id", String.valueOf(search.getLocationId()));
        bundle.putString("property_type_id",
                search.getPropertyTypeId() != null ? search.getPropertyTypeId() : "all");
        bundle.putString("completion_status", search.getCompletionStatusCode());
        bundle.putString("bedrooms_id",
                search.getBedroomId() != null ? search.getBedroomId() : "all");
        bundle.putString("source",
                search.getTrendSource() != null ? search.getTrendSource().getParameterName() : "all");

        logEvent("price_finder_search", bundle);
    }

    public void logDeleteDocument(VerificationDocument document) {
        Bundle bundle = new Bundle();
        bundle.putString("type", document.getParameterName());

        logEvent("delete_document_action", bundle);
    }

    public void logVerifyButton(VerificationStatus status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status.getParameterName());

        logEvent("verify_button", bundle);
    }

    public void logCarouselSpun(String toNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("to_number", toNumber);

        logEvent("as_carousel_spun", bundle);
    }

    public void logPhoneLeadEvent(String event, CallLead lead, String timeSince) {
        Bundle bundle = new Bundle();
        addCallLeadParams(bundle, lead, timeSince);

        logEvent(event, bundle);
    }

    public void logEmailLeadEvent(String event, EmailLead lead, String timeSince) {
        Bundle bundle = new Bundle();
        addEmailLeadParams(bundle, lead, timeSince);
        addPropertyParams(bundle, lead.getProperty());

        logEvent(event, bundle);
    }

    /**
     * This method and the published and unpublished events identify the tour by property_id and
     * live_id, sent as given.
     */
    public void logDeclinedOverrideVirtualTour(String propertyId, String liveViewingId) {
        Bundle bundle = new Bundle();
        bundle.putString("property_id", propertyId);
        bundle.putString("live_id", liveViewingId);

        logEvent("declined_override_virtual_tour", bundle);
    }

    /**
     * Reports must filter custom_event on category, action and label, which here are live_viewing,
     * tap and live_viewing_canceled. time is the caller's string, sent unchanged.
     */
    public void logLiveViewingCanceled(String time, String listingId, String agentId) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "live_viewing");
        bundle.putString("action", "tap");
        bundle.putString("label", "live_viewing_canceled");
        bundle.putString("time", time);
        bundle.putString("listing_id", listingId);
        bundle.putString("agent_id", agentId);

        logEvent("custom_event", bundle);
    }

    public void logLiveViewingPublished(String propertyId, String liveViewingId, boolean overrodeVirtualTour) {
        Bundle bundle = new Bundle();
        bundle.putString("property_id", propertyId);
        bundle.putString("live_id", liveViewingId);
        // overrodeVirtualTour goes out as the text "true" or "false".
        bundle.putString("overrode_virtual_tour", String.valueOf(overrodeVirtualTour));

        logEvent("published_live_viewing", bundle);
    }

    public void logLogIn(String userId, boolean success) {
        Bundle bundle = new Bundle();
        // uid is added only for a successful login, so on failure userId is not sent.
        if (success) {
            bundle.putString("uid", userId);
        }
        bundle.putString("status", success
                ? "success"
                : "error");

        logEvent("log_in_action", bundle);
    }

    public void logLogOut(boolean forced) {
        // Sends no parameters; forced chooses force_log_out over log_out.
        logEvent(forced ? "force_log_out" : "log_out", null);
    }

    public void logPushNotification(boolean fromForeground, String campaign, String source, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("campaign", campaign);
        bundle.putString("source", source);
        bundle.putString("type", type);

        // Only the event name depends on fromForeground; campaign, source and type are sent either
        // way.
        if (fromForeground) {
            logEvent("push_notification_receieved_in_foreground", bundle);
        } else {
            logEvent("notification_action", bundle);
        }
    }

    /**
     * Performance screen taps also use custom_event, with category performance. The label tells
     * the taps apart, and here it is performance_learn_more.
     */
    public void logPerformanceLearnMore() {
        Bundle bundle = new Bundle();
        bundle.putString("category", "performance");
        bundle.putString("action", "tap");
        bundle.putString("label", "performance_learn_more");
        logEvent("custom_event", bundle);
    }

    public void logPropertyTapped() {
        logEvent("property_tapped", new Bundle());
    }

    public void logRejectedBannerTapped(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        logEvent("rejected_banner_tapped", bundle);
    }

    public void logSaveContact(CallLead lead, String timeSince) {
        Bundle bundle = new Bundle();
        addCallLeadParams(bundle, lead, timeSince);

        logEvent("save_contact", bundle);
    }

    /**
     * Same event name as logSubmitDocuments, but with one document type instead of three counts.
     */
    public void logDocumentSubmitted(VerificationDocument document) {
        Bundle bundle = new Bundle();
        bundle.putString("type", document.getParameterName());

        logEvent("submit_documents_action", bundle);
    }

    public void logHighlightTapped(String toNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("number", toNumber);

        logEvent("as_hightlight_tapped", bundle);
    }

    /**
     * Unlike the scheduled, canceled and impression events, this one carries no time field.
     */
    public void logLiveViewingWentLive(String listingId, String agentId) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "live_viewing");
        bundle.putString("action", "tap");
        bundle.putString("label", "live_viewing_went_live");
        bundle.putString("listing_id", listingId);
        bundle.putString("agent_id", agentId);
        logEvent("custom_event", bundle);
    }

    public void logLiveViewingImpression(String time, String listingId, String agentId) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "live_viewing");
        // The only live viewing event whose action is impression instead of tap.
        bundle.putString("action", "impression");
        bundle.putString("label", "live_viewing_impression");
        bundle.putString("time", time);
        bundle.putString("listing_id", listingId);
        bundle.putString("agent_id", agentId);
        logEvent("custom_event", bundle);
    }

    public void logResetPassword(boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString("status", success
                ? "success"
                : "error");

        logEvent("reset_password_action", bundle);
    }

    public void logPerformanceTab() {
        Bundle bundle = new Bundle();
        bundle.putString("category", "performance");
        bundle.putString("action", "tap");
        bundle.putString("label", "performance_tab");
        logEvent("custom_event", bundle);
    }

    public void logVideoWatched(String secondsWatched) {
        Bundle bundle = new Bundle();
        bundle.putString("seconds_watched", secondsWatched);
        logEvent("as_video_watched", bundle);
    }

    /**
     * Takes the exception's name and message as plain strings, so the caller decides what text is
     * sent.
     */
    public void logLogInStartFailure(String exceptionName, String exceptionMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("exception_name", exceptionName);
        bundle.putString("exception_message", exceptionMessage);
        logEvent("log_in_start_failure", bundle);
    }

    public void logLiveViewingScheduled(String time, String listingId, String agentId) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "live_viewing");
        bundle.putString("action", "tap");
        bundle.putString("label", "live_viewing_scheduled");
        bundle.putString("time", time);
        bundle.putString("listing_id", listingId);
        bundle.putString("agent_id", agentId);
        logEvent("custom_event", bundle);
    }

    public void logBannerImpression(String bannerName) {
        Bundle bundle = new Bundle();
        bundle.putString("type", bannerName);
        logEvent("as_banner_impression", bundle);
    }

    public void logLiveViewingUnpublished(String propertyId, String liveViewingId) {
        Bundle bundle = new Bundle();
        bundle.putString("property_id", propertyId);
        bundle.putString("live_id", liveViewingId);

        logEvent("unpublished_live_viewing", bundle);
    }

    /**
     * Adds the chosen offer type and date range to the performance custom_event. The dates are
     * sent in whatever string form the caller passes.
     */
    public void logPerformanceFilter(String offerType, String dateStart, String dateEnd) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "performance");
        bundle.putString("action", "tap");
        bundle.putString("label", "performance_filter");
        bundle.putString("offer_type", offerType);
        bundle.putString("date_start", dateStart);
        bundle.putString("date_end", dateEnd);
        logEvent("custom_event", bundle);
    }

    public void logCountrySelected(String countryCode) {
        Bundle bundle = new Bundle();
        bundle.putString("country", countryCode);

        logEvent("country_selected", bundle);
    }

    public void logPropertiesFilter(String statuses) {
        Bundle bundle = new Bundle();
        bundle.putString("status", statuses);

        logEvent("properties_filter", bundle);
    }

    public void logScreenView(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);

        logEvent("screen_view_event", bundle);
    }

    public void logTopCommunitySearch(String locationId) {
        Bundle bundle = new Bundle();
        // A null locationId is sent as the text "null".
        bundle.putString("location_id", String.valueOf(locationId));
        logEvent("top_community_search", bundle);
    }

}
