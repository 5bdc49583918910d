/*
 * Models a single-property response in which "data" is one LeadInclude object rather than an
 * array. Alongside it sit errors, included entries and a meta block with a type and a price. The
 * getters add fallbacks for absent meta values: 0 for the price, and null for the type and for an
 * empty price type. The helper methods let tests build a response without JSON.
 */
package ae.zalbenor.data.network.model.brokerProperties;

import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrokerPropertyResponse {

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    @SerializedName("data")
    private LeadInclude include = new LeadInclude();

    @SerializedName("included")
    private List<BrokerNetworkIncluded> includes = new ArrayList<>();

    @SerializedName("meta")
    private Meta meta = new Meta();

    @VisibleForTesting
    public void addError() {
        errors.add(new Error());
    }

    @VisibleForTesting
    public void addIncluded(String id, String type) {
        BrokerNetworkIncluded networkIncluded = new BrokerNetworkIncluded();
        networkIncluded.id = id;
        networkIncluded.type = type;
        includes.add(networkIncluded);
    }


    @VisibleForTesting
    public void createProperty(String id) {
        include = new LeadInclude();
    }

    /**
     * As in the list response, only the first error is read and an empty errors list throws, so
     * check hasErrors first.
     */
    public String getErrorDetail() {
        return errors.get(0).detail;
    }

    public LeadInclude getInclude() {
        return include;
    }

    public List<BrokerNetworkIncluded> getIncludes() {
        return includes;
    }

    /**
     * Reads the verification flag from the data object's own meta, not from this response's meta,
     * and returns false when data is null.
     */
    public boolean getMetaPropertyInfoVerification() {
        return include != null ? include.getVerificationAvailable() : false;
    }

    public String getMetaPropertyType() {
        return meta.type != null ? meta.type : null;
    }

    /**
     * Falls back to 0 when the price object is null; a present price without "value" also gives 0,
     * the int default.
     */
    public Integer getPrice() {
        return meta.price != null ? meta.price.value : 0;
    }

    /**
     * Returns null for a null price object, a missing type and an empty type string alike, so
     * callers need only a null check.
     */
    public String getPriceType() {
        return meta.price != null && !TextUtils.isEmpty(meta.price.type) ? meta.price.type : null;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    private class Error {
        @SerializedName("detail")
        private String detail;
    }

    private class Meta {
        @SerializedName("type")
        private String type;

        @SerializedName("price")
        private Price price = new Price();

        @SerializedName("location")
        private List<String> location = new ArrayList<>();

        @SerializedName("category")
        private String category;

        public Meta() {
        }

        private class Price {
            @SerializedName("type")
            private String type;

            @SerializedName("value")
            private int value;
        }
    }
}
