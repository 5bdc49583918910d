/*
 * Lists the entries of the default shared preferences, followed by those of a second preferences
 * file named by the hosting activity's intent extra "AppConfigPreferenceName". Once the view
 * exists, onViewCreated calls loadPreferences, which refills preferenceEntries from both sources
 * through collectEntries and gives that list to a SharedPreferenceAdapter on the list view.
 * loadPreferences needs both the inflated view and an attached context, so it can run no earlier
 * than onViewCreated.
 */
package ae.zalbenor.common.ui.debug

import ae.zalbenor.colors.R
import ae.zalbenor.common.ui.adapter.SharedPreferenceAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment

class PreferencesDebugFragment : Fragment() {

    /**
     * Rows of key and value-as-text; the adapter is given this same list instance.
     */
    private val preferenceEntries = ArrayList<Pair<String, String>>()

    private fun loadPreferences() {
        val context = context!!

        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // If the extra is absent or is not a String, the safe cast yields null, and that null is
        // passed on as the file name.
        val intentPreferenceName = requireActivity().intent.extras?.get("AppConfigPreferenceName") as? String
        val appConfigSharedPreferences = context.getSharedPreferences(intentPreferenceName, android.content.Context.MODE_PRIVATE)

        // Clearing first stops a repeated load from appending duplicate rows; default entries
        // always come before the second file's entries.
        preferenceEntries.clear()
        preferenceEntries.addAll(collectEntries(defaultSharedPreferences))
        preferenceEntries.addAll(collectEntries(appConfigSharedPreferences))

        val preferenceListView = requireView().findViewById<ListView>(R.id.shared_preference_list_debug_view)

        preferenceListView.adapter = SharedPreferenceAdapter(context, preferenceEntries)
    }

    /**
     * Collects [SharedPreferences] entries that should be displayed.
     *
     * @param sourceSharedPreferences
     * The shared preferences source
     * @return All *string* entries that have values that are less than 1,300
     * character long. All other preferences values are converted to
     * [String] objects.
     */
    private fun collectEntries(sourceSharedPreferences: SharedPreferences): ArrayList<Pair<String, String>> {
        val preferenceEntries = ArrayList<Pair<String, String>>()
        val sortedPreferences = sourceSharedPreferences.all

        for (sortedPreferenceEntry in sortedPreferences.entries) {
            val preferenceEntryValue = sortedPreferenceEntry.value!!

            // String values of 1,300 characters or more are left out. For example, a
            // 1,299-character string is kept and a 1,300-character one is skipped. Values of other
            // types are never skipped here.
            if (preferenceEntryValue is String && preferenceEntryValue.length >= 1300) {
                continue
            }

            val preferenceEntry: Pair<String, String>

            if (preferenceEntryValue is String) {
                preferenceEntry = Pair(sortedPreferenceEntry.key, preferenceEntryValue)
            } else {
                // Values of other types, such as Int, Boolean or a string set, are shown as their
                // toString text, so true becomes "true".
                preferenceEntry = Pair(sortedPreferenceEntry.key, preferenceEntryValue.toString())
            }

            preferenceEntries.add(preferenceEntry)
        }

        return preferenceEntries
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_preferences_debug_layout, container, false)
        io.reactivex.disposables.CompositeDisposable()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadPreferences()
    }

    companion object {
        fun newInstance(): PreferencesDebugFragment {
            return PreferencesDebugFragment()
        }
    }
}
