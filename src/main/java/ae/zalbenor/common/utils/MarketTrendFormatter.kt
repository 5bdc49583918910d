/*
 * Turns one PriceComparison into display strings and drawable ids for a market-trend view. Each
 * text method reads a template from resources and fills it with values from the comparison. The
 * two difference values are converted to Float, rounded to Int and matched against ordered cases,
 * and a null difference falls back to the not-applicable string or the retry icon. Averages share
 * one number format, and hasAllTrendData null-checks six fields.
 */
package ae.zalbenor.common.utils

import ae.zalbenor.manager.R.string as AppStringRes
import ae.zalbenor.manager.R.drawable as DrawableRes2
import ae.zalbenor.model.AreaUnit
import ae.zalbenor.model.PriceComparison
import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class MarketTrendFormatter(
    private val resources: Resources,
    private val marketTrend: PriceComparison
) {
    /**
     * English symbols keep comma grouping and Latin digits whatever the device locale, and the
     * pattern drops fractions, so 1234.6 prints as "1,235".
     */
    private val numberFormat: NumberFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.ENGLISH))

    fun getTrendsInfo() = String.format(
        resources.getString(AppStringRes.plp_trends_info),
        marketTrend.locationName
    )

    fun getAverageSizeText(areaUnit: AreaUnit): String {
       // trim strips whitespace left at either end of the filled template.
       return String.format(
            resources.getString(AppStringRes.plp_trends_average_size),
            numberFormat.format(marketTrend.areaAverage),
            resources.getString(areaUnit.key)
        ).trim()
    }

    fun getCostChangeText(): String =
        marketTrend.priceDifference?.toFloat()?.let { priceDifference ->
            when {
                // Cases test the rounded value, so 0.4 counts as the same cost and -0.6 becomes
                // -1, shown as "1" with the less template.
                priceDifference.roundToInt() == 0 -> {
                    String.format(resources.getString(AppStringRes.plp_trends_cost_same))
                }
                priceDifference.roundToInt() > 0 -> {
                    // Only the magnitude is passed in, because the chosen template carries the
                    // direction; for example, 12.7 rounds to 13.
                    String.format(
                        resources.getString(AppStringRes.plp_trends_cost_more),
                        abs(priceDifference.roundToInt()).toString()
                    )
                }
                priceDifference.roundToInt() < 0 -> {
                    String.format(
                        resources.getString(AppStringRes.plp_trends_cost_less),
                        abs(priceDifference.roundToInt()).toString()
                    )
                }
                else -> resources.getString(AppStringRes.not_applicable)
            }
        } ?: resources.getString(AppStringRes.not_applicable)

    fun getAveragePriceText(): String {
        return String.format(
            resources.getString(AppStringRes.plp_trends_average_price),
            numberFormat.format(marketTrend.priceAverage),
            marketTrend.priceUnit
        ).trim()
    }


    fun getCostTrendIcon() =
        marketTrend.priceDifference?.toFloat()?.let { priceDifference ->
            when {
                // A higher price is the bad case: a rounded 0..10 gives the neutral icon and 11 or
                // more gives thumb down, so 10.4 stays neutral and 10.5 rounds up to 11.
                priceDifference.roundToInt() in 0..10 -> DrawableRes2.ic_mediocre
                priceDifference.roundToInt() in 11..Int.MAX_VALUE -> DrawableRes2.ic_thumb_down
                priceDifference.roundToInt() < 0 -> DrawableRes2.ic_thumb_up_copy
                else -> DrawableRes2.ic_retry_icon
            }
        } ?: DrawableRes2.ic_retry_icon

    fun getSizeChangeText(): String =
        marketTrend.areaDifference?.toFloat()?.let { areaDifference ->
            when {
                areaDifference.roundToInt() == 0 -> {
                    String.format(resources.getString(AppStringRes.plp_trends_size_same))
                }
                areaDifference.roundToInt() > 0 -> {
                    String.format(
                        resources.getString(AppStringRes.plp_trends_size_larger),
                        abs(areaDifference.roundToInt()).toString()
                    )
                }
                areaDifference.roundToInt() < 0 -> {
                    String.format(
                        resources.getString(AppStringRes.plp_trends_size_smaller),
                        abs(areaDifference.roundToInt()).toString()
                    )
                }
                else -> resources.getString(AppStringRes.not_applicable)
            }
        } ?: resources.getString(AppStringRes.not_applicable)

    fun getSizeTrendIcon() =
        marketTrend.areaDifference?.toFloat()?.let { areaDifference ->
            when {
                // This mirrors the price icon because a larger area is the good case: a positive
                // value gives thumb up and -10..0 stays neutral. For example, -10.6 rounds to -11,
                // which gives thumb down.
                areaDifference.roundToInt() in -10..0  -> DrawableRes2.ic_mediocre
                areaDifference.roundToInt() <= -11 -> DrawableRes2.ic_thumb_down
                areaDifference.roundToInt() > 0 -> DrawableRes2.ic_thumb_up_copy
                else -> DrawableRes2.ic_retry_icon
            }
        } ?: DrawableRes2.ic_retry_icon

    /**
     * Includes propertyType, which no other method here reads, and leaves out priceUnit.
     */
    fun hasAllTrendData() =
        marketTrend.locationName != null &&
                marketTrend.propertyType != null &&
                marketTrend.priceDifference != null &&
                marketTrend.areaDifference != null &&
                marketTrend.priceAverage != null &&
                marketTrend.areaAverage != null
}
