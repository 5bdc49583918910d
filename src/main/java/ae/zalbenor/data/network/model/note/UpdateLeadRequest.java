/*
 * Builds the request body for updating a lead, with the lead type as data.type and the comment and
 * read flag under data.attributes.
 */
package ae.zalbenor.data.network.model.note;

import com.google.gson.annotations.SerializedName;

public class UpdateLeadRequest {
  /**
   * These are values callers can pass as leadType, but the constructors accept any string.
   */
  public static final String REQUEST_CALL_TYPE = "call";
  public static final String REQUEST_EMAIL_TYPE = "email_lead";

  @SerializedName("data")
  private final Data data;

  public UpdateLeadRequest(String leadType, String comment) {
    // Passes null for isRead, so this form leaves the read flag unset.
    data = new Data(leadType, comment, null);
  }

  public UpdateLeadRequest(String leadType, String comment, Boolean isRead) {
    data = new Data(leadType, comment, isRead);
  }

  class Data {

    @SerializedName("type")
    private final String type;

    @SerializedName("attributes")
    private final Attributes attributes;

    public Data(String leadType, String comment, Boolean isRead) {
      this.type = leadType;
      this.attributes = new Attributes(comment, isRead);
    }

    class Attributes {

      @SerializedName("comment")
      private String comment;

      @SerializedName("is_read")
      private Boolean isRead;

      private Attributes(String comment, Boolean isRead) {
        this.comment = comment;
        this.isRead = isRead;
      }
    }
  }
}
