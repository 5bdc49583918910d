/*
 * Holds a parsed price summary plus an errors list. Under data.attributes it keeps low, mean and
 * high figures for the transaction price, the asking price and the price per square foot. Each
 * getter walks data, attributes and its Value and returns -1 if any step is null, so a missing
 * block is told apart from a number. A genuine -1 from the data looks the same. addData sets all
 * nine figures in one call for tests, and a fresh instance starts with every figure at 0 and no
 * errors.
 */
package ae.zalbenor.data.network.model.trends;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrendSummaryResponse {

    @SerializedName("errors")
    private List<Error> errors;

    @SerializedName("data")
    private Data data;

    public TrendSummaryResponse() {
        errors = new ArrayList<>();
        data   = new Data();
    }

    /**
     * Overwrites rather than appends: a second call replaces all nine figures.
     */
    @VisibleForTesting
    public void addData(
        int transactionLow, int transactionMean, int transactionHigh,
        int askedLow, int askedMean, int askedHigh,
        int sqftLow, int sqftMean, int sqftHigh) {
        data.attributes.transaction.low  = transactionLow;
        data.attributes.transaction.mean = transactionMean;
        data.attributes.transaction.high = transactionHigh;
        data.attributes.asked.low  = askedLow;
        data.attributes.asked.mean = askedMean;
        data.attributes.asked.high = askedHigh;
        data.attributes.sqft.low  = sqftLow;
        data.attributes.sqft.mean = sqftMean;
        data.attributes.sqft.high = sqftHigh;
    }

    @VisibleForTesting
    public void addError(String detail) {
        Error error  = new Error();
        error.detail = detail;
        errors.add(error);
    }

    /**
     * -1 only when data, attributes or asked is null; a present block with unset fields gives 0
     * instead, e.g. a fresh instance returns 0 here.
     */
    public int getAskedHigh() {
        return data != null && data.attributes != null && data.attributes.asked != null
           ? data.attributes.asked.high : -1;
    }

    public int getAskedLow() {
        return data != null && data.attributes != null && data.attributes.asked != null
           ? data.attributes.asked.low : -1;
    }

    public int getAskedMean() {
        return data != null && data.attributes != null && data.attributes.asked != null
           ? data.attributes.asked.mean : -1;
    }

    /**
     * Reads only the first error and throws on an empty list, so call it after hasErrors().
     */
    public String getErrorDetail() {
        return errors.get(0).detail;
    }

    /**
     * Same rule as the asking-price getters, applied to the price_per_sqft block.
     */
    public int getSqftHigh() {
        return data != null && data.attributes != null && data.attributes.sqft != null
           ? data.attributes.sqft.high : -1;
    }

    public int getSqftLow() {
        return data != null && data.attributes != null && data.attributes.sqft != null
           ? data.attributes.sqft.low : -1;
    }

    public int getSqftMean() {
        return data != null && data.attributes != null && data.attributes.sqft != null
           ? data.attributes.sqft.mean : -1;
    }

    /**
     * Same rule again, for the transaction_price block.
     */
    public int getTransactionHigh() {
        return data != null && data.attributes != null && data.attributes.transaction != null
           ? data.attributes.transaction.high : -1;
    }

    public int getTransactionLow() {
        return data != null && data.attributes != null && data.attributes.transaction != null
            ? data.attributes.transaction.low : -1;
    }

    public int getTransactionMean() {
        return data != null && data.attributes != null && data.attributes.transaction != null
            ? data.attributes.transaction.mean : -1;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    /**
     * Package-private, unlike Attributes; its constructor supplies the Attributes, so a fresh
     * instance has the full chain.
     */
    class Data {
        @SerializedName("attributes")
        private Attributes attributes;

        public Data() {
            attributes = new Attributes();
        }
    }

    /**
     * Declared at the top level of the outer class and reached through Data. Its constructor
     * creates all three Value blocks, so on a freshly built instance every null check in the
     * getters passes.
     */
    private class Attributes {
        @SerializedName("price_per_sqft")
        private Value sqft;

        @SerializedName("transaction_price")
        private Value transaction;

        @SerializedName("asking_price")
        private Value asked;

        public Attributes() {
            sqft        = new Value();
            transaction = new Value();
            asked       = new Value();
        }

        private class Value {
            @SerializedName("low")
            private int low;

            @SerializedName("mean")
            private int mean;

            @SerializedName("high")
            private int high;

            public Value() {
                low  = 0;
                mean = 0;
                high = 0;
            }
        }
    }

    private class Error {
        @SerializedName("detail")
        private String detail;
    }
}
