/*
 * Parses a broker profile reply shaped as a JSON:API document. The user's own fields live in data
 * (id, attributes, links, meta), and related records arrive in the included list, each tagged by
 * type. Getters for the user read data directly. Client and agent getters scan included for the
 * first entry whose type is client or agent and read its attributes, meta or relationships. Errors
 * are collected in a separate list, checked with hasErrors before getErrorDetail, and test code
 * fills the same fields through addError and setContent.
 */
package ae.zalbenor.data.network.model.brokerprofile;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrokerProfileResponse {

    /**
     * Type tag of the client entry in included. getClientCompany compares it exactly, while the
     * other client getters ignore case, so CLIENT also matches there.
     */
    private final String CLIENT_INCLUDE_TYPE = "client";

    @SerializedName("included")
    @Nullable
    private List<Include> included;

    /**
     * Type tag of the agent entry in included, always matched case-sensitively.
     */
    private final String AGENT_INCLUDE_TYPE = "agent";

    @SerializedName("data")
    private Data data = new Data();

    // List of errors
    @SerializedName("errors")
    public List<Error> errors = new ArrayList<>();

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void addError(String detail) {
        Error error = new Error();
        error.detail = detail;
        errors.add(error);
    }

    @Nullable
    public String getAgentTypeId() {
        if (included != null) {
            for (Include includes : included) {
                if (includes.type.equals(AGENT_INCLUDE_TYPE)) {
                    return includes.id;
                }
            }
        }
        return null;
    }

    /**
     * Falls back to an empty string, not null, when meta is missing or the broker name is null or
     * empty, so callers can show the result without a check.
     */
    public String getBrokerCompanyName() {
        if (data.meta != null && !TextUtils.isEmpty(data.meta.brokerName)) {
            return data.meta.brokerName;
        }
        return "";
    }

    @Nullable
    public String getBrokerId() {
        for (Include includes : included) {
            if (includes.type.equalsIgnoreCase(CLIENT_INCLUDE_TYPE)) {
                return includes.relationships != null && includes.relationships.broker != null && includes.relationships.broker.data != null ?
                        includes.relationships.broker.data.id : null;
            }
        }
        return "";
    }

    @Nullable
    public String getClientCompany() {
        if (included != null) {
            for (Include includes : included) {
                if (includes.type.equals(CLIENT_INCLUDE_TYPE) && includes.attributes != null) {
                    return includes.attributes.name;
                }
            }
        }
        return "";
    }

    @Nullable
    public String getClientId() {
        for (Include includes : included) {
            if (includes.type.equalsIgnoreCase(CLIENT_INCLUDE_TYPE)) {
                return includes.id;
            }
        }
        return null;
    }

    @Nullable
    public String getDesktopPictureUrl() {
        return data.links.imageDesktop;
    }

    @Nullable
    public String getEmail() {
        return data.attributes != null ? data.attributes.email : null;
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, so call it only after hasErrors returns
     * true.
     */
    public String getErrorDetail() {
        return errors.get(0).detail;
    }

    public String getLocationId() {
        // Follows the same path as getBrokerId but through relationships.location. Returns null
        // both when a link in that chain is missing and when there is no client entry.
        for (Include includes : included) {
            if (includes.type.equalsIgnoreCase(CLIENT_INCLUDE_TYPE)) {
                return includes.relationships != null && includes.relationships.location != null && includes.relationships.location.data != null ?
                        includes.relationships.location.data.id : null;
            }
        }
        return null;
    }

    @Nullable
    public String getName() {
        return data.attributes != null ? data.attributes.name : null;
    }

    @Nullable
    public String getPhone() {
        return data.attributes != null ? data.attributes.phone : null;
    }

    @Nullable
    public String getPictureUrl() {
        return data.links.photoUrl;
    }

    /**
     * The user id comes from data.id, not from the transient user_id attribute.
     */
    public String getUserId() {
        return data.userId;
    }

    public boolean hasAdminRole() {
        return data.attributes != null ? data.attributes.isAdmin : false;
    }

    public boolean hasChatEnabled() {
        // Boolean.TRUE.equals turns a null chat_contact_allowed into false. The first client
        // entry's attributes object must be present.
        for (Include includes : included) {
            if (includes.type.equalsIgnoreCase(CLIENT_INCLUDE_TYPE)) {
                return Boolean.TRUE.equals(includes.attributes.chatAllowed);
            }
        }
        return false;
    }

    public boolean hasDesktopPicture() {
        return data.links != null && data.links.imageDesktop != null;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public boolean hasInclude() {
        // True only for a non-null, non-empty included list.
        return included != null && included.size() > 0;
    }

    public boolean hasLiveViewingEnabled() {
        // Looks at the first agent entry that has attributes. A missing or null
        // is_live_viewing_enabled yields false.
        if (included != null) {
            for (Include includes : included) {
                if (includes.type.equals(AGENT_INCLUDE_TYPE) && includes.attributes != null) {
                    return Boolean.TRUE.equals(includes.attributes.isLiveViewingEnabled);
                }
            }
        }
        return false;
    }

    public boolean hasPicture() {
        return data.links != null && data.links.photoUrl != null;
    }

    public boolean isCallsEnabled() {
        // Reads has_call_tracking from the first client entry's meta, and returns false when there
        // is no client entry.
        for (Include includes : included) {
            if (includes.type.equalsIgnoreCase(CLIENT_INCLUDE_TYPE)) {
                return includes.meta.callsEnabled;
            }
        }
        return false;
    }

    public boolean isTrendsEnabled() {
        // Works like isCallsEnabled but reads has_trends.
        for (Include includes : included) {
            if (includes.type.equalsIgnoreCase(CLIENT_INCLUDE_TYPE)) {
                return includes.meta.trendsEnabled;
            }
        }
        return false;
    }

    public boolean isVerified() {
        return data.attributes != null ? data.attributes.verified : false;
    }

    @VisibleForTesting
    public void setContent(String userName, String clientId, String userId, boolean callsEnabled, boolean trendsEnabled, boolean isAdmin, boolean isVerified) {
        data.attributes.name = userName;
        data.userId = userId;
        data.attributes.name = userName;
        data.attributes.isAdmin = isAdmin;
        data.attributes.verified = isVerified;

        Include includes = new Include();
        includes.id = clientId;
        includes.meta.callsEnabled = callsEnabled;
        includes.meta.trendsEnabled = trendsEnabled;
        if (this.included == null) {
            this.included = new ArrayList<>();
        }
        this.included.add(includes);
    }

    private class Error {

        /**
         * Here the error text is read from the JSON key detail, unlike BrokerLoginResponse, which
         * reads title.
         */
        @SerializedName("detail")
        private String detail;
    }


    /**
     * One entry of the included list. Its type is initialised to an empty string, so an Include
     * built in code never has a null type for the getters' equals calls.
     */
    private class Include {

        @SerializedName("id")
        private String id;
        @SerializedName("type")
        private String type = "";
        @SerializedName("meta")
        private IncludeMeta meta = new IncludeMeta();
        @SerializedName("relationships")
        private Relationships relationships = new Relationships();
        @SerializedName("attributes")
        private Attributes attributes = new Attributes();

        private class Attributes {

            @Nullable
            @SerializedName("id")
            private Integer id;
            @Nullable
            @SerializedName("name")
            private String name;
            @Nullable
            @SerializedName("chat_contact_allowed")
            private Boolean chatAllowed;
            @Nullable
            @SerializedName("is_live_viewing_enabled")
            private Boolean isLiveViewingEnabled;
        }

        private class IncludeMeta {

            /**
             * Primitive, so a missing key reads as false, and so does has_trends below.
             */
            @SerializedName("has_call_tracking")
            private boolean callsEnabled;
            @SerializedName("has_trends")
            private boolean trendsEnabled;
        }

        private class Relationships {

            @Nullable
            @SerializedName("location")
            private Location location = new Location();
            @Nullable
            @SerializedName("broker")
            private Broker broker = new Broker();

            private class Broker {

                @Nullable
                @SerializedName("data")
                private BrokerData data = new BrokerData();

                private class BrokerData {

                    @Nullable
                    @SerializedName("type")
                    private String type;

                    @Nullable
                    @SerializedName("id")
                    private String id;
                }
            }

            private class Location {

                @SerializedName("data")
                private LocationData data = new LocationData();

                private class LocationData {

                    @Nullable
                    @SerializedName("id")
                    private String id;
                }
            }
        }
    }

    private class Links {

        @Nullable
        @SerializedName("photo")
        private String photoUrl;

        @SerializedName("image_desktop")
        private String imageDesktop;
    }

    class Attributes {

        @Nullable
        @SerializedName("name")
        private String name;
        @Nullable
        @SerializedName("email")
        private String email;
        @Nullable
        @SerializedName("phone")
        private String phone;
        @SerializedName("is_client_broker_admin")
        private boolean isAdmin;
        /**
         * Marked transient, so Gson neither reads nor writes user_id despite the annotation.
         */
        @SerializedName("user_id")
        private transient boolean userId;
        @SerializedName("is_agent_verified")
        private boolean verified;
    }

    class Meta {

        @Nullable
        @SerializedName("broker_name")
        private String brokerName;
        @Nullable
        @SerializedName("broker_id")
        private String brokerId;
    }

    class Data {

        @Nullable
        @SerializedName("id")
        private String userId;
        @SerializedName("attributes")
        private Attributes attributes = new Attributes();
        @SerializedName("links")
        private Links links = new Links();
        /**
         * May be null, which is why getBrokerCompanyName checks it before reading brokerName.
         */
        @Nullable
        @SerializedName("meta")
        private Meta meta = new Meta();
    }
}
