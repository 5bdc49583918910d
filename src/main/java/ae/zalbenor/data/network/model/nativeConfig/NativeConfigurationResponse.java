/*
 * Holds the native configuration reply: a list of included entries, where the first entry's
 * attributes carry the verification flag, and an error list read by hasErrors and getErrorDetail.
 */
package ae.zalbenor.data.network.model.nativeConfig;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NativeConfigurationResponse {

  @SerializedName("included")
  private List<Include> included = new ArrayList<>();

  @SerializedName("errors")
  private List<Error> errors = new ArrayList<>();

  @VisibleForTesting
  public void addError(String errorDetail) {
    Error error = new Error();
    error.detail = errorDetail;
    this.errors.add(error);
  }

  public String getErrorDetail() {
    // Throws IndexOutOfBoundsException when errors is empty, so check hasErrors first.
    return this.errors.get(0).detail;
  }

  public boolean hasErrors() {
    return !this.errors.isEmpty();
  }

  public boolean isVerificationEnabled() {
    // Guards against both a null list, since JSON can set included to null, and an empty one.
    // Either case reports false, and entries after the first are ignored.
    if (included != null && !included.isEmpty()) {
      return this.included.get(0).attributes.verificationEnabled;
    }
    return false;
  }

  private class Error {

    @SerializedName("detail")
    private String detail;
  }

  public class Include {

    @SerializedName("attributes")
    private IncludeAttributes attributes = new IncludeAttributes();

    private class IncludeAttributes {

      @SerializedName("verification_document_submission_enabled")
      private boolean verificationEnabled;
    }
  }
}
