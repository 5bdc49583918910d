/*
 * Collects price trend points in two maps keyed by date, one for transactions and one for asking
 * prices. Each point holds a value and a percentage.
 */
package ae.zalbenor.data.model;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TrendPrices {
    private final Map<Date, Content> transactions = new HashMap<>();
    private final Map<Date, Content> asked = new HashMap<>();

    /**
     * Adding a second point for the same date replaces the first, as HashMap.put does.
     */
    public void addAsked(Date date, Integer value, Integer percentage) {
        asked.put(date, new Content(value, percentage));
    }

    public void addTransaction(Date date, Integer value, Integer percentage) {
        transactions.put(date, new Content(value, percentage));
    }

    /**
     * Returns the live map rather than a copy. HashMap keeps no date order, so a caller that needs
     * dates in order must sort the keys.
     */
    public Map<Date, Content> getAsked() {
        return asked;
    }

    public Map<Date, Content> getTransactions() {
        return transactions;
    }

    /**
     * This is an inner class, not a static one, so each Content keeps a reference to the
     * TrendPrices that created it.
     */
    public class Content {
        private final Integer value;
        private final Integer percentage;

        Content(Integer value, Integer percentage) {
            this.value = value;
            this.percentage = percentage;
        }

        public Integer getPercentage() {
            return percentage;
        }

        public Integer getValue() {
            return value;
        }
    }
}
