/*
 * Holds the local settings reply: the default currency under data.attributes.payments, the
 * location types under data.attributes.trends, and an error list. The nested chain and the lists
 * are created with the object, so the getters and the test-only add methods walk the chain without
 * null checks.
 */
package ae.zalbenor.data.network.model.localsettings;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LocalSettingsResponse {

  @SerializedName("data")
  private final Data data = new Data();

  @SerializedName("errors")
  private List<Error> errors = new ArrayList<>();

  @VisibleForTesting
  public void addCurrency(String defaultCurrency) {
    // Writes straight into the pre-built Payments object. getDefaultCurrency returns null until
    // this method or parsed JSON sets the currency.
    this.data.attributes.payments.currency = defaultCurrency;
  }

  @VisibleForTesting
  public void addError(String errorDetail) {
    Error error = new Error();
    error.detail = errorDetail;
    this.errors.add(error);
  }

  @VisibleForTesting
  public void addLocationTypes(List<String> locationTypes) {
    this.data.attributes.trends.locationTypes = locationTypes;
  }

  public String getDefaultCurrency() {
    return this.data.attributes.payments.currency;
  }

  public String getErrorDetail() {
    // Returns only the first error's detail. With an empty list, get(0) throws
    // IndexOutOfBoundsException, so check hasErrors first.
    return this.errors.get(0).detail;
  }

  public List<String> getLocationTypes() {
    return this.data.attributes.trends.locationTypes;
  }

  public boolean hasErrors() {
    return !this.errors.isEmpty();
  }

  class Data {

    @SerializedName("attributes")
    final Attributes attributes = new Attributes();

    private Data() {}

    class Attributes {

      @SerializedName("trends")
      private Trends trends = new Trends();

      @SerializedName("payments")
      private Payments payments = new Payments();

      public Attributes() {}

      class Payments {

        @SerializedName("currency")
        private String currency;
      }

      class Trends {

        @SerializedName("location_types")
        private List<String> locationTypes = new ArrayList<>();
      }
    }
  }

  private class Error {

    @SerializedName("detail")
    private String detail;
  }
}
