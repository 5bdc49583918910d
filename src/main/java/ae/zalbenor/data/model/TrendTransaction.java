/*
 * Immutable record of one property transaction for trend data: date, source, price, price per
 * square foot, size, location, property type, bedroom and a total count. As with the other model
 * builders, the constructor is private, so values are collected in the nested Builder and fixed by
 * build. The object has no setters. The Date reference is stored and returned as given rather than
 * copied, so a caller that changes the Date object also changes what getDate returns.
 */
package ae.zalbenor.data.model;

import java.util.Date;

public class TrendTransaction {

    private final Bedroom bedroom;
    private final Date date;
    private final String location;
    private final int price;
    private final int priceInSqft;
    private final PropertyType propertyType;
    private final int size;
    private final String source;
    private final int totalTransactions;

    /**
     * The parameter order does not follow the field order. Date, source and the three ints come
     * first. A call that swaps price, priceInSqft and size still compiles, because all three are
     * ints.
     */
    private TrendTransaction(Date date, String source, int price, int priceInSqft, int size, String location, PropertyType propertyType, Bedroom bedroom, int totalTransactions) {
        this.date = date;
        this.source = source;
        this.price = price;
        this.priceInSqft = priceInSqft;
        this.size = size;
        this.location = location;
        this.propertyType = propertyType;
        this.bedroom = bedroom;
        this.totalTransactions = totalTransactions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Bedroom getBedroom() {
        return bedroom;
    }

    public Date getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceInSqft() {
        return priceInSqft;
    }

    public PropertyType getPropertyType() {
        return propertyType;
    }

    public int getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public int getTotalTransactions() {
        return totalTransactions;
    }

    /**
     * Fields left unset reach the object as defaults: null for bedroom, date, location,
     * propertyType and source, and 0 for the ints. Nothing in build rejects these.
     */
    public static class Builder {

        private Bedroom bedroom;

        private Date date;

        private String location;

        private int price;

        private int priceInSqft;

        private PropertyType propertyType;

        private int size;

        private String source;

        private int totalTransactions;

        public TrendTransaction build() {
            // Arguments must follow the constructor's order, not the order of the fields above.
            return new TrendTransaction(date, source, price, priceInSqft, size, location, propertyType, bedroom, totalTransactions);
        }

        public Builder withBedroom(Bedroom bedroom) {
            this.bedroom = bedroom;
            return this;
        }

        public Builder withDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder withLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder withPrice(int price) {
            this.price = price;
            return this;
        }

        public Builder withPriceInSqft(int priceInSqft) {
            this.priceInSqft = priceInSqft;
            return this;
        }

        public Builder withPropertyType(PropertyType propertyType) {
            this.propertyType = propertyType;
            return this;
        }

        public Builder withSize(int size) {
            this.size = size;
            return this;
        }

        public Builder withSource(String source) {
            this.source = source;
            return this;
        }

        public Builder withTotalTransactions(int totalTransactions) {
            this.totalTransactions = totalTransactions;
            return this;
        }
    }
}
