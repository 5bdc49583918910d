/*
 * Represents one email lead, with the id at the top, the sender's details and message in
 * attributes, and a property link in relationships. Public getters expose these values, and
 * hasProperty tells whether the property link is complete. The package-private setters let the
 * response classes build items for tests.
 */
package ae.zalbenor.data.network.model.leads;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

public class EmailLeadItem {

    @SerializedName("id")
    private String id;
    @SerializedName("attributes")
    private EmailAttributes attributes = new EmailAttributes();
    /**
     * A Relationships object built here has a null property, so hasProperty is false on a fresh
     * item.
     */
    @SerializedName("relationships")
    private Relationships relationships = new Relationships();

    EmailLeadItem() {
    }

    @VisibleForTesting
    EmailAttributes getAttributes() {
        return attributes;
    }

    public String getComment() {
        return attributes.comment;
    }

    public String getDateTime() {
        return attributes.dateTime;
    }

    public String getEmail() {
        return attributes.email;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return attributes.message;
    }

    public String getName() {
        return attributes.name;
    }

    public String getPhone() {
        return attributes.phone;
    }

    /**
     * Follows relationships.property.data.id without checks, so call hasProperty first. Any null
     * link in that chain throws NullPointerException.
     */
    public String getPropertyId() {
        return relationships.property.data.id;
    }

    public boolean hasProperty() {
        // True only when every step of the chain down to the property id is present. For example,
        // a lead with property data but no id gives false.
        return relationships != null && relationships.property != null && relationships.property.data != null && relationships.property.data.id != null;
    }

    public boolean isRead() {
        return attributes.isRead;
    }

    @VisibleForTesting
    void setId(String id) {
        this.id = id;
    }

    class EmailAttributes {

        @SerializedName("email")
        private String email;

        @SerializedName("phone")
        private String phone;

        @SerializedName("name")
        private String name;

        /**
         * Primitive, so a missing is_read key reads as false.
         */
        @SerializedName("is_read")
        private boolean isRead;

        @SerializedName("message")
        private String message;

        @SerializedName("datetime")
        private String dateTime;

        @SerializedName("comment")
        private String comment;

        @VisibleForTesting
        void setDateTime(String date) {
            this.dateTime = date;
        }

        @VisibleForTesting
        void setEmail(String email) {
            this.email = email;
        }

        @VisibleForTesting
        void setMessage(String message) {
            this.message = message;
        }
    }

    class Relationships {

        /**
         * Has no initialiser, unlike the attributes field, so it stays null unless set from JSON.
         */
        @SerializedName("property")
        private Property property;

        class Property {

            @SerializedName("data")
            private PropertyData data;

            class PropertyData {

                @SerializedName("id")
                private String id;
            }
        }
    }
}
