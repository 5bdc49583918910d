/*
 * Builds the request body for creating a live viewing stream. The constructor passes the property
 * id, frame rate, resolution and title to Data, which sets a fixed type and wraps them in
 * Attributes, so Gson writes {"data":{"attributes":{...},"type":"live_viewing_stream_create"}}.
 * The getters read the nested values back.
 */
package ae.zalbenor.data.network.model.liveviewing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveViewingStreamRequest {

  @SerializedName("data")
  @Expose
  private Data data;

  public LiveViewingStreamRequest(Integer propertyId, String frameRate, String resolution, String title) {
    this.data = new Data(propertyId, frameRate, resolution, title);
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

    public Data(Integer propertyId, String frameRate, String resolution, String title) {
      this.attributes = new Attributes(propertyId, frameRate, resolution, title);
      // The type is fixed, so the caller cannot choose it. This type string is what sets this body
      // apart from the broadcast create body, which uses the same data/attributes layout.
      this.type = "live_viewing_stream_create";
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

      /**
       * Frame rate and resolution are sent exactly as given, as strings, and no numeric check is
       * made here.
       */
      @SerializedName("frame_rate")
      @Expose
      private String frameRate;

      @SerializedName("resolution")
      @Expose
      private String resolution;

      @SerializedName("title")
      @Expose
      private String title;

      Attributes(Integer propertyId, String frameRate, String resolution, String title) {
        this.propertyId = propertyId;
        this.frameRate = frameRate;
        this.resolution = resolution;
        this.title = title;
      }

      public String getFrameRate() {
        return frameRate;
      }

      public Integer getPropertyId() {
        return propertyId;
      }

      public String getResolution() {
        return resolution;
      }

      public String getTitle() {
        return title;
      }
    }
  }
}
