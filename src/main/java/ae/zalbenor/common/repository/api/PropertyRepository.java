package ae.zalbenor.common.repository.api;

import ae.zalbenor.model.PriceComparison;
import ae.zalbenor.model.Property2;
import ae.zalbenor.model.PropertyStateTracker;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Consumer-side listings: the property page, its market trends, the contact-agent email lead and
 * the signed-in user's saved properties.
 */
public interface PropertyRepository {

    /** The full listing, with its agent, broker, images and location tree. */
    Single<Property2> getProperty(int propertyId);

    /** Asking price and size of the listing against its community; all fields null when unknown. */
    Single<PriceComparison> getPropertyTrends(String propertyId);

    /** Whether the listing is among the user's saved properties, as last synced; no request. */
    boolean isUserProperty(int propertyId);

    /** Saves (ADDED) or unsaves (REMOVED) a listing for the user, or re-syncs the list (SYNCED). */
    Completable updateUserProperty(PropertyStateTracker tracker);

    /** The ids of the user's saved properties, fetched from the backend. */
    Single<List<Integer>> getUserPropertiesId();

    /** Sends the contact-agent email; true once the backend has accepted the lead. */
    Single<Boolean> sendEmailLead(String name, String email, String phone, String message, int propertyId);
}
