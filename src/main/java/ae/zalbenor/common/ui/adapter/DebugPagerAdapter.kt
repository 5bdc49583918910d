/*
 * Supplies a two-page debug pager. Position 0 shows the preferences debug fragment and position 1
 * shows the notifications debug fragment, and each tab title comes from a string resource. Titles
 * and fragments are picked by separate but parallel position switches, so the two must change
 * together.
 */
package ae.zalbenor.common.ui.adapter

import ae.zalbenor.colors.R
import ae.zalbenor.common.ui.debug.NotificationsDebugFragment
import ae.zalbenor.common.ui.debug.PreferencesDebugFragment

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class DebugPagerAdapter(fm: FragmentManager, private val resources: Resources) : FragmentPagerAdapter(fm) {

	//-----------------------------------------------------------------------------------------------

	//region Properties
	private val pageCount = 2
	//endregion

	//-----------------------------------------------------------------------------------------------

	//region Adapter Methods
	override fun getCount(): Int {
		// Must match the branches in getPageTitle and getItem, because any position past them
		// throws NotImplementedError.
		return pageCount
	}

	override fun getPageTitle(position: Int): CharSequence {
		return when (position) {
			0 -> resources.getString(R.string.debug_view_tab_preferences_title)
			1 -> resources.getString(R.string.debug_view_tab_notifications_title)
			else -> throw NotImplementedError()
		}
	}

	override fun getItem(position: Int): Fragment {
		return when (position) {
			0 -> PreferencesDebugFragment.newInstance()
			1 -> NotificationsDebugFragment.newInstance()
			else -> throw NotImplementedError()
		}
	}
	//endregion
}
