/*
 * Holds a parsed price-trend series: data.attributes.values is a list of dated items. Each item
 * has a transaction price and an asking price, and each price has a value and a percentage change
 * on the previous point. Callers check hasErrors(), then read getItems() and each Item's getters.
 * addData builds the same structure in tests, adding one item per call.
 */
package ae.zalbenor.data.network.model.trends;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrendPriceResponse {

    @SerializedName("data")
    private Data data = new Data();

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    @VisibleForTesting
    public void addData(
        int transactionValue, float transactionPercentage,
        int askedValue, float askedPercentage,
        String date) {

        Item item = new Item();
        item.date = date;
        // Item's constructor already created both Value objects, so these writes cannot hit a
        // null.
        item.transaction.value = transactionValue;
        item.transaction.percentage = transactionPercentage;
        item.asked.value = askedValue;
        item.asked.percentage = askedPercentage;
        // Appends, so repeated calls keep their order, e.g. two calls give a two-item list with
        // the first call's date first.
        data.attributes.items.add(item);
    }

    @VisibleForTesting
    public void addError(String detail) {
        Error error  = new Error();
        error.detail = detail;
        errors.add(error);
    }

    public String getErrorDetail() {
        // Only the first error is read; get(0) throws on an empty list, so call it after
        // hasErrors().
        return errors.get(0).detail;
    }

    public List<Item> getItems() {
        // Falls back to a new empty list if data, attributes or the list is null. Otherwise it
        // returns the stored list itself, so a caller's changes reach this response.
        return (data == null || data.attributes == null || data.attributes.items == null)
           ? new ArrayList<>() : data.attributes.items;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public class Data {
        @SerializedName("attributes")
        private Attributes attributes;

        public Data() {
            attributes = new Attributes();
        }

        public class Attributes {
            @SerializedName("values")
            private List<Item> items;

            public Attributes() {
                items = new ArrayList<>();
            }
        }
    }

    public class Item {
        @SerializedName("date")
        private String date;

        @SerializedName("transaction_price")
        private Value transaction;

        @SerializedName("asking_price")
        private Value asked;

        public Item() {
            transaction = new Value();
            asked       = new Value();
        }

        /**
         * The Float is unboxed for Math.round, so the percentage must be non-null. Rounding goes
         * half up, e.g. 2.5 gives 3 and -2.5 gives -2.
         */
        public Integer getAskedPercentage() {
            return Math.round(asked.percentage);
        }

        /**
         * Returns the boxed value as is, so it is null when the item has no value.
         */
        public Integer getAskedValue() {
            return asked.value;
        }

        public String getDate() {
            return date;
        }

        public Integer getTransactionPercentage() {
            return Math.round(transaction.percentage);
        }

        public Integer getTransactionValue() {
            return transaction.value;
        }

        /**
         * Boxed fields keep an unset number as null instead of zero.
         */
        private class Value {
            @SerializedName("perc_on_previous")
            private Float percentage;

            @SerializedName("value")
            private Integer value;
        }
    }

    private class Error {
        @SerializedName("detail")
        private String detail;
    }
}
