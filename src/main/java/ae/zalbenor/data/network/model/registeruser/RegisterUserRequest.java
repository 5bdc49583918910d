/*
 * Builds the JSON body for signing up a user. It holds a fixed data.type plus attributes with the
 * first name, last name, email and password under snake_case keys. The single constructor passes
 * all four values through Data into Attributes. Every field is final, so the body is fixed once it
 * is created.
 */
package ae.zalbenor.data.network.model.registeruser;

import com.google.gson.annotations.SerializedName;

public class RegisterUserRequest {

    private static final String REQUEST_TYPE = "user_register";

    @SerializedName("data")
    private final Data data;

    public RegisterUserRequest(String firstname, String lastname, String email, String password) {
        data = new Data(firstname, lastname, email, password);
    }

    class Data {
        @SerializedName("type")
        private final String type;

        @SerializedName("attributes")
        private final Attributes attributes;

        private Data(String firstname, String lastname, String email, String password) {
            type = REQUEST_TYPE;
            attributes = new Attributes(firstname, lastname, email, password);
        }

        class Attributes {
            @SerializedName("first_name")
            private final String firstname;

            @SerializedName("last_name")
            private final String lastname;

            @SerializedName("email")
            private final String email;

            @SerializedName("password")
            private final String password;

            /**
             * Values are stored exactly as given, with no trimming or checks, so a null argument
             * stays null here.
             */
            private Attributes(String firstname, String lastname, String email, String password) {
                this.firstname = firstname;
                this.lastname = lastname;
                this.email = email;
                this.password = password;
            }
        }
    }
}
