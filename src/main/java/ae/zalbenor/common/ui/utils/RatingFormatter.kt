/*
 * Produces display text and a colour resource for a rating. The value is rounded to one decimal to
 * choose a colour band, while the text is formatted from the original value.
 */
package ae.zalbenor.common.ui.utils

import ae.zalbenor.manager.R.color as ColorResources
import logging.core.Logger
import java.text.DecimalFormat

class RatingFormatter() {

    fun formatRating(f: Float): RatingResult {
        var colorId: Int
        var rating = f

        try {
            val df = DecimalFormat("#.#")
            // Rounding first keeps values such as 4.04 (rounded to 4.0, very good) out of the gaps
            // between bands. If parsing fails, the unrounded value is used.
            rating = df.parse(df.format(f)).toFloat()
        } catch (e: Exception) {
            Logger.reportThrowable(e)
        }

        when {
            // Bands are checked against the rounded value; anything outside 0 to 5, and NaN, falls
            // through to black.
            rating >= 4.1f &&
                    rating <= 5.0f -> colorId = ColorResources.rating_excellent
            rating >= 3.1f &&
                    rating <= 4.0f -> colorId = ColorResources.rating_very_good
            rating >= 2.1f &&
                    rating <= 3.0f -> colorId = ColorResources.rating_acceptable
            rating >= 1.1f &&
                    rating <= 2.0f -> colorId = ColorResources.rating_poor
            rating >= 0.0f &&
                    rating <= 1.0f -> colorId = ColorResources.rating_very_poor
            else -> colorId = ColorResources.black
        }
        // %.1f uses the unrounded input in the default locale, so 3.96 shows 4.0 with the very
        // good colour.
        return RatingResult(String.format("%.1f", f), colorId)
    }

    class RatingResult(val rating: String, val color: Int) {
    }
}
