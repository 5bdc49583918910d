package ae.zalbenor.tracking;

import ae.zalbenor.analytics.AnalyticsTracker;
import ae.zalbenor.analytics.facebook.FacebookEventTracker;
import ae.zalbenor.analytics.firebase.FirebaseEventTracker;
import ae.zalbenor.analytics.snowplow.SnowplowTracker;
import ae.zalbenor.data.model.BrokerProfile;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.TimePeriod;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.model.VerificationDocument;
import ae.zalbenor.data.model.VerificationStatus;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Fans each event out to the Facebook (primaryTracker), Firebase (leadTracker), Snowplow
 * (analyticsTracker) and AnalyticsTracker (eventTracker) trackers. Many methods send only some
 * arguments, or reach only some trackers.
 */
public class TrackingDispatcher {
    private final FacebookEventTracker primaryTracker;
    private final FirebaseEventTracker leadTracker;
    private final SnowplowTracker analyticsTracker;
    private final AnalyticsTracker eventTracker;
    private final TimeAgoFormatter timeFormatter;

    public TrackingDispatcher(FacebookEventTracker facebookTracker,
                             FirebaseEventTracker firebaseTracker,
                             SnowplowTracker analytics,
                             AnalyticsTracker tracker) {
        this.primaryTracker = facebookTracker;
        this.leadTracker = firebaseTracker;
        this.analyticsTracker = analytics;
        this.eventTracker = tracker;
        this.timeFormatter = new TimeAgoFormatter();
    }

    // Basic tracking methods
    public void resetTracking() {
        primaryTracker.clearUserProperties();
        leadTracker.clearUserProperties();
        analyticsTracker.trackLogout();
        eventTracker.clearSession();
    }

    public void trackIndex(int index) {
        eventTracker.trackMinListings(index);
        primaryTracker.logMinListings(index);
        leadTracker.logMinListings(index);
        analyticsTracker.trackMinListings(index);
    }
    
    public void trackIndexRange(int start, int end, int total) {
        eventTracker.trackMaxListings(start, end, total);
        primaryTracker.logMaxListings(start, end, total);
        leadTracker.logMaxListings(start, end, total);
        analyticsTracker.trackMaxListings(start, end, total);
    }

    // Event-specific tracking methods
    public void trackBrokerProfile(BrokerProfile brokerProfile, String brokerId) {
        eventTracker.setUserDetails(brokerProfile, brokerId);
        primaryTracker.setUserDetails(brokerProfile, brokerId);
        leadTracker.setUserDetails(brokerProfile, brokerId);
    }

    public void trackCallLead(CallLead callLead) {
        // The label is computed once, so every tracker receives the same time-ago bucket.
        String timeAgo = timeFormatter.formatTimeAgo(callLead.getCallDate());
        eventTracker.trackCallLead(callLead, timeAgo);
        primaryTracker.logCallLead(callLead, timeAgo);
        leadTracker.logCallLead(callLead, timeAgo);
        analyticsTracker.trackCallLead();
    }
    
    /**
     * Snowplow gets only the position, as a lead touch.
     */
    public void trackCallLeadAt(CallLead callLead, int position) {
        String timeAgo = timeFormatter.formatTimeAgo(callLead.getCallDate());
        eventTracker.trackCallLead(callLead, position, timeAgo);
        primaryTracker.logCallLead(callLead, position, timeAgo);
        leadTracker.logCallLead(callLead, position, timeAgo);
        analyticsTracker.trackLeadTouch(position);
    }

    public void trackEmailLead(EmailLead emailLead) {
        String timeAgo = timeFormatter.formatTimeAgo(emailLead.getDate());
        eventTracker.trackEmailLead(emailLead, timeAgo);
        primaryTracker.logEmailLead(emailLead, timeAgo);
        leadTracker.logEmailLead(emailLead, timeAgo);
        analyticsTracker.trackEmailLead();
    }
    
    public void trackEmailLeadAt(EmailLead emailLead, int position) {
        String timeAgo = timeFormatter.formatTimeAgo(emailLead.getDate());
        eventTracker.trackEmailLead(emailLead, position, timeAgo);
        primaryTracker.logEmailLead(emailLead, position, timeAgo);
        leadTracker.logEmailLead(emailLead, position, timeAgo);
        analyticsTracker.trackLeadTouch(position);
    }

    /**
     * Snowplow receives only the favorite flag, not the property.
     */
    public void trackProperty(Property property, boolean isFavorite) {
        eventTracker.trackProperty(property, isFavorite);
        primaryTracker.logTrackPropertyFavoriteTap(property, isFavorite);
        leadTracker.logTrackPropertyFavoriteTap(property, isFavorite);
        analyticsTracker.trackPropertyFavorite(isFavorite);
    }

    /**
     * Only Facebook and Firebase receive the period itself.
     */
    public void trackTimePeriod(TimePeriod timePeriod) {
        eventTracker.trackPeriodChange();
        primaryTracker.logTimePeriodChange(timePeriod);
        leadTracker.logTimePeriodChange(timePeriod);
        analyticsTracker.trackPeriodChange();
    }
    
    /**
     * Only Facebook and Firebase receive the search itself.
     */
    public void trackTrendSearch(TrendSearch trendSearch) {
        eventTracker.trackAreaSearch();
        primaryTracker.logTrendSearch(trendSearch);
        leadTracker.logTrendSearch(trendSearch);
        analyticsTracker.trackAreaSearch();
    }

    public void trackVerificationDocument(VerificationDocument document) {
        eventTracker.trackProofDeleted(document);
        primaryTracker.logProofDeleted(document);
        leadTracker.logProofDeleted(document);
        analyticsTracker.trackProofDeleted(document);
    }
    
    public void trackVerificationStatus(VerificationStatus status) {
        eventTracker.trackVerificationFilter(status);
        primaryTracker.logVerificationFilter(status);
        leadTracker.logVerificationFilter(status);
        analyticsTracker.trackVerificationFilter(status);
    }
    
    /**
     * Sent as a send-email-offer event.
     */
    public void trackNamedEvent(String eventName) {
        primaryTracker.logSendEmailOffer(eventName);
        leadTracker.logSendEmailOffer(eventName);
        analyticsTracker.trackSendEmailOffer(eventName);
        eventTracker.trackSendEmailOffer(eventName);
    }
    
    /**
     * Firebase only, as a send-email-offer command.
     */
    public void trackStringPair(String param1, String param2) {
        leadTracker.logSendEmailOfferCommand(param1, param2);
    }
    
    /**
     * Facebook and Firebase receive the source but not the lead type. Snowplow receives no lead.
     */
    public void trackCallLeadWithName(String leadType, String leadSource, CallLead callLead) {
        String timeAgo = timeFormatter.formatTimeAgo(callLead.getCallDate());
        eventTracker.trackDetailsView(leadType, leadSource, callLead, timeAgo);
        primaryTracker.logDetailsView(leadSource, callLead, timeAgo);
        leadTracker.logDetailsView(leadSource, callLead, timeAgo);
        analyticsTracker.trackDetailsView(leadType, leadSource);
    }
    
    public void trackEmailLeadWithName(String leadType, String leadSource, EmailLead emailLead) {
        String timeAgo = timeFormatter.formatTimeAgo(emailLead.getDate());
        eventTracker.trackDetailsView(leadType, leadSource, emailLead, timeAgo);
        primaryTracker.logDetailsView(leadSource, emailLead, timeAgo);
        leadTracker.logDetailsView(leadSource, emailLead, timeAgo);
        analyticsTracker.trackDetailsView(leadType, leadSource);
    }
    
    /**
     * Firebase only, as a syndication enabler event.
     */
    public void trackStringTriple(String param1, String param2, String param3) {
        leadTracker.logSyndicationEnabler(param1, param2, param3);
    }
    
    /**
     * param2 and param3 reach only Facebook and Firebase.
     */
    public void trackFlaggedStrings(String param1, String param2, String param3, boolean flag) {
        eventTracker.trackPartialSaveClick(flag, param1);
        primaryTracker.logPartialSaveClick(flag, param1, param2, param3);
        leadTracker.logPartialSaveClick(flag, param1, param2, param3);
        analyticsTracker.trackPartialSaveClick(flag, param1);
    }
    
    /**
     * Firebase only, as an SEO validate message.
     */
    public void trackNamedFlag(String category, String imageType, boolean flag) {
        leadTracker.logSeoValidateMessage(category, imageType, flag);
    }
    
    /**
     * The RTL flag reaches only Facebook and Firebase.
     */
    public void trackFlag(String language, boolean isRTL) {
        eventTracker.trackLanguageChange(language);
        primaryTracker.logLanguageChange(language, isRTL);
        leadTracker.logLanguageChange(language, isRTL);
        analyticsTracker.trackLanguageChange(language);
    }
    
    public void trackStatusList(List<VerificationStatus> statuses) {
        // Sorts the caller's list in place by natural order, so the same statuses always join to
        // the same string. For example, [B, A] becomes "A-B". An unmodifiable list throws
        // UnsupportedOperationException.
        Collections.sort(statuses);
        String statusString = TextUtils.join("-", statuses);
        eventTracker.trackVerificationStatuses(statusString);
        primaryTracker.logVerificationStatuses(statusString);
        leadTracker.logVerificationStatuses(statusString);
        analyticsTracker.trackVerificationStatuses(statusString);
    }
    
    public void trackToggle(boolean state) {
        eventTracker.trackAutorenew(state);
        primaryTracker.logAutorenew(state);
        leadTracker.logAutorenew(state);
        analyticsTracker.trackAutorenew(state);
    }
    
    /**
     * Firebase only, as a connect-with-broker event.
     */
    public void stopTracking() {
        leadTracker.logConnectWithBroker();
    }
    
    /**
     * Recorded as a partial-save-call event, with the call date's time-ago label.
     */
    public void untrackCallLead(CallLead callLead) {
        String timeAgo = timeFormatter.formatTimeAgo(callLead.getCallDate());
        eventTracker.trackPartialSaveCall(callLead, timeAgo);
        primaryTracker.logPartialSaveCall(callLead, timeAgo);
        leadTracker.logPartialSaveCall(callLead, timeAgo);
        analyticsTracker.trackPartialSaveCall();
    }
    
    /**
     * Recorded as an add-your-CV event. Only Facebook and Firebase receive the document.
     */
    public void untrackVerificationDocument(VerificationDocument document) {
        eventTracker.trackAddYourCv();
        primaryTracker.logAddYourCv(document);
        leadTracker.logAddYourCv(document);
        analyticsTracker.trackAddYourCv();
    }
    
    /**
     * Sent as an open-pf event.
     */
    public void untrackNamedEvent(String eventName) {
        primaryTracker.logOpenPf(eventName);
        leadTracker.logOpenPf(eventName);
        analyticsTracker.trackOpenPf(eventName);
        eventTracker.trackOpenPf(eventName);
    }
    
    /**
     * Firebase only, as a syndication portals event.
     */
    public void untrackStringPair(String param1, String param2) {
        leadTracker.logSyndicationPortals(param1, param2);
    }
    
    /**
     * Firebase only, as a syndication destination event.
     */
    public void untrackStringTriple(String param1, String param2, String param3) {
        leadTracker.logSyndicationDestination(param1, param2, param3);
    }
    
    /**
     * Sent as a KYC command event to all four trackers.
     */
    public void untrackToggle(boolean kycRequired) {
        eventTracker.trackKycCommand(kycRequired);
        primaryTracker.logKycCommand(kycRequired);
        leadTracker.logKycCommand(kycRequired);
        analyticsTracker.trackKycCommand(kycRequired);
    }
    
    /**
     * Sent as a max-pages event to all four trackers.
     */
    public void untrackIndex(int page) {
        eventTracker.trackMaxPages(page);
        primaryTracker.logMaxPages(page);
        leadTracker.logMaxPages(page);
        analyticsTracker.trackMaxPages(page);
    }

    /**
     * Firebase only, as a connect-with-specialist event.
     */
    public void pauseTracking() {
        leadTracker.logConnectWithSpecialist();
    }
    
    /**
     * Facebook and Firebase only, as update-details-initiated.
     */
    public void pauseIndex(int userId) {
        primaryTracker.logUpdateDetailsInitiated(userId);
        leadTracker.logUpdateDetailsInitiated(userId);
    }
    
    /**
     * Sent as an update-details event.
     */
    public void pauseNamedEvent(String eventName) {
        primaryTracker.logUpdateDetails(eventName);
        leadTracker.logUpdateDetails(eventName);
        analyticsTracker.trackUpdateDetails(eventName);
        eventTracker.trackUpdateDetails(eventName);
    }
    
    /**
     * Firebase only, as a partial-save request.
     */
    public void pauseStringPair(String param1, String param2) {
        leadTracker.logPartialSaveRequest(param1, param2);
    }
    
    /**
     * Firebase only, as an SEO validate event.
     */
    public void pauseStringTriple(String param1, String param2, String param3) {
        leadTracker.logSeoValidateEvent(param1, param2, param3);
    }

    /**
     * Sent as a request-callback event to all four trackers.
     */
    public void flushTracking() {
        primaryTracker.logRequestCallback();
        leadTracker.logRequestCallback();
        analyticsTracker.trackRequestCallback();
        eventTracker.trackRequestCallback();
    }
    
    /**
     * Facebook and Firebase only, as more-filters applied.
     */
    public void flushIndex(int page) {
        primaryTracker.logFiltersMoreApplied(page);
        leadTracker.logFiltersMoreApplied(page);
    }
    
    /**
     * Sent as a send-email event.
     */
    public void flushNamedEvent(String param1) {
        primaryTracker.logSendEmail(param1);
        leadTracker.logSendEmail(param1);
        analyticsTracker.trackSendEmail(param1);
        eventTracker.trackSendEmail(param1);
    }
    
    /**
     * Firebase only, as a syndication single-toggle event.
     */
    public void flushStringPair(String param1, String param2) {
        leadTracker.logSyndicationSingleToggle(param1, param2);
    }
    
    /**
     * Firebase only, as an SEO pristine event.
     */
    public void flushStringTriple(String param1, String param2, String param3) {
        leadTracker.logSeoPristineEvent(param1, param2, param3);
    }
    
    /**
     * Facebook and Firebase only, as filters applied.
     */
    public void resumeIndex(int page) {
        primaryTracker.logFiltersApplied(page);
        leadTracker.logFiltersApplied(page);
    }
    
    /**
     * Sent as a star-property event.
     */
    public void resumeNamedEvent(String param1) {
        primaryTracker.logStarProperty(param1);
        leadTracker.logStarProperty(param1);
        analyticsTracker.trackStarProperty(param1);
        eventTracker.trackStarProperty(param1);
    }
    
    /**
     * Sent as a refund-policy page view.
     */
    public void refreshNamedEvent(String policyType) {
        eventTracker.trackRefundPolicyPage(policyType);
        primaryTracker.logRefundPolicyPage(policyType);
        leadTracker.logRefundPolicyPage(policyType);
        analyticsTracker.trackRefundPolicyPage(policyType);
    }
    
    /**
     * Sent as a terms-and-conditions page view.
     */
    public void syncNamedEvent(String policyType) {
        eventTracker.trackTermsConditionsPage(policyType);
        primaryTracker.logTermsConditionsPage(policyType);
        leadTracker.logTermsConditionsPage(policyType);
        analyticsTracker.trackTermsConditionsPage(policyType);
    }
    
    /**
     * Only Facebook and Firebase receive the location. The other two trackers record a
     * mixed-portfolio event without it.
     */
    public void archiveNamedEvent(String location) {
        eventTracker.trackMixedPortfolio();
        primaryTracker.logMixedPortfolio(location);
        leadTracker.logMixedPortfolio(location);
        analyticsTracker.trackMixedPortfolio();
    }
}
