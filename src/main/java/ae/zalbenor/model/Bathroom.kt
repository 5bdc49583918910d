/*
 * Bathroom counts, each with an id and a label string resource.
 */
package ae.zalbenor.model

import ae.zalbenor.manager.R.string as StringResourceIds
import androidx.annotation.StringRes

enum class Bathroom(val id: Int, @StringRes val key: Int) {
    /**
     * ONE to SEVEN use their count as id, and STUDIO is 0 with the none label. NOT_APPLICABLE
     * jumps to id 10, so for it the ordinal (9) and the id differ.
     */
    STUDIO(0, StringResourceIds.none),
    ONE(1, StringResourceIds.number_one),
    TWO(2, StringResourceIds.number_two),
    THREE(3, StringResourceIds.number_three),
    FOUR(4, StringResourceIds.number_four),
    FIVE(5, StringResourceIds.number_five),
    SIX(6, StringResourceIds.number_six),
    SEVEN(7, StringResourceIds.number_seven),
    MAX(8, StringResourceIds.bathroom_max),
    NOT_APPLICABLE(10, StringResourceIds.not_applicable);

    companion object
}
