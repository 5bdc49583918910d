/*
 * Counts whole days as start minus end, truncated toward zero: a start 47 hours after the end
 * gives 1, and 47 hours before it gives -1.
 */
package ae.zalbenor.utils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    public static long daysBetween(Date startDate, Date endDate) {
        long difference = startDate.getTime() - endDate.getTime();
        return TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
    }
}
