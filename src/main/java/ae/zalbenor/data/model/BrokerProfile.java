/*
 * Immutable broker account record that the app can pass between Android components as a
 * Parcelable. Instances come either from the Builder, whose setters fill fields that build() hands
 * to the private all-fields constructor, or from the CREATOR, which rebuilds one from a Parcel
 * written by writeToParcel. Those two parcel methods share a fixed field order and must always
 * change together. Equality and hashing cover seventeen of the nineteen fields, and the other
 * methods are plain getters.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class BrokerProfile implements Parcelable {
    /**
     * Android's unmarshalling hook: createFromParcel delegates to the Parcel constructor, and
     * newArray returns an array of the requested size, filled with nulls, for the framework to
     * populate.
     */
    public static final Creator<BrokerProfile> CREATOR = new Creator<BrokerProfile>() {
        public BrokerProfile createFromParcel(Parcel in) {
            return new BrokerProfile(in);
        }

        public BrokerProfile[] newArray(int size) {
            return new BrokerProfile[size];
        }
    };
    private final String agentId;
    private final String brokerId;
    private final String brokerCompanyName;
    private final String clientCompany;
    private final String clientId;
    private final String desktopPictureUrl;
    private final String email;
    private final String locationId;
    private final String name;
    private final String phone;
    private final String pictureUrl;
    private final String userId;
    private final boolean active;
    private final boolean callEnabled;
    private final boolean chatAllowed;
    private final boolean hasAdminRole;
    private final boolean trendsEnabled;
    private final boolean verified;
    private final boolean hasLiveViewingEnabled;

    /**
     * Reads values back in exactly the order writeToParcel writes them: eight strings, six flag
     * bytes, the two company names, the agent and broker ids, and then the live-viewing byte. Any
     * nonzero byte becomes true. Adding a field means adding it at the same position in both
     * methods, because every later read shifts if one step is out of line.
     */
    protected BrokerProfile(Parcel in) {
        this.userId = in.readString();
        this.clientId = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.locationId = in.readString();
        this.pictureUrl = in.readString();
        this.desktopPictureUrl = in.readString();
        this.verified = in.readByte() != 0;
        this.active = in.readByte() != 0;
        this.callEnabled = in.readByte() != 0;
        this.trendsEnabled = in.readByte() != 0;
        this.hasAdminRole = in.readByte() != 0;
        this.chatAllowed = in.readByte() != 0;
        this.clientCompany = in.readString();
        this.brokerCompanyName = in.readString();
        this.agentId = in.readString();
        this.brokerId = in.readString();
        this.hasLiveViewingEnabled = in.readByte() != 0;
    }

    /**
     * Called by Builder.build(); it stores every argument as given, with no null checks or
     * defaults, so builder strings that were never set arrive as null and unset flags arrive as
     * false.
     */
    private BrokerProfile(String userId, String clientId, String name, String email, String phone,
            String locationId, String pictureUrl, String desktopPictureUrl, boolean verified,
            boolean active, boolean callEnabled, boolean trendsEnabled, boolean hasAdminRole,
            boolean chatAllowed, String clientCompany, String brokerCompanyName, String agentId,
            String brokerId, boolean hasLiveViewingEnabled) {
        this.userId = userId;
        this.clientId = clientId;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.locationId = locationId;
        this.pictureUrl = pictureUrl;
        this.desktopPictureUrl = desktopPictureUrl;
        this.verified = verified;
        this.active = active;
        this.callEnabled = callEnabled;
        this.trendsEnabled = trendsEnabled;
        this.hasAdminRole = hasAdminRole;
        this.chatAllowed = chatAllowed;
        this.clientCompany = clientCompany;
        this.brokerCompanyName = brokerCompanyName;
        this.agentId = agentId;
        this.brokerId = brokerId;
        this.hasLiveViewingEnabled = hasLiveViewingEnabled;
    }

    /**
     * Starts a fresh Builder with every string null and every flag false.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Two profiles are equal only when both are exactly BrokerProfile and they match on the seven
     * flags and on ten strings. The getClass check means a subclass instance never matches. The
     * ten strings are userId, clientId, name, email, phone, locationId, both company names and
     * both picture URLs. Objects.equals treats two nulls as equal.
     */
    @SuppressWarnings("NewApi")
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BrokerProfile.class != o.getClass()) {
            return false;
        }
        final BrokerProfile that = (BrokerProfile) o;
        return verified == that.verified && active == that.active && callEnabled == that.callEnabled
                && trendsEnabled == that.trendsEnabled && hasAdminRole == that.hasAdminRole
                && chatAllowed == that.chatAllowed && Objects.equals(userId, that.userId) && Objects
                .equals(clientId, that.clientId) && Objects.equals(name, that.name) && Objects
                .equals(email, that.email) && Objects.equals(phone, that.phone) && Objects
                .equals(locationId, that.locationId) && Objects
                .equals(clientCompany, that.clientCompany) && Objects
                .equals(brokerCompanyName, that.brokerCompanyName) && Objects
                .equals(pictureUrl, that.pictureUrl) && Objects
                .equals(desktopPictureUrl, that.desktopPictureUrl) && Objects
                .equals(hasLiveViewingEnabled, that.hasLiveViewingEnabled);
    }

    public String getAgentId() {
        return agentId;
    }

    public String getBrokerId() {
        return brokerId;
    }

    /**
     * Returns the broker company name, which the Builder sets through withBrokerCompanyName.
     */
    public String getBrokerageName() {
        return brokerCompanyName;
    }

    /**
     * Set through Builder.withCompanyName.
     */
    public String getClientCompany() {
        return clientCompany;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDesktopPictureUrl() {
        return desktopPictureUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getUserId() {
        return userId;
    }

    public boolean hasLiveViewingEnabled() {
        return hasLiveViewingEnabled;
    }

    /**
     * Hashes the same seventeen fields that equals compares, so equal profiles produce equal
     * hashes. A field added to one of the two methods needs adding to the other.
     */
    @SuppressWarnings("NewApi")
    @Override
    public int hashCode() {
        return Objects
                .hash(userId, clientId, name, email, phone, locationId, pictureUrl, desktopPictureUrl, verified, active, callEnabled,
                        trendsEnabled, hasAdminRole, chatAllowed, clientCompany, brokerCompanyName, hasLiveViewingEnabled);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCallEnabled() {
        return callEnabled;
    }

    public boolean isChatAllowed() {
        return chatAllowed;
    }

    public boolean isHasAdminRole() {
        return hasAdminRole;
    }

    public boolean isTrendsEnabled() {
        return trendsEnabled;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. Each boolean is stored as
     * a single byte, 1 for true and 0 for false. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.clientId);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.locationId);
        dest.writeString(this.pictureUrl);
        dest.writeString(this.desktopPictureUrl);
        dest.writeByte((byte) (this.verified ? 1 : 0));
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeByte((byte) (this.callEnabled ? 1 : 0));
        dest.writeByte((byte) (this.trendsEnabled ? 1 : 0));
        dest.writeByte((byte) (this.hasAdminRole ? 1 : 0));
        dest.writeByte((byte) (this.chatAllowed ? 1 : 0));
        dest.writeString(this.clientCompany);
        dest.writeString(this.brokerCompanyName);
        dest.writeString(this.agentId);
        dest.writeString(this.brokerId);
        dest.writeByte((byte) (this.hasLiveViewingEnabled ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mutable accumulator for a BrokerProfile. Each with method overwrites one field and returns
     * the same builder for chaining. build() can be called repeatedly, and each call yields a new
     * profile from the current values.
     */
    public static class Builder {
        private boolean active;
        private String agentId;
        private String brokerCompanyName;
        private String brokerId;
        private boolean callEnabled;
        private boolean chatAllowed;
        private String clientCompany;
        private String clientId;
        private String desktopPictureUrl;
        private String email;
        private boolean hasAdminRole;
        private boolean hasLiveViewingEnabled;
        private String locationId;
        private String name;
        private String phone;
        private String pictureUrl;
        private boolean trendsEnabled;
        private String userId;
        private boolean verified;

        public Builder() {
        }

        /**
         * Passes the fields by position, so the argument order here must match the private
         * constructor's parameter list. Swapping two strings would still compile but would store,
         * for example, the email as the name.
         */
        public BrokerProfile build() {
            return new BrokerProfile(userId, clientId, name, email, phone, locationId, pictureUrl,
                    desktopPictureUrl, verified, active, callEnabled, trendsEnabled, hasAdminRole,
                    chatAllowed, clientCompany, brokerCompanyName, agentId, brokerId,
                    hasLiveViewingEnabled);
        }

        public Builder withActive(final boolean active) {
            this.active = active;
            return this;
        }

        public Builder withAgentId(final String agentId) {
            this.agentId = agentId;
            return this;
        }

        public Builder withBrokerCompanyName(final String brokerCompanyName) {
            this.brokerCompanyName = brokerCompanyName;
            return this;
        }

        public Builder withBrokerId(final String brokerId) {
            this.brokerId = brokerId;
            return this;
        }

        public Builder withCallEnabled(boolean callEnabled) {
            this.callEnabled = callEnabled;
            return this;
        }

        public Builder withClientId(final String clientId) {
            this.clientId = clientId;
            return this;
        }

        /**
         * Fills clientCompany, which getClientCompany returns.
         */
        public Builder withCompanyName(final String clientCompany) {
            this.clientCompany = clientCompany;
            return this;
        }

        /**
         * Despite the parameter name, this sets desktopPictureUrl; the other picture is set
         * through withPictureUrl.
         */
        public Builder withDesktopPictureUrl(final String pictureUrl) {
            this.desktopPictureUrl = pictureUrl;
            return this;
        }

        public Builder withEmail(final String email) {
            this.email = email;
            return this;
        }

        public Builder withHasAdminRole(boolean hasAdminRole) {
            this.hasAdminRole = hasAdminRole;
            return this;
        }

        /**
         * Sets chatAllowed, which isChatAllowed reads back.
         */
        public Builder withHasChatAllowed(final boolean chatAllowed) {
            this.chatAllowed = chatAllowed;
            return this;
        }

        public Builder withHasLiveViewingEnabled(final boolean hasLiveViewingEnabled) {
            this.hasLiveViewingEnabled = hasLiveViewingEnabled;
            return this;
        }

        public Builder withLocationId(final String locationId) {
            this.locationId = locationId;
            return this;
        }

        public Builder withName(final String name) {
            this.name = name;
            return this;
        }

        public Builder withPhone(final String phone) {
            this.phone = phone;
            return this;
        }

        public Builder withPictureUrl(final String pictureUrl) {
            this.pictureUrl = pictureUrl;
            return this;
        }

        public Builder withTrendsEnabled(boolean trendsEnabled) {
            this.trendsEnabled = trendsEnabled;
            return this;
        }

        public Builder withUserId(final String userId) {
            this.userId = userId;
            return this;
        }

        public Builder withVerified(final boolean verified) {
            this.verified = verified;
            return this;
        }
    }
}
