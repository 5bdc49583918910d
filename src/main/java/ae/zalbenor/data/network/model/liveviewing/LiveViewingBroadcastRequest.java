/*
 * Builds the request body for creating a live viewing. The constructor passes its values to Data,
 * which sets a fixed type and wraps the values in Attributes, so Gson writes
 * {"data":{"attributes":{...},"type":"live_viewing_create"}}. Nothing changes after construction,
 * and the getters only read the nested values back.
 */
package ae.zalbenor.data.network.model.liveviewing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveViewingBroadcastRequest {

  @SerializedName("data")
  @Expose
  private Data data;

  public LiveViewingBroadcastRequest(Integer propertyId, String title, String description, String startDate,
                                     Boolean acceptedTerms) {
    this.data = new Data(propertyId, title, description, startDate, acceptedTerms);
  }

  public Data getData() {
    return data;
  }

  public class Data {

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;

    @SerializedName("type")
    @Expose
    private String type;

    public Data(Integer propertyId, String title, String description, String startDate, Boolean acceptedTerms) {
      this.attributes = new Attributes(propertyId, title, description, startDate, acceptedTerms);
      // The type is fixed here rather than taken from the caller, so every body built by this
      // class carries the same type string.
      this.type = "live_viewing_create";
    }

    public Attributes getAttributes() {
      return attributes;
    }

    public String getType() {
      return type;
    }

    class Attributes {

      @SerializedName("property_id")
      @Expose
      private Integer propertyId;

      @SerializedName("title")
      @Expose
      private String title;

      @SerializedName("description")
      @Expose
      private String description;

      @SerializedName("start_date")
      @Expose
      private String startDate;

      /**
       * Sent as accepted_terms_and_conditions. The Boolean is stored as given, so a null argument
       * leaves this value null.
       */
      @SerializedName("accepted_terms_and_conditions")
      @Expose
      private Boolean acceptedTerms;

      Attributes(Integer propertyId, String title, String description, String startDate, Boolean acceptedTerms) {
        this.propertyId = propertyId;
        this.title = title;
        this.description = description;
        // startDate is passed through as a String with no parsing or format check.
        this.startDate = startDate;
        this.acceptedTerms = acceptedTerms;
      }

      public String getDescription() {
        return description;
      }

      public Integer getPropertyId() {
        return propertyId;
      }

      public String getStartDate() {
        return startDate;
      }

      public String getTitle() {
        return title;
      }
    }
  }
}
