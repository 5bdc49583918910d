/*
 * Holds the reply to a lead update: a data block carrying the lead id, and an error list read by
 * hasErrors and getErrorDetail. The add methods build replies for tests.
 */
package ae.zalbenor.data.network.model.note;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpdateLeadResponse {

  @SerializedName("data")
  private Data data = new Data();

  @SerializedName("errors")
  private List<Error> errors = new ArrayList<>();

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  public void addData() {
    // Replaces data with a fresh Data whose id is the long default, 0.
    this.data = new Data();
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  public void addError(String errorDetail) {
    Error error = new Error();
    error.detail = errorDetail;
    this.errors.add(error);
  }

  public String getErrorDetail() {
    // An empty errors list makes get(0) throw, so check hasErrors first.
    return this.errors.get(0).detail;
  }

  public boolean hasErrors() {
    return !this.errors.isEmpty();
  }

  private class Error {

    @SerializedName("detail")
    private String detail;
  }

  public class Data {

    @SerializedName("id")
    private long id;
  }
}
