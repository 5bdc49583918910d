/*
 * Immutable summary of nine integer figures: low, mean and high values for three measures named
 * sqft, transaction and asked. Instances come only from the nested Builder, because the
 * constructor is private. Callers set each figure through chained with-methods and then call
 * build. The object has no setters, so its values are fixed once built.
 */
package ae.zalbenor.data.model;

public class TrendSummary {

    private final int askedHigh;
    private final int askedLow;
    private final int askedMean;
    private final int sqftHigh;
    private final int sqftLow;
    private final int sqftMean;
    private final int transactionHigh;
    private final int transactionLow;
    private final int transactionMean;

    /**
     * Parameters are grouped by measure as low, mean, high, which differs from the field
     * declaration order. Any call here must keep this positional order, or figures land silently
     * in the wrong fields because all nine are plain ints.
     */
    private TrendSummary(int sqftLow, int sqftMean, int sqftHigh, int transactionLow, int transactionMean, int transactionHigh, int askedLow, int askedMean, int askedHigh) {
        this.sqftLow = sqftLow;
        this.sqftMean = sqftMean;
        this.sqftHigh = sqftHigh;
        this.transactionLow = transactionLow;
        this.transactionMean = transactionMean;
        this.transactionHigh = transactionHigh;
        this.askedLow = askedLow;
        this.askedMean = askedMean;
        this.askedHigh = askedHigh;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getAskedHigh() {
        return askedHigh;
    }

    public int getAskedLow() {
        return askedLow;
    }

    public int getAskedMean() {
        return askedMean;
    }

    public int getSqftHigh() {
        return sqftHigh;
    }

    public int getSqftLow() {
        return sqftLow;
    }

    public int getSqftMean() {
        return sqftMean;
    }

    public int getTransactionHigh() {
        return transactionHigh;
    }

    public int getTransactionLow() {
        return transactionLow;
    }

    public int getTransactionMean() {
        return transactionMean;
    }

    /**
     * A builder is mutable and not tied to one result. Each build call snapshots its current
     * values, so one builder can produce several summaries.
     */
    public static class Builder {

        /**
         * Any figure never set stays at the int default of 0, and build does not check for this. A
         * zero here cannot be told apart from a real zero.
         */
        private int askedHigh;

        private int askedLow;

        private int askedMean;

        private int sqftHigh;

        private int sqftLow;

        private int sqftMean;

        private int transactionHigh;

        private int transactionLow;

        private int transactionMean;

        public TrendSummary build() {
            // Arguments are passed in the constructor's grouped order, not in this class's field
            // order.
            return new TrendSummary(sqftLow, sqftMean, sqftHigh, transactionLow, transactionMean, transactionHigh, askedLow, askedMean, askedHigh);
        }

        public Builder withAskedHigh(int askedHigh) {
            this.askedHigh = askedHigh;
            return this;
        }

        public Builder withAskedLow(int askedLow) {
            this.askedLow = askedLow;
            return this;
        }

        public Builder withAskedMean(int askedMean) {
            this.askedMean = askedMean;
            return this;
        }

        public Builder withSqftHigh(int sqftHigh) {
            this.sqftHigh = sqftHigh;
            return this;
        }

        public Builder withSqftLow(int sqftLow) {
            this.sqftLow = sqftLow;
            return this;
        }

        public Builder withSqftMean(int sqftMean) {
            this.sqftMean = sqftMean;
            return this;
        }

        public Builder withTransactionHigh(int transactionHigh) {
            this.transactionHigh = transactionHigh;
            return this;
        }

        public Builder withTransactionLow(int transactionLow) {
            this.transactionLow = transactionLow;
            return this;
        }

        public Builder withTransactionMean(int transactionMean) {
            this.transactionMean = transactionMean;
            return this;
        }
    }
}
