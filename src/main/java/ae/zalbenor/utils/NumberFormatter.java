/*
 * Shortens numbers for display by scaling them to thousands, millions, billions or trillions and
 * adding a k, m, b or t suffix; 0 becomes an empty string.
 */
package ae.zalbenor.utils;

import java.text.DecimalFormat;
import java.util.Locale;

public class NumberFormatter {

    private final DecimalFormat decimalFormat;

    public NumberFormatter(){
        decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance(Locale.US);
        decimalFormat.applyPattern("#,###.#");
    }

    public String formatCompact(double value) {
        if (value == 0) return "";

        // The cast applies before the division, so 12500 gives log10 4.09, then 4 / 3 = 1; divided
        // by 1000 it is 12.5, formatted "12.5k", which is longer than 4 characters, so the
        // decimals are cut to "12k", while 1500 stays "1.5k".
        int index = (int) StrictMath.log10(value) / 3;
        double by = Math.pow(10, index * 3);
        double x = value / by;
        String indexChar = " kmbt".charAt(index) + "";
        String format = decimalFormat.format(x) + indexChar;

        if (format.length() > 4) {
            return format.replaceAll("\\.[0-9]+", "");
        } else {
            return format;
        }
    }
}
