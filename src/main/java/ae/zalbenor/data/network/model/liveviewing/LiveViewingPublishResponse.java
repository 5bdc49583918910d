package ae.zalbenor.data.network.model.liveviewing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to publishing or unpublishing a live viewing: {"success": true}. A missing key reads as
 * false.
 */
public class LiveViewingPublishResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
