/*
 * Parses a broker list where each "data" or "included" entry carries an id, a type, an attribute
 * block, a photo link and a user relationship. Data's getters read through the nested Attributes
 * and Relationships, returning null or false when a block is missing instead of failing, so
 * callers get defaults for partial entries.
 */
package ae.zalbenor.data.network.model.agents;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrokerListResponse {

    /**
     * Has no initializer, so it stays null when the response has no included array, unlike data,
     * which starts as an empty list.
     */
    @SerializedName("included")
    List<Data> includes;

    @SerializedName("data")
    List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public List<Data> getIncludes() {
        return includes;
    }

    class Attributes {

        @SerializedName("name")
        private String name;

        @SerializedName("phone")
        private String phone;

        @SerializedName("email")
        private String email;

        /**
         * These booleans read false whenever the JSON omits their keys.
         */
        @SerializedName("is_agent_verified")
        private boolean verified;

        @SerializedName("is_client_broker_admin")
        private boolean isAdmin;

        @SerializedName("is_active")
        private boolean isActive;

    }

    private class Links {

        @SerializedName("photo")
        private String photoUrl;

    }

    public class Data {

        @SerializedName("id")
        private String id;

        @SerializedName("type")
        private String type;

        @SerializedName("links")
        private Links links = new Links();

        @SerializedName("attributes")
        private Attributes attributes = new Attributes();

        @SerializedName("relationships")
        private Relationships relationships = new Relationships();

        public String getEmail() {
            return attributes != null ? attributes.email : null;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return attributes != null ? attributes.name : null;
        }

        public String getPhone() {
            return attributes != null ? attributes.phone : null;
        }

        public String getType() {
            return type;
        }

        /**
         * Walks relationships, user and data in turn, returning null at the first missing level,
         * so an entry without a linked user yields null rather than an exception.
         */
        public String getUserId() {
            String userId = null;
            if (relationships != null && relationships.user != null) {
                if (relationships.user.data != null) {
                    userId = relationships.user.data.id;
                }
            }
            return userId;
        }

        /**
         * The admin, active and verified checks all read false when attributes is absent.
         */
        public boolean hasAdminRole() {
            return attributes != null && attributes.isAdmin;
        }

        public boolean isActive() {
            return attributes != null && attributes.isActive;
        }

        public boolean isVerified() {
            return attributes != null && attributes.verified;
        }
    }

    public class Relationships {

        @SerializedName("user")
        User user = new User();

        Relationships() {}
    }
}
