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
    /**
     * Area-specialist booking confirmed, sent to all four trackers.
     */
    public void trackBookingConfirmed() {
        primaryTracker.logBookingConfirmed();
        leadTracker.logBookingConfirmed();
        analyticsTracker.trackBookingConfirmed();
        eventTracker.trackBookingConfirmed();
    }

    public void trackExpiredAlertDismissed(int count) {
        eventTracker.trackExpiredBannerTapped(count);
        primaryTracker.logExpiredBannerTapped(count);
        leadTracker.logExpiredBannerTapped(count);
        analyticsTracker.trackExpiredBannerTapped(count);
    }
    
    public void trackVerificationSubmitted(int authorizationCount, int ownershipCount, int identificationCount) {
        eventTracker.trackDocumentsSubmitted(authorizationCount, ownershipCount, identificationCount);
        primaryTracker.logSubmitDocuments(authorizationCount, ownershipCount, identificationCount);
        leadTracker.logSubmitDocuments(authorizationCount, ownershipCount, identificationCount);
        analyticsTracker.trackDocumentsSubmitted(authorizationCount, ownershipCount, identificationCount);
    }

    // Event-specific tracking methods
    public void setUserProperties(BrokerProfile brokerProfile, String countryCode) {
        eventTracker.setUserDimensions(brokerProfile, countryCode);
        primaryTracker.setUserProperties(brokerProfile, countryCode);
        leadTracker.setUserProperties(brokerProfile, countryCode);
    }

    public void trackCallLead(CallLead callLead) {
        // The label is computed once, so every tracker receives the same time-ago bucket.
        String timeAgo = timeFormatter.formatTimeAgo(callLead.getCallDate());
        eventTracker.trackPhoneLeadViewed(callLead, timeAgo);
        primaryTracker.logPhoneLeadDetailsView(callLead, timeAgo);
        leadTracker.logPhoneLeadDetailsView(callLead, timeAgo);
        analyticsTracker.trackPhoneLeadViewed();
    }
    
    /**
     * Phone-lead note action. Snowplow gets only the position (the previous note length).
     */
    public void trackCallLeadAt(CallLead callLead, int position) {
        String timeAgo = timeFormatter.formatTimeAgo(callLead.getCallDate());
        eventTracker.trackCallNote(callLead, position, timeAgo);
        primaryTracker.logPhoneLeadNoteAction(callLead, position, timeAgo);
        leadTracker.logPhoneLeadNoteAction(callLead, position, timeAgo);
        analyticsTracker.trackNoteAction(position);
    }

    public void trackEmailLead(EmailLead emailLead) {
        String timeAgo = timeFormatter.formatTimeAgo(emailLead.getDate());
        eventTracker.trackEmailLeadViewed(emailLead, timeAgo);
        primaryTracker.logEmailLeadDetailsView(emailLead, timeAgo);
        leadTracker.logEmailLeadDetailsView(emailLead, timeAgo);
        analyticsTracker.trackEmailLeadViewed();
    }
    
    public void trackEmailLeadAt(EmailLead emailLead, int position) {
        String timeAgo = timeFormatter.formatTimeAgo(emailLead.getDate());
        eventTracker.trackEmailNote(emailLead, position, timeAgo);
        primaryTracker.logEmailLeadNoteAction(emailLead, position, timeAgo);
        leadTracker.logEmailLeadNoteAction(emailLead, position, timeAgo);
        analyticsTracker.trackNoteAction(position);
    }

    /**
     * Property report generated (isFavorite is the success flag). Snowplow receives only the flag.
     */
    public void trackReportGenerated(Property property, boolean isFavorite) {
        eventTracker.trackReportGenerated(property, isFavorite);
        primaryTracker.logPropertyReportGenerated(property, isFavorite);
        leadTracker.logPropertyReportGenerated(property, isFavorite);
        analyticsTracker.trackReportGenerated(isFavorite);
    }

    /**
     * Price-finder period change. Only Facebook and Firebase receive the period itself.
     */
    public void trackPricePeriodChanged(TimePeriod timePeriod) {
        eventTracker.trackPricePeriodChanged();
        primaryTracker.logPriceFinderPeriodChange(timePeriod);
        leadTracker.logPriceFinderPeriodChange(timePeriod);
        analyticsTracker.trackPricePeriodChanged();
    }
    
    /**
     * Price-finder search. Only Facebook and Firebase receive the search itself.
     */
    public void trackPriceFinderSearch(TrendSearch trendSearch) {
        eventTracker.trackPriceFinderSearch();
        primaryTracker.logPriceFinderSearch(trendSearch);
        leadTracker.logPriceFinderSearch(trendSearch);
        analyticsTracker.trackPriceFinderSearch();
    }

    public void trackDocumentRemoved(VerificationDocument document) {
        eventTracker.trackDocumentDeleted(document);
        primaryTracker.logDeleteDocument(document);
        leadTracker.logDeleteDocument(document);
        analyticsTracker.trackDocumentDeleted(document);
    }
    
    public void trackVerificationStatus(VerificationStatus status) {
        eventTracker.trackVerifyButton(status);
        primaryTracker.logVerifyButton(status);
        leadTracker.logVerifyButton(status);
        analyticsTracker.trackVerifyButton(status);
    }
    
    /**
     * Area-specialist carousel spun, sent to all four trackers.
     */
    public void trackCarouselSpun(String toPage) {
        primaryTracker.logCarouselSpun(toPage);
        leadTracker.logCarouselSpun(toPage);
        analyticsTracker.trackCarouselSpun(toPage);
        eventTracker.trackCarouselSpun(toPage);
    }
    
    /**
     * Firebase only, as a declined-override-virtual-tour event (property id, live viewing id).
     */
    public void trackDeclinedVirtualTourOverride(String propertyId, String liveViewingId) {
        leadTracker.logDeclinedOverrideVirtualTour(propertyId, liveViewingId);
    }
    
    /**
     * Lead action (category, action). Facebook and Firebase receive the action as event name but
     * not the category. Snowplow receives no lead.
     */
    public void trackCallLeadWithName(String leadType, String leadSource, CallLead callLead) {
        String timeAgo = timeFormatter.formatTimeAgo(callLead.getCallDate());
        eventTracker.trackLeadAction(leadType, leadSource, callLead, timeAgo);
        primaryTracker.logPhoneLeadEvent(leadSource, callLead, timeAgo);
        leadTracker.logPhoneLeadEvent(leadSource, callLead, timeAgo);
        analyticsTracker.trackEvent(leadType, leadSource);
    }
    
    public void trackEmailLeadWithName(String leadType, String leadSource, EmailLead emailLead) {
        String timeAgo = timeFormatter.formatTimeAgo(emailLead.getDate());
        eventTracker.trackEmailLeadAction(leadType, leadSource, emailLead, timeAgo);
        primaryTracker.logEmailLeadEvent(leadSource, emailLead, timeAgo);
        leadTracker.logEmailLeadEvent(leadSource, emailLead, timeAgo);
        analyticsTracker.trackEvent(leadType, leadSource);
    }
    
    /**
     * Firebase only, as a live-viewing-scheduled event (time, listing id, agent id).
     */
    public void trackLiveViewingScheduled(String time, String listingId, String agentId) {
        leadTracker.logLiveViewingScheduled(time, listingId, agentId);
    }
    
    /**
     * Push notification (campaign, source, type, foreground). source and type reach only
     * Facebook and Firebase.
     */
    public void trackPushNotification(String campaign, String source, String type, boolean inForeground) {
        eventTracker.trackPushNotification(inForeground, campaign);
        primaryTracker.logPushNotification(inForeground, campaign, source, type);
        leadTracker.logPushNotification(inForeground, campaign, source, type);
        analyticsTracker.trackPushNotification(inForeground, campaign);
    }
    
    /**
     * Firebase only, as a published-live-viewing event (property id, live viewing id, flag).
     */
    public void trackLiveViewingPublished(String propertyId, String liveViewingId, boolean overrodeVirtualTour) {
        leadTracker.logLiveViewingPublished(propertyId, liveViewingId, overrodeVirtualTour);
    }
    
    /**
     * Log-in result (user id, or null on failure; success flag). The flag reaches only Facebook
     * and Firebase.
     */
    public void trackLogIn(String userId, boolean success) {
        eventTracker.trackLogIn(userId);
        primaryTracker.logLogIn(userId, success);
        leadTracker.logLogIn(userId, success);
        analyticsTracker.trackLogIn(userId);
    }
    
    public void trackPropertiesFilter(List<VerificationStatus> statuses) {
        // Sorts the caller's list in place by natural order, so the same statuses always join to
        // the same string. For example, [B, A] becomes "A-B". An unmodifiable list throws
        // UnsupportedOperationException.
        Collections.sort(statuses);
        String statusString = TextUtils.join("-", statuses);
        eventTracker.trackPropertiesFilter(statusString);
        primaryTracker.logPropertiesFilter(statusString);
        leadTracker.logPropertiesFilter(statusString);
        analyticsTracker.trackPropertiesFilter(statusString);
    }
    
    /**
     * Log-out (true for a forced log-out), sent to all four trackers.
     */
    public void trackLogOut(boolean forced) {
        eventTracker.trackLogOut(forced);
        primaryTracker.logLogOut(forced);
        leadTracker.logLogOut(forced);
        analyticsTracker.trackLogOut(forced);
    }
    
    /**
     * Firebase only, as the performance learn-more event.
     */
    public void trackPerformanceLearnMore() {
        leadTracker.logPerformanceLearnMore();
    }
    
    /**
     * Recorded as a save-contact event, with the call date's time-ago label.
     */
    public void trackContactSaved(CallLead callLead) {
        String timeAgo = timeFormatter.formatTimeAgo(callLead.getCallDate());
        eventTracker.trackContactSaved(callLead, timeAgo);
        primaryTracker.logSaveContact(callLead, timeAgo);
        leadTracker.logSaveContact(callLead, timeAgo);
        analyticsTracker.trackContactSaved();
    }
    
    /**
     * Document submitted; Snowplow and Google Analytics record a file upload. Only Facebook and
     * Firebase receive the document.
     */
    public void trackDocumentUploaded(VerificationDocument document) {
        eventTracker.trackFileUpload();
        primaryTracker.logDocumentSubmitted(document);
        leadTracker.logDocumentSubmitted(document);
        analyticsTracker.trackFileUpload();
    }
    
    /**
     * Area-specialist text selector (highlight) tapped, sent to all four trackers.
     */
    public void trackHighlightTapped(String page) {
        primaryTracker.logHighlightTapped(page);
        leadTracker.logHighlightTapped(page);
        analyticsTracker.trackHighlightTapped(page);
        eventTracker.trackHighlightTapped(page);
    }
    
    /**
     * Firebase only, as a log-in-start failure (exception name, exception message).
     */
    public void trackLogInStartFailure(String exceptionName, String exceptionMessage) {
        leadTracker.logLogInStartFailure(exceptionName, exceptionMessage);
    }
    
    /**
     * Firebase only, as a live-viewing-canceled event (time, listing id, agent id).
     */
    public void trackLiveViewingCanceled(String time, String listingId, String agentId) {
        leadTracker.logLiveViewingCanceled(time, listingId, agentId);
    }
    
    /**
     * Sent as a reset-password result (success flag) to all four trackers.
     */
    public void trackPasswordReset(boolean success) {
        eventTracker.trackPasswordReset(success);
        primaryTracker.logResetPassword(success);
        leadTracker.logResetPassword(success);
        analyticsTracker.trackPasswordReset(success);
    }
    
    /**
     * Sent as a rejected-banner-tapped event (count) to all four trackers.
     */
    public void trackRejectedAlertDismissed(int count) {
        eventTracker.trackRejectedBannerTapped(count);
        primaryTracker.logRejectedBannerTapped(count);
        leadTracker.logRejectedBannerTapped(count);
        analyticsTracker.trackRejectedBannerTapped(count);
    }

    /**
     * Firebase only, as the performance-tab event.
     */
    public void trackPerformanceTab() {
        leadTracker.logPerformanceTab();
    }
    
    /**
     * Facebook and Firebase only, as the expired-listings count user property.
     */
    public void trackExpiredListings(int count) {
        primaryTracker.logExpiredVerificationCount(count);
        leadTracker.logExpiredVerificationCount(count);
    }
    
    /**
     * Area-specialist video watched (seconds watched), sent to all four trackers.
     */
    public void trackVideoWatched(String secondsWatched) {
        primaryTracker.logVideoWatched(secondsWatched);
        leadTracker.logVideoWatched(secondsWatched);
        analyticsTracker.trackVideoWatched(secondsWatched);
        eventTracker.trackVideoWatched(secondsWatched);
    }
    
    /**
     * Firebase only, as a live-viewing-went-live event (listing id, agent id).
     */
    public void trackLiveViewingLive(String listingId, String agentId) {
        leadTracker.logLiveViewingWentLive(listingId, agentId);
    }
    
    /**
     * Firebase only, as a live-viewing-impression event (time, listing id, agent id).
     */
    public void trackLiveViewingImpression(String time, String listingId, String agentId) {
        leadTracker.logLiveViewingImpression(time, listingId, agentId);
    }

    /**
     * Sent as a property-tapped event to all four trackers.
     */
    public void trackPropertyTapped() {
        primaryTracker.logPropertyTapped();
        leadTracker.logPropertyTapped();
        analyticsTracker.trackPropertyTapped();
        eventTracker.trackPropertyTapped();
    }
    
    /**
     * Facebook and Firebase only, as the rejected-listings count user property.
     */
    public void trackRejectedListings(int count) {
        primaryTracker.logRejectedVerificationCount(count);
        leadTracker.logRejectedVerificationCount(count);
    }
    
    /**
     * Sent as a banner-impression event (banner shown).
     */
    public void trackBannerImpression(String bannerName) {
        primaryTracker.logBannerImpression(bannerName);
        leadTracker.logBannerImpression(bannerName);
        analyticsTracker.trackBannerImpression(bannerName);
        eventTracker.trackBannerImpression(bannerName);
    }
    
    /**
     * Firebase only, as an unpublished-live-viewing event (property id, live viewing id).
     */
    public void trackLiveViewingUnpublished(String propertyId, String liveViewingId) {
        leadTracker.logLiveViewingUnpublished(propertyId, liveViewingId);
    }
    
    /**
     * Firebase only, as a performance-filter event (offer type, start date, end date).
     */
    public void trackPerformanceFilter(String offerType, String startDate, String endDate) {
        leadTracker.logPerformanceFilter(offerType, startDate, endDate);
    }
    
    /**
     * Facebook and Firebase only, as the unverified-listings count user property.
     */
    public void trackUnverifiedListings(int count) {
        primaryTracker.logUnverifiedVerificationCount(count);
        leadTracker.logUnverifiedVerificationCount(count);
    }
    
    /**
     * Sent as a banner-tapped event (banner clicked).
     */
    public void trackBannerTapped(String bannerName) {
        primaryTracker.logBannerTapped(bannerName);
        leadTracker.logBannerTapped(bannerName);
        analyticsTracker.trackBannerTapped(bannerName);
        eventTracker.trackBannerTapped(bannerName);
    }
    
    /**
     * Sent as a country-selected event.
     */
    public void trackCountrySelected(String countryCode) {
        eventTracker.trackCountrySelected(countryCode);
        primaryTracker.logCountrySelected(countryCode);
        leadTracker.logCountrySelected(countryCode);
        analyticsTracker.trackCountrySelected(countryCode);
    }
    
    /**
     * Sent as a screen view to all four trackers.
     */
    public void trackScreenView(String screenName) {
        eventTracker.trackScreenView(screenName);
        primaryTracker.logScreenView(screenName);
        leadTracker.logScreenView(screenName);
        analyticsTracker.trackScreenView(screenName);
    }
    
    /**
     * Top-community search. Only Facebook and Firebase receive the location id. The other two
     * trackers record a community-search event without it.
     */
    public void trackTopCommunitySearch(String locationId) {
        eventTracker.trackCommunitySearch();
        primaryTracker.logTopCommunitySearch(locationId);
        leadTracker.logTopCommunitySearch(locationId);
        analyticsTracker.trackCommunitySearch();
    }
}
