/*
 * Lists the kinds of verification document. Gson serializes each constant as its numeric string
 * "0" to "4" through SerializedName, while getParameterName gives a separate lowercase word.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.SerializedName;

public enum VerificationDocument {

    @SerializedName("0") AUTHORIZATION("authorization"),
    @SerializedName("1") OWNERSHIP("ownership"),
    @SerializedName("2") ID("identification"),
    @SerializedName("3") MISC("other"),
    @SerializedName("4") SUBMIT("submit");

    private final String parameterName;

    VerificationDocument(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterName() {
        return parameterName;
    }
}
