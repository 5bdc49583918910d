/*
 * Holds a live viewing record parsed by Gson. It carries the record id, property id, linked
 * broadcast and stream ids, start date, status, and the stream ingestion address and name, each
 * read through a getter.
 */
package ae.zalbenor.data.network.model.liveviewing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveViewingResponse {

  @SerializedName("broadcast_id")
  @Expose
  private String broadcastId;
  /**
   * id is an Integer, not an int, so a missing key reads back as null rather than zero.
   */
  @SerializedName("id")
  @Expose
  private Integer id;
  @SerializedName("property_id")
  @Expose
  private Integer propertyId;
  /**
   * The start date and status stay raw strings, and no parsing or mapping to a type happens here.
   */
  @SerializedName("start_date")
  @Expose
  private String startDate;
  @SerializedName("status")
  @Expose
  private String status;
  @SerializedName("stream_id")
  @Expose
  private String streamId;

  @SerializedName("stream_ingestion_address")
  @Expose
  private String streamIngestionAddress;

  @SerializedName("stream_ingestion_name")
  @Expose
  private String streamIngestionName;

  public String getBroadcastId() {
    return broadcastId;
  }

  public Integer getId() {
    return id;
  }

  public Integer getPropertyId() {
    return propertyId;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getStatus() {
    return status;
  }

  public String getStreamId() {
    return streamId;
  }

  public String getStreamIngestionAddress() {
    return streamIngestionAddress;
  }

  public String getStreamIngestionName() {
    return streamIngestionName;
  }

}
