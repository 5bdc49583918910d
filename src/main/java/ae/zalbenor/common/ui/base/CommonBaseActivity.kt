package ae.zalbenor.common.ui.base

import ae.zalbenor.manager.R
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity that hosts the fragments of the shared screens: they tell it when they attach, and
 * pass it their error messages and keyboard requests.
 */
abstract class CommonBaseActivity : AppCompatActivity() {

    /** The options menu shown for the attached fragments. */
    open val menuResId: Int
        get() = R.menu.menu_empty

    /** Called by each fragment as it attaches; nothing to do by default. */
    open fun attachFragment() {
    }

    fun hideKeyboard() {
        val view: View = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    open fun onError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
