/*
 * Immutable bundle of user identity and session data: id, names, email, picture, access token and
 * refresh token. Instances are built with the nested Builder or restored from a Parcel through
 * CREATOR. This lets Android pass them between components. Parcel writing and reading depend on a
 * fixed field order that both sides must share.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class UserDetails implements Parcelable {

    /**
     * Android's Parcelable mechanism requires this public static field named CREATOR. It rebuilds
     * instances through the Parcel constructor and makes typed arrays.
     */
    public static final Parcelable.Creator<UserDetails> CREATOR = new Parcelable.Creator<UserDetails>() {
        @Override
        public UserDetails createFromParcel(Parcel source) {
            return new UserDetails(source);
        }

        @Override
        public UserDetails[] newArray(int size) {
            return new UserDetails[size];
        }
    };

    private final String email;
    private final String firstname;
    private final String lastname;
    private final String picture;
    private final String refreshToken;
    private final String userId;
    private final String userToken;

    /**
     * Reads strings in exactly the order writeToParcel writes them: userId, firstname, lastname,
     * email, picture, userToken, refreshToken. Parcels carry no field names, so changing or
     * inserting a field on one side only shifts every later value into the wrong field.
     */
    protected UserDetails(Parcel in) {
        userId = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        email = in.readString();
        picture = in.readString();
        userToken = in.readString();
        refreshToken = in.readString();
    }

    /**
     * Private so that construction goes through the Builder. The parameter order must match the
     * call in Builder.build.
     */
    private UserDetails(String userId, String firstname, String lastname, String email, String picture, String userToken, String refreshToken) {
        this.userId = userId;
        this.firstname = firstname;
        this.lastname = lastname;
        this.email = email;
        this.picture = picture;
        this.userToken = userToken;
        this.refreshToken = refreshToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors. That fits, since every field written here
        // is a String.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserDetails.class != o.getClass()) return false;
        UserDetails userDetails = (UserDetails) o;
        // All seven fields count toward equality, including both tokens. The same user with a
        // refreshed token compares as unequal.
        return Objects.equals(userId, userDetails.userId)
                && Objects.equals(firstname, userDetails.firstname)
                && Objects.equals(lastname, userDetails.lastname)
                && Objects.equals(email, userDetails.email)
                && Objects.equals(picture, userDetails.picture)
                && Objects.equals(userToken, userDetails.userToken)
                && Objects.equals(refreshToken, userDetails.refreshToken);
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPicture() {
        return picture;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, which keeps the two consistent.
        return Objects.hash(userId, firstname, lastname, email, picture, userToken, refreshToken);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.email);
        dest.writeString(this.picture);
        dest.writeString(this.userToken);
        dest.writeString(this.refreshToken);
    }

    /**
     * Unset fields stay null and reach the object as null. Parcel string writing accepts null
     * values.
     */
    public static class Builder {

        private String email;
        private String firstname;
        private String lastname;
        private String picture;
        private String refreshToken;
        private String userId;
        private String userToken;

        public UserDetails build() {
            return new UserDetails(userId, firstname, lastname, email, picture, userToken, refreshToken);
        }

        public Builder withEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder withFirstname(String firstname) {
            this.firstname = firstname;
            return this;
        }

        public Builder withLastname(String lastname) {
            this.lastname = lastname;
            return this;
        }

        public Builder withPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public Builder withRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder withUserToken(String userToken) {
            this.userToken = userToken;
            return this;
        }
    }
}
