package ae.zalbenor.common.repository

import ae.zalbenor.common.repository.api.CountryRepository
import ae.zalbenor.data.repositories.CountryRepository2
import ae.zalbenor.model.Country

/** The country chosen on the splash screen (CountryRepository2), as the consumer model; UAE until one is chosen. */
class DefaultCountryRepository(private val countryRepository: CountryRepository2) : CountryRepository {

    override fun getCurrentCountry(): Country {
        val code = countryRepository.country?.code
        return Country.values().firstOrNull { it.code.equals(code, true) } ?: Country.UAE
    }
}
