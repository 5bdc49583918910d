/*
 * Sends structured events to a Datadog Logger, each with a level, a message, an optional throwable
 * and a map of attributes. Every public method builds its map from a screen name or step plus
 * shared attribute groups: the selected country with a timestamp, the stored broker profile, and a
 * property or live viewing. Methods that take a throwable log at ERROR when it is non-null and
 * INFO otherwise, logError always uses ERROR, and the rest use INFO. The groups use distinct keys,
 * so the order of the putAll calls does not change the result.
 */
package ae.zalbenor.utils;

import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.data.repositories.UserRepository2;

import android.util.Log;

import com.datadog.android.log.Logger;

import java.util.Date;
import java.util.HashMap;

public class DataDogLogger {

    private final Logger logger;
    private final CountryRepository2 countryRepository;
    private final BrokerRepository brokerRepository;

    public DataDogLogger(Logger logger, CountryRepository2 countryRepository, BrokerRepository brokerRepository, ChatRepository chatRepository, ConfigurationRepository2 configurationRepository, NotificationRepository notificationRepository, SearchLocationRepository searchLocationRepository, UserRepository2 userRepository, PropertyRepository propertyRepository, BrokerLoginRepository brokerLoginRepository) {
        this.logger = logger;
        this.countryRepository = countryRepository;
        this.brokerRepository = brokerRepository;
    }

    /**
     * A null property yields an empty map, so merging it adds nothing; when the property has a
     * live viewing, that viewing's fields are added next to property_id and has_live_viewing.
     */
    private HashMap<String, Object> propertyData(Property property) {
        // The double-brace form is an anonymous HashMap subclass whose instance initializer runs
        // these puts, and it holds a reference to this DataDogLogger.
        return new HashMap<String, Object>() {{
            if (property != null) {
                put("property_id", property.getId());
                put("has_live_viewing", property.getLiveViewing() != null);
                if (property.getLiveViewing() != null) {
                    put("broadcast_id", property.getLiveViewing().getBroadcastId());
                    put("stream_id", property.getLiveViewing().getStatus());
                    put("start_date", property.getLiveViewing().getStartDate());
                    put("broadcast_state", property.getLiveViewing().getStatus());
                    put("ingestion_name", property.getLiveViewing().getIngestionName());
                    put("ingestion_address", property.getLiveViewing().getIngestionAddress());
                    put("viewing_id", property.getLiveViewing().getId());

                }
            }
        }};
    }

    /**
     * The broker profile is read from the repository once per key, so one must be stored whenever
     * a method using this group runs; logLoginFailure does not use it.
     */
    private HashMap<String, Object> agentData() {
        return new HashMap<String, Object>() {{
            put("agent_id", brokerRepository.getStoredBrokerProfile().getUserId());
            put("is_admin", brokerRepository.getStoredBrokerProfile().isHasAdminRole());
            put("is_verified", brokerRepository.getStoredBrokerProfile().isVerified());
        }};
    }

    /**
     * Same fields as the live-viewing part of propertyData, but property_id comes from the viewing
     * itself; a null viewing gives an empty map.
     */
    private HashMap<String, Object> liveViewingData(LiveViewing liveViewing) {
        return new HashMap<String, Object>() {{
            if (liveViewing != null) {
                put("property_id", liveViewing.getPropertyId());
                put("broadcast_id", liveViewing.getBroadcastId());
                put("stream_id", liveViewing.getStatus());
                put("start_date", liveViewing.getStartDate());
                put("broadcast_state", liveViewing.getStatus());
                put("ingestion_name", liveViewing.getIngestionName());
                put("ingestion_address", liveViewing.getIngestionAddress());
                put("viewing_id", liveViewing.getId());
            }
        }};
    }
    /**
     * The timestamp is epoch milliseconds taken when this map is built, so each logged event gets
     * its own time; getCountry() must return a country here.
     */
    private HashMap<String, Object> countryData() {
        return new HashMap<String, Object>() {{
            put("selected_country", countryRepository.getCountry().getCode());
            put("timestamp", new Date().getTime());
        }};
    }

    /**
     * Carries only the screen and country groups, with no agent attributes.
     */
    public void logLoginFailure() {
        logger.log(Log.INFO, "Logged In Fail", null, new HashMap<String, Object>() {{
            put("screen", "Login Screen");
            putAll(countryData());
        }});
    }

    /**
     * callLead must be non-null, since its id is read while the attribute map is built.
     */
    public void logCallLeadDisplayed(CallLead callLead) {
        logger.log(Log.INFO, "CallLead Displayed", null, new HashMap<String, Object>() {{
            put("lead_id", callLead.getCallId());
            put("screen", "CallLeadsDetails");
            putAll(agentData());
            putAll(countryData());
        }});
    }
    public void logEmailLeadDisplayed(EmailLead emailLead) {
        logger.log(Log.INFO, "EmailLead Displayed", null, new HashMap<String, Object>() {{
            put("lead_id", emailLead.getId());
            put("screen", "EmailLeadsDetails");
            putAll(agentData());
            putAll(countryData());
        }});
    }

    public void logViewingScheduled(LiveViewing liveViewing) {
        logger.log(Log.INFO, "Schedule viewing successfully", null, new HashMap<String, Object>() {{
            put("screen", "Schedule viewing");
            putAll(agentData());
            putAll(countryData());
            putAll(liveViewingData(liveViewing));
        }});
    }

    /**
     * The message is supplied by the caller; passing a throwable switches the level to ERROR and
     * attaches it, while null logs at INFO.
     */
    public void logViewingScheduleResult(LiveViewing liveViewing, String message, Throwable throwable) {
        logger.log(throwable != null ? Log.ERROR : Log.INFO, message, throwable, new HashMap<String, Object>() {{
            put("screen", "Schedule viewing");
            putAll(agentData());
            putAll(countryData());
            putAll(liveViewingData(liveViewing));
        }});
    }

    /**
     * screen is chosen by the caller, and a null property is allowed, in which case only the
     * screen, agent and country attributes are sent.
     */
    public void logPropertyFetched(Property property, String screen, Throwable throwable) {
        logger.log(throwable != null ? Log.ERROR : Log.INFO, "Property fetched", throwable, new HashMap<String, Object>() {{
            put("screen", screen);
            putAll(agentData());
            putAll(countryData());
            putAll(propertyData(property));
        }});
    }

    /**
     * The level follows the throwable as in the other result methods, so a null throwable logs
     * this event at INFO.
     */
    public void logViewingScheduleError(Property property, Throwable throwable) {
        logger.log(throwable != null ? Log.ERROR : Log.INFO, "Schedule viewing error", throwable, new HashMap<String, Object>() {{
            put("screen", "Schedule viewing");
            putAll(agentData());
            putAll(countryData());
            putAll(propertyData(property));
        }});
    }
    /**
     * message goes out twice, as the log message and as the "what" attribute.
     */
    public void logError(String message, Throwable throwable) {
        logger.log(Log.ERROR, message, throwable, new HashMap<String, Object>() {{
            put("what", message);
            putAll(agentData());
            putAll(countryData());
        }});
    }

    public void logLoginSuccess() {
        logger.log(Log.INFO, "Logged In Success", null, new HashMap<String, Object>() {{
            put("screen", "Login Screen");
            putAll(agentData());
            putAll(countryData());
        }});
    }

    public void logLiveViewingSurveyShown(LiveViewing liveViewing) {
        logger.log(Log.INFO, "Live Viewing survey shown", null, new HashMap<String, Object>() {{
            put("screen", "Property details");
            putAll(agentData());
            putAll(countryData());
            putAll(liveViewingData(liveViewing));
        }});
    }

    /**
     * The two sequence methods build the same attributes and differ only in the log message;
     * "what" names the step reached, as passed by the caller.
     */
    public void logLiveChatSequence(LiveViewing liveViewing, String sequence, Throwable throwable) {
        logger.log(throwable != null ? Log.ERROR : Log.INFO, "Live chat sequence", throwable, new HashMap<String, Object>() {{
            put("screen", "Live Viewing");
            put("what", sequence);
            putAll(agentData());
            putAll(countryData());
            putAll(liveViewingData(liveViewing));
        }});
    }

    public void logLiveViewingSequence(LiveViewing liveViewing, String sequence, Throwable throwable) {
        logger.log(throwable != null ? Log.ERROR : Log.INFO, "Live viewing sequence", throwable, new HashMap<String, Object>() {{
            put("screen", "Live Viewing");
            put("what", sequence);
            putAll(agentData());
            putAll(countryData());
            putAll(liveViewingData(liveViewing));
        }});
    }
}
