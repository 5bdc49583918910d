/*
 * Builds the bottom navigation tabs for the country read from the country repository. UAE gets
 * four tabs, or five with a performance tab when hasAgent is true. SAUDIA gets three, and any
 * other country throws. getTabIndices and getBottomPadding also branch on the country. hasAgent
 * needs both the account's agent setting and an agent id on the stored broker profile.
 */
package ae.zalbenor.ui.manager;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.model.Country;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.manager.R;

import androidx.annotation.IntegerRes;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.Arrays;
import java.util.List;

public class BottomNavigationProvider {

    /**
     * Read only for the project name in the unsupported-country error.
     */
    private final AppConfig flavor;
    private final CountryRepository2 countryRepository;
    private final BrokerRepository brokerRepository;
    private final ConfigurationRepository2 accountRepository;

    public BottomNavigationProvider(AppConfig flavor, CountryRepository2 countryRepository, BrokerRepository brokerRepository, ConfigurationRepository2 accountRepository) {
        this.flavor = flavor;
        this.countryRepository = countryRepository;
        this.brokerRepository = brokerRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * Builds a new fixed-size list on each call, so the tabs reflect the country and agent state
     * at the moment of the call.
     */
    private List<AHBottomNavigationItem> buildTabs() {
        switch (countryRepository.getCountry()) {
            case UAE:

                // The performance tab is placed third, between properties and trends, and only for
                // agent users.
                if(hasAgent()) {
                    return Arrays.asList(
                            new AHBottomNavigationItem(R.string.title_leads, R.drawable.ic_navbar_leads, R.color.white),
                            new AHBottomNavigationItem(R.string.title_properties, R.drawable.ic_navbar_properties, R.color.white),
                            new AHBottomNavigationItem(R.string.prf_screen_title, R.drawable.ic_navbar_performance, R.color.white),
                            new AHBottomNavigationItem(R.string.title_trends, R.drawable.ic_navbar_trends, R.color.white),
                            new AHBottomNavigationItem(R.string.title_profile, R.drawable.ic_navbar_profile, R.color.white)
                    );
                }

                return Arrays.asList(
                        new AHBottomNavigationItem(R.string.title_leads, R.drawable.ic_navbar_leads, R.color.white),
                        new AHBottomNavigationItem(R.string.title_properties, R.drawable.ic_navbar_properties, R.color.white),
                        new AHBottomNavigationItem(R.string.title_trends, R.drawable.ic_navbar_trends, R.color.white),
                        new AHBottomNavigationItem(R.string.title_profile, R.drawable.ic_navbar_profile, R.color.white)
                );
            case SAUDIA:
                return Arrays.asList(
                        new AHBottomNavigationItem(R.string.title_leads, R.drawable.ic_navbar_leads, R.color.white),
                        new AHBottomNavigationItem(R.string.title_properties, R.drawable.ic_navbar_properties, R.color.white),
                        new AHBottomNavigationItem(R.string.title_profile, R.drawable.ic_navbar_profile, R.color.white)
                );
            default:
                // The message reports the flavor's project name, not the country that was not
                // matched.
                throw new RuntimeException("Unsupported flavor: " + flavor.getProjectName());
        }

    }

    public List<AHBottomNavigationItem> getTabs() {
        return buildTabs();
    }

    public Integer[] getTabIndices() {
        // Branches on the enum ordinal instead of a named constant. Ordinal 5 returns three
        // indices, {0,1,4}, and every other ordinal returns the full range 0 to 4.
        switch (countryRepository.getCountry().ordinal()) {
            case 5:
                return new Integer[]{0,1,4};
            default:
                return new Integer[]{0,1,2,3,4};
        }
    }

    public @IntegerRes int getBottomPadding() {
        // Returns 8 for SAUDIA and 0 for every other country.
        return countryRepository.getCountry().equals(Country.SAUDIA) ? 8 : 0;
    }

    public boolean hasAgent() {
        // Short-circuits: the broker profile is read only when the agent setting is enabled, and
        // both conditions must hold.
        return (accountRepository.isAgentEnabled() && brokerRepository.getStoredBrokerProfile().getAgentId() != null);
    }

    public boolean isUae() {
        return countryRepository.getCountry().equals(Country.UAE);
    }

}
