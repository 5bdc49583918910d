/*
 * Holds a parsed page of property transactions. It has the data array of transactions, an included
 * array of entries with a full path name, a meta.pagination.total count and an errors list. Each
 * Transaction carries date, price, price per square foot, size and source, plus relationship ids
 * for location, bedroom and property type. Both a transaction's location id and an Include's id
 * are exposed, so the two lists can be joined on them. A fresh instance has empty lists and a
 * total of 0, and the test-only add methods fill the same fields.
 */
package ae.zalbenor.data.network.model.trends;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrendTransactionResponse {

    @SerializedName("data")
    private List<Transaction> transactions;

    @SerializedName("errors")
    private List<Error> errors;

    @SerializedName("included")
    private List<Include> included;

    @SerializedName("meta")
    private Meta meta;

    public TrendTransactionResponse() {
        transactions = new ArrayList<>();
        errors       = new ArrayList<>();
        included     = new ArrayList<>();
        meta         = new Meta();
    }

    @VisibleForTesting
    public void addError(String detail) {
        Error error  = new Error();
        error.detail = detail;
        errors.add(error);
    }

    @VisibleForTesting
    public void addTransaction(
        String source, String locationId, int price, int pagination, String date) {
        // The total is overwritten on every call rather than counted, e.g. three calls each
        // passing 10 leave it at 10, not 30.
        meta.pagination.total = pagination;
        Transaction transaction = new Transaction();
        transaction.attributes.price  = price;
        transaction.attributes.source = source;
        transaction.attributes.date = date;
        // The Transaction, Relationships and RelationshipsData constructors already created every
        // level, so this deep write needs no null checks.
        transaction.relationships.location.data.id = locationId;
        transactions.add(transaction);
    }

    public String getErrorDetail() {
        // Only the first error is read; this throws on an empty list, so check hasErrors() first.
        return errors.get(0).detail;
    }

    /**
     * Returns the stored list itself; hasIncluded() checks for both null and empty before it is
     * used.
     */
    public List<Include> getIncluded() {
        return included;
    }

    /**
     * Read from meta.pagination with no null checks; it is kept apart from the transactions list,
     * so it can differ from getTransactions().size().
     */
    public int getTotalTransactions() {
        return meta.pagination.total;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public boolean hasIncluded() {
        return included != null && !included.isEmpty();
    }

    /**
     * Unlike hasErrors(), this check and hasIncluded() also treat a null list as empty.
     */
    public boolean hasTransaction() {
        return transactions != null && !transactions.isEmpty();
    }

    private class Error {
        @SerializedName("detail")
        private String detail;
    }

    class Meta {
        @SerializedName("pagination")
        private Pagination pagination;

        private Meta() {
            pagination = new Pagination();
        }

        class Pagination {
            @SerializedName("total")
            private int total;

            private Pagination() {
                total = 0;
            }

        }
    }

    public class Include {
        @SerializedName("id")
        private String id;

        @SerializedName("attributes")
        private IncludeAttributes attributes;

        public Include() {
            attributes = new IncludeAttributes();
        }

        public String getId() {
            return id;
        }

        public String getLocationName() {
            // Returns "" when attributes or full_path_name is missing, so callers never receive
            // null from here.
            return (attributes != null && attributes.locationName != null) ? attributes.locationName : "";
        }

        private class IncludeAttributes {
            @SerializedName("full_path_name")
            private String locationName;
        }
    }

    public class Transaction {
        @SerializedName("attributes")
        private Attribute attributes;

        /**
         * Package-private, unlike the other fields, so code in the same package can reach it
         * directly.
         */
        @SerializedName("relationships")
        Relationships relationships;

        public Transaction() {
            attributes    = new Attribute();
            relationships = new Relationships();
        }

        /**
         * Only bedroom itself is checked: a present bedroom with an unset id returns null, not "".
         */
        public String getBedroomId() {
            if (relationships.bedroom != null) {
                return relationships.bedroom.data.id;
            }
            return "";
        }

        public String getDate() {
            return attributes.date;
        }

        /**
         * Unlike getBedroomId(), there are no null checks here: location and its data must both be
         * present.
         */
        public String getLocationId() {
            return relationships.location.data.id;
        }

        public int getPrice() {
            return attributes.price;
        }

        public int getPrice_sqft() {
            return attributes.price_sqft;
        }

        /**
         * Reads the relationship under the camelCase key propertyType, unlike the snake_case keys
         * elsewhere, and has no null checks.
         */
        public String getPropertyTypeId() {
            return relationships.propertyType.data.id;
        }

        public int getSize() {
            return attributes.size;
        }

        public String getSource() {
            return attributes.source;
        }

        /**
         * int fields read as 0 when they are not set, so a price, size or price per square foot of
         * 0 cannot be told apart from a missing one.
         */
        public class Attribute {
            @SerializedName("date")
            private String date;

            @SerializedName("price")
            private int price;

            @SerializedName("price_sqft")
            private int price_sqft;

            @SerializedName("size")
            private int size;

            @SerializedName("source")
            private String source;
        }

        private class Relationships {
            @SerializedName("location")
            private RelationshipsData location;

            @SerializedName("bedroom")
            private RelationshipsData bedroom;

            @SerializedName("propertyType")
            private RelationshipsData propertyType;

            public Relationships() {
                location     = new RelationshipsData();
                bedroom      = new RelationshipsData();
                propertyType = new RelationshipsData();
            }

            /**
             * One wrapper type serves all three relationships; each one holds a data object whose
             * only field is an id.
             */
            private class RelationshipsData {
                @SerializedName("data")
                private LocationData data;

                public RelationshipsData() {
                    data = new LocationData();
                }

                private class LocationData {
                    @SerializedName("id")
                    private String id;
                }
            }
        }
    }
}
