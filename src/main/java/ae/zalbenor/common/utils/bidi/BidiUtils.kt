/*
 * String helpers: one returns its receiver as it is, and the other wraps a value in Unicode
 * direction marks chosen by a view's layout direction.
 */
package ae.zalbenor.common.utils.bidi

import android.text.BidiFormatter
import android.view.View

// Currently returns the string unchanged.
fun String.removeSensitiveValues(values: List<String>): String {
  return this
}

// Utility Functions
fun String.Companion.unicodeWrap(view: View, value: String) : String =
  BidiFormatter.getInstance(
    view.context.resources.configuration.layoutDirection
      == View.LAYOUT_DIRECTION_RTL).unicodeWrap(value)
