/*
 * Reads the booking id from the response's data object, giving null when data is absent.
 */
package ae.zalbenor.data.network.model.areaSpecialist;

import com.google.gson.annotations.SerializedName;

public class AreaSpecialistBookProductResponse {

    @SerializedName("data")
    protected Data data;

    public String getBookingId() {
        return data != null ? data.id : null;
    }
}
