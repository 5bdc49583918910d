/*
 * Models a list response with an errors array, a "data" array of LeadInclude properties, a shared
 * "included" array and a meta total. Callers check hasErrors before reading the data or the first
 * error's detail. The @VisibleForTesting helpers let tests assemble a response without parsing
 * JSON.
 */
package ae.zalbenor.data.network.model.brokerProperties;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrokerPropertiesResponse {
    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    @SerializedName("data")
    private List<LeadInclude> properties = new ArrayList<>();

    @SerializedName("included")
    private List<BrokerNetworkIncluded> included = new ArrayList<>();

    @SerializedName("meta")
    private Meta meta = new Meta();


    @VisibleForTesting
    public void addError() {
        errors.add(new Error());
    }

    @VisibleForTesting
    public void addIncluded(String id, String type) {
        BrokerNetworkIncluded include = new BrokerNetworkIncluded();
        include.id = id;
        include.type = type;
        included.add(include);
    }

    @VisibleForTesting
    public void addProperty(String id) {
        LeadInclude propertyInclude = new LeadInclude();
        propertyInclude.setId(id);
        properties.add(propertyInclude);
    }

    /**
     * Reads only the first error and throws IndexOutOfBoundsException on an empty list, so call it
     * only after hasErrors returns true.
     */
    public String getErrorDetail() {
        return errors.get(0).detail;
    }

    public List<BrokerNetworkIncluded> getIncluded() {
        return included;
    }

    public List<LeadInclude> getProperties() {
        return properties;
    }

    /**
     * Yields 0 when the meta object has no "total" key, because the int keeps its initial value.
     */
    public int getTotalProperties() {
        return meta.total;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    private class Error {
        @SerializedName("detail")
        private String detail;

    }

    class Meta {
        @SerializedName("total")
        private int total = 0;

        private Meta() {
        }
    }
}
