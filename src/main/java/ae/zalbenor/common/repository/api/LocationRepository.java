package ae.zalbenor.common.repository.api;

import ae.zalbenor.model.Location;

import io.reactivex.Single;

public interface LocationRepository {

    /** The location with this id; fails with NoSuchElementException when there is none. */
    Single<Location> searchLocationById(String locationId);
}
