/*
 * Robolectric tests that pin the output of the app's number, count, area, date, market-trend,
 * phone-number and validation helpers to exact expected strings, drawable ids or booleans. Each
 * test builds its helper directly, feeds it inputs on either side of a cut-off, and compares the
 * result. Helpers that need resources take them from the Robolectric application context, so the
 * English texts expected here come from the app's default resources.
 */
package ae.zalbenor.utils

import ae.zalbenor.common.ui.utils.CountFormatter
import ae.zalbenor.common.utils.AreaFormatter
import ae.zalbenor.common.utils.MarketTrendFormatter
import ae.zalbenor.data.model.Country
import ae.zalbenor.manager.R
import ae.zalbenor.model.AreaUnit
import ae.zalbenor.model.PriceComparison
import android.content.Context
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormattingRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun compactNumbersTakeASuffixAndDropTheFractionPastFourCharacters() {
        val formatter = NumberFormatter()
        assertEquals("", formatter.formatCompact(0.0))
        assertEquals("999 ", formatter.formatCompact(999.0))
        // 1500 scales to 1.5 with a k suffix. For 12345, the scaled 12.345 with a fraction would
        // run past four characters, so only 12k is expected.
        assertEquals("1.5k", formatter.formatCompact(1500.0))
        assertEquals("12k", formatter.formatCompact(12345.0))
        assertEquals("2.5m", formatter.formatCompact(2_500_000.0))
    }

    @Test
    fun countsArePlainThenGroupedThenScaled() {
        val formatter = CountFormatter(context)
        assertEquals("999", formatter.formatCount(999, 10_000))
        // The expected grouped text is built with String.format in the JVM's default locale, so
        // this assertion holds whatever grouping separator that locale uses.
        assertEquals(String.format("%,d", 5000L), formatter.formatCount(5000, 10_000))
        assertEquals("1.5M", formatter.formatCount(1_500_000, 10_000))
    }

    @Test
    fun areasConvertBetweenUnitsWithTheUnitName() {
        val formatter = AreaFormatter()
        // The expected figures match a conversion from the other unit: 1000 square feet is about
        // 92.9 sqm, shown as 93, and 100 sqm is about 1076.4 sqft, shown as 1,076 with grouping.
        assertEquals("93 sqm", formatter.formatArea(context.resources, 1000, AreaUnit.SQM))
        assertEquals("1,076 sqft", formatter.formatArea(context.resources, 100, AreaUnit.SQFT))
    }

    @Test
    fun daysBetweenIsPositiveWhenTheStartIsLaterAndTruncates() {
        val day = 24L * 3600 * 1000
        // Two and a half days later minus the epoch truncates to 2. Going the other way, 0 minus
        // one day and 1 ms truncates toward zero to -1, not -2.
        assertEquals(2, DateUtils.daysBetween(Date(2 * day + day / 2), Date(0)))
        assertEquals(-1, DateUtils.daysBetween(Date(0), Date(day + 1)))
    }

    @Test
    fun marketTrendTextsRoundTheDifferenceAndPickTheIcon() {
        fun trend(price: Float?, area: Float?) = MarketTrendFormatter(context.resources,
            PriceComparison(locationName = "Marina", priceDifference = price, areaDifference = area))

        // The difference is rounded before it is worded: 0.4 rounds to 0 and gives the "about the
        // same" text, 0.6 rounds to 1%, and -12.2 rounds to 12% with the word "less".
        assertEquals("Costs about the same as similar properties", trend(0.4f, 0f).getCostChangeText())
        assertEquals("Costs 1% more than similar properties", trend(0.6f, 0f).getCostChangeText())
        assertEquals("Costs 12% less than similar properties", trend(-12.2f, 0f).getCostChangeText())
        assertEquals("N/A", trend(null, 0f).getCostChangeText())
        assertEquals("8% smaller than similar properties", trend(0f, -8f).getSizeChangeText())

        // 10% more keeps the middle icon and 11% turns it to thumbs down. For size, -11% also
        // gives thumbs down, and a null difference gives the retry icon.
        assertEquals(R.drawable.ic_mediocre, trend(10f, 0f).getCostTrendIcon())
        assertEquals(R.drawable.ic_thumb_down, trend(11f, 0f).getCostTrendIcon())
        assertEquals(R.drawable.ic_thumb_up_copy, trend(-1f, 0f).getCostTrendIcon())
        assertEquals(R.drawable.ic_thumb_down, trend(0f, -11f).getSizeTrendIcon())
        assertEquals(R.drawable.ic_retry_icon, trend(0f, null).getSizeTrendIcon())
        assertFalse(trend(1f, 1f).hasAllTrendData())
        assertEquals("Market trends in Marina", trend(1f, 1f).getTrendsInfo())
    }

    @Test
    fun aLocalNumberTakesTheDialingCodeOfItsCountry() {
        val formatter = PhoneNumberFormatter()
        // One formatter is reused and its country is reset before each call. Each case expects the
        // local number's leading 0 to be replaced by that country's dialing code.
        fun local(country: Country, number: String) = formatter.apply { setCountry(country) }.toInternationalFormat(number)
        assertEquals("+201001234567", local(Country.EGYPT, "01001234567"))
        assertEquals("+97455123456", local(Country.QATAR, "055123456"))
        assertEquals("+966501234567", local(Country.SAUDIA, "0501234567"))
    }

    @Test
    fun emailsAndPasswordsAreValidated() {
        val validator = Validator()
        assertTrue(validator.isValidEmail("broker@agency.example"))
        assertFalse(validator.isValidEmail("broker@"))
        assertFalse(validator.isValidEmail(null))
        // Next to this valid password, the rejected ones differ as follows: one has a single
        // digit, one contains spaces, and one has only four characters.
        assertTrue(validator.isValidPassword("abc1d2"))
        assertFalse(validator.isValidPassword("abcde1"))
        assertFalse(validator.isValidPassword("ab 1 2 3"))
        assertFalse(validator.isValidPassword("a1b2"))
    }
}
