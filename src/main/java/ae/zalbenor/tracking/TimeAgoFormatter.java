package ae.zalbenor.tracking;

import java.util.Date;

/**
 * Buckets the time elapsed since a date into fixed interval labels.
 */
public class TimeAgoFormatter {
    /**
     * All intervals are in milliseconds. A month is 30 days and a year is 365 days.
     */
    private static final long SECOND = 1000;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long WEEK = 7 * DAY;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * Convert a date to a "time ago" interval label
     * 
     * @param date The date to format
     * @return A string representing the time elapsed since the given date
     */
    public String formatTimeAgo(Date date) {
        // A future date gives a negative difference and falls into "1hour". A null date throws
        // NullPointerException.
        long difference = System.currentTimeMillis() - date.getTime();

        // Each label is the first upper bound the difference is below. For example, 5 hours gives
        // "8hours" and 40 days gives "2months", because 40 < 61.
        if (difference < HOUR) {
            return "1hour";
        } else if (difference < 3 * HOUR) {
            return "3hours";
        } else if (difference < 8 * HOUR) {
            return "8hours";
        } else if (difference < DAY) {
            return "24hours";
        } else if (difference < 2 * DAY) {
            return "2days";
        } else if (difference < 4 * DAY) {
            return "4days";
        } else if (difference < WEEK) {
            return "1week";
        } else if (difference < 2 * WEEK) {
            return "2weeks";
        } else if (difference < MONTH) {
            return "1month";
        } else if (difference < 61 * DAY) {
            return "2months";
        } else if (difference < 182 * DAY) {
            return "6months";
        } else if (difference < YEAR) {
            return "1year";
        } else if (difference < 2 * YEAR) {
            return "2years";
        }

        return "2yearsplus";
    }
}
