/*
 * Turns app actions into Facebook App Events. Most public methods fill a new Bundle with string or
 * int parameters and hand it to logEvent, which forwards it to the injected AppEventsLogger. The
 * lead methods first let addCallLeadParams or addEmailLeadParams write the shared lead fields into
 * that bundle, then add their own fields on top; addPropertyParams leaves the bundle as it is.
 * Profile data and the verification counts are not sent as events: they go out as user properties
 * through the static AppEventsLogger.setUserID and updateUserProperties calls. The logger field is
 * the only state, and no method reads back anything it has sent.
 */
package ae.zalbenor.analytics.facebook;

import ae.zalbenor.data.model.BrokerProfile;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.TimePeriod;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.model.VerificationDocument;
import ae.zalbenor.data.model.VerificationStatus;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import timber.log.Timber;

public class FacebookEventTracker {

    /**
     * The sink for every event, assigned once in the constructor and used only by logEvent; the
     * user-property methods call AppEventsLogger statically and bypass it.
     */
    private AppEventsLogger appEventsLogger;

    public FacebookEventTracker(AppEventsLogger appEventsLogger) {
        this.appEventsLogger = appEventsLogger;
    }

    /**
     * Writes the fields that every phone-lead event carries into the caller's bundle and returns
     * that same bundle. has_note and has_contact go out as the text "true" or "false", not as
     * bundle booleans. note_length is the note's character count when hasNote() is true and 0
     * otherwise. For example, a note "Call back" on a lead with no contact name gives has_note
     * "true", note_length 9 and has_contact "false". talk_time is the call duration cast to int so
     * that putInt can store it.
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
     * Email counterpart of addCallLeadParams. It writes the same lead_type, time_since, has_note
     * and note_length keys, with lead_type "email" and no call fields. getMessage() is read
     * without a check, so the lead must carry a message.
     */
    private Bundle addEmailLeadParams(Bundle bundle, EmailLead emailLead, String timeSince) {
        bundle.putString("lead_type", "email");
        bundle.putString("time_since", timeSince);
        bundle.putString("has_note", String.valueOf(emailLead.hasNote()));
        bundle.putInt("note_length", emailLead.hasNote()
                ? emailLead.getNote().length() : 0);
        // Unlike note_length, the message length is sent as a string: "Is it available?" becomes
        // email_length "16".
        bundle.putString("email_length", String.valueOf(emailLead.getMessage().length()));
        return bundle;
    }

    private Bundle addPropertyParams(Bundle bundle, Property property) {
        // Property parameters are not sent
        return bundle;
    }

    /**
     * Every event in the class passes through here, including events whose name the caller
     * chooses.
     */
    private void logEvent(String event, Bundle bundle) {
        appEventsLogger.logEvent(event, bundle);
    }

    public void logBookingConfirmed() {
        logEvent("as_booking_confirmed", new Bundle());
    }

    public void logExpiredBannerTapped(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        logEvent("expired_banner_tapped", bundle);
    }

    /**
     * The three counts are sent as strings, so 2, 1 and 0 become "2", "1" and "0".
     * logDocumentSubmitted uses the same event name with a single type field, so both shapes
     * arrive under submit_documents_action.
     */
    public void logSubmitDocuments(int authorizationCount, int ownershipCount, int identificationCount) {
        Bundle bundle = new Bundle();
        bundle.putString("auth_count", String.valueOf(authorizationCount));
        bundle.putString("owner_count", String.valueOf(ownershipCount));
        bundle.putString("identification_count", String.valueOf(identificationCount));
        logEvent("submit_documents_action", bundle);
    }

    /**
     * Set user properties specific to Facebook
     */
    public void setUserProperties(BrokerProfile userProfile, String countryCode) {
        Bundle parameters = new Bundle();
        parameters.putString("location", userProfile.getLocationId());
        parameters.putBoolean("is_admin", userProfile.isHasAdminRole());
        parameters.putString("cid", userProfile.getClientId());
        parameters.putString("uid", userProfile.getUserId());
        parameters.putBoolean("has_call_tracking", userProfile.isCallEnabled());
        parameters.putBoolean("user_verified", userProfile.isVerified());
        parameters.putString("country", countryCode);
        // The user ID is set before the properties are pushed. The flags are stored as real
        // booleans here, whereas the Firebase tracker sends the same keys as text. The country
        // comes from the countryCode argument, not from the profile.
        AppEventsLogger.setUserID(userProfile.getUserId());
        // The callback only writes a debug log and does not look at the response.
        AppEventsLogger.updateUserProperties(parameters, response -> Timber.d("User properties updated"));
    }

    /**
     * Sends the note length before and after the edit along with the lead fields. oldLength comes
     * from the caller, but new_character_count is recomputed from the lead, so the lead must
     * already hold the edited note. Adding "Call back" to an empty note gives old 0 and new 9.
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
     * Same shape as the phone version but built from the email lead fields. Both versions use the
     * note_action name and differ only by lead_type.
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
        // Sends the period's integer key, not its name.
        bundle.putInt("time_period", timePeriod.getKey());

        logEvent("price_finder_period_change", bundle);
    }

    /**
     * Null optional filters are sent as "all", so the key is never missing. A search with no
     * property type, no bedroom filter and no trend source sends "all" for all three. category_id
     * and completion_status are passed through exactly as returned.
     */
    public void logPriceFinderSearch(TrendSearch search) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", search.getCategoryId());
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

    /**
     * The event name comes from the caller, so the same lead fields can be attached to any
     * phone-lead action.
     */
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
     * uid is added only on success. A failed login sends just status "error", and userId is
     * ignored.
     */
    public void logLogIn(String userId, boolean success) {
        Bundle bundle = new Bundle();
        if (success) {
            bundle.putString("uid", userId);
        }
        bundle.putString("status", success
                ? "success"
                : "error");

        logEvent("log_in_action", bundle);
    }

    public void logLogOut(boolean forced) {
        // No parameters are attached; forced only picks between the two event names.
        logEvent(forced ? "force_log_out" : "log_out", null);
    }

    /**
     * campaign, source and type are sent either way; only the event name depends on
     * fromForeground.
     */
    public void logPushNotification(boolean fromForeground, String campaign, String source, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("campaign", campaign);
        bundle.putString("source", source);
        bundle.putString("type", type);

        if (fromForeground) {
            logEvent("push_notification_receieved_in_foreground", bundle);
        } else {
            logEvent("notification_action", bundle);
        }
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
     * Shares submit_documents_action with logSubmitDocuments but sends only the document's type.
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

    public void logResetPassword(boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString("status", success
                ? "success"
                : "error");

        logEvent("reset_password_action", bundle);
    }

    /**
     * Stored as a user property rather than an event, with expired_count set to the given value.
     * The rejected and unverified count methods below work the same way with their own keys.
     */
    public void logExpiredVerificationCount(int expiredVerificationCount) {
        Bundle parameters = new Bundle();
        parameters.putInt("expired_count", expiredVerificationCount);
        AppEventsLogger.updateUserProperties(parameters, response -> Timber.d("ExpiredVerificationCount: User properties updated"));
    }

    public void logVideoWatched(String secondsWatched) {
        Bundle bundle = new Bundle();
        bundle.putString("seconds_watched", secondsWatched);
        logEvent("as_video_watched", bundle);
    }

    public void logRejectedVerificationCount(int rejectedVerificationCount) {
        Bundle parameters = new Bundle();
        parameters.putInt("rejected_count", rejectedVerificationCount);
        AppEventsLogger.updateUserProperties(parameters, response -> Timber.d("Rejected VerificationCount: User properties updated"));
    }

    public void logBannerImpression(String bannerName) {
        Bundle bundle = new Bundle();
        bundle.putString("type", bannerName);
        logEvent("as_banner_impression", bundle);
    }

    public void logUnverifiedVerificationCount(int unverifiedVerificationCount) {
        Bundle parameters = new Bundle();
        parameters.putInt("unverified_count", unverifiedVerificationCount);
        AppEventsLogger.updateUserProperties(parameters, response -> Timber.d("UnverifiedVerificationCount: User properties updated"));
    }

    public void logBannerTapped(String bannerName) {
        Bundle bundle = new Bundle();
        bundle.putString("type", bannerName);
        logEvent("as_banner_tapped", bundle);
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
        // String.valueOf turns a null locationId into the text "null" rather than leaving the key
        // out.
        bundle.putString("location_id", String.valueOf(locationId));
        logEvent("top_community_search", bundle);
    }
}
