/*
 * Verification states with numeric JSON codes, parameter names and string resource keys.
 * fromParamName falls back to UNVERIFIED for anything it cannot match.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;
import ae.zalbenor.utils.StringKeyed;

import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

public enum VerificationStatus implements StringKeyed {

    @SerializedName("0") PENDING("pending", R.string.verification_pending),
    @SerializedName("1") REJECTED("rejected", R.string.verification_rejected),
    @SerializedName("2") EXPIRED("expired", R.string.verification_expired),
    @SerializedName("3") VERIFIED("approved", R.string.verification_verified),
    @SerializedName("4") UNVERIFIED("never_verified", R.string.verification_unverified);

    /**
     * Matching ignores case, so "Approved" maps to VERIFIED. A null, empty or unknown name such as
     * "foo" returns UNVERIFIED instead of throwing, so callers always get a usable value.
     */
    public static VerificationStatus fromParamName(String parameterName) {
        if (parameterName == null || parameterName.isEmpty()) {
            return UNVERIFIED;
        }

        for (VerificationStatus verificationStatus : values()) {
            if (verificationStatus.parameterName.equalsIgnoreCase(parameterName))
                return verificationStatus;
        }

        return UNVERIFIED;
    }

    /**
     * An Android string resource id returned through getStringKey. It is not displayable text
     * itself.
     */
    @StringRes
    private final int localizableKey;
    private final String parameterName;

    VerificationStatus(String parameterName, @StringRes int localizableKey) {
        this.parameterName = parameterName;
        this.localizableKey = localizableKey;
    }

    public String getParameterName() {
        return parameterName;
    }

    @Override
    public int getStringKey() {
        return localizableKey;
    }
}
