package ae.zalbenor.common.repository.api;

import ae.zalbenor.model.Country;

/** The market the app works in. */
public interface CountryRepository {

    Country getCurrentCountry();
}
