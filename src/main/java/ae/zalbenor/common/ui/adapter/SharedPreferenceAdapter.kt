/*
 * Lists key/value string pairs in a BaseAdapter and copies a row's value to the clipboard when the
 * row is tapped. getView recycles rows through a ViewHolder kept in the view's tag, stores the row
 * position in that holder, and sets the adapter itself as the click listener. onClick then reads
 * the position back to find which pair to copy.
 */
package ae.zalbenor.common.ui.adapter

import ae.zalbenor.colors.R

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast

class SharedPreferenceAdapter internal constructor(context: Context,
                                                   private val dataSource: ArrayList<Pair<String, String>>) : BaseAdapter(), View.OnClickListener {

	//-----------------------------------------------------------------------------------------------

	//region Properties
	private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
	//endregion

	//-----------------------------------------------------------------------------------------------

	//region Adapter Overriding
	override fun getCount(): Int {
		return dataSource.size
	}

	override fun getItem(position: Int): Any {
		return dataSource[position]
	}

	override fun getItemId(position: Int): Long {
		// Row ids are just positions, so an id does not stay with its pair if the list changes.
		return position.toLong()
	}

	@Suppress("UNCHECKED_CAST")
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val (first, second) = this.getItem(position) as Pair<String, String>
		val retval: View
		val holder: ViewHolder
		// Only a fresh row pays for inflation and findViewById. A recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			retval = inflater.inflate(R.layout.list_item_fragment_preferences_debug, parent, false)
			holder = ViewHolder()
			holder.key = retval.findViewById<View>(R.id.item_debug_row_key) as TextView
			holder.value = retval.findViewById<View>(R.id.item_debug_row_value) as TextView
			holder.container = retval.findViewById<View>(R.id.item_debug_row) as ViewGroup
			retval.tag = holder
		} else {
			retval = convertView
			holder = convertView.tag as ViewHolder
		}
		// Set on every bind, because a recycled holder still carries the position of the row it
		// last showed.
		holder.position = position

		holder.key.text = first
		holder.value.text = second
		holder.container.setOnClickListener(this)
		return retval
	}
	//endregion

	//-----------------------------------------------------------------------------------------------

	//region Listener Overriding
	@Suppress("UNCHECKED_CAST")
	override fun onClick(view: View?) {
		// Expects the clicked view's tag to be the ViewHolder from getView. The position stored
		// there selects which pair's value gets copied.
		val holder = view?.tag as ViewHolder
		val (_, value) = this.getItem(holder.position) as Pair<String, String>

		when (view!!.id) {
			R.id.item_debug_row -> {
				val prefsViewCopyLabel = "Shared Preference"
				val prefsViewCopyMessage = "Copied to Clipboard"
				val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

				// Puts the value on the clipboard as plain text under a fixed label, then shows a
				// short toast.
				clipboard.setPrimaryClip(ClipData.newPlainText(prefsViewCopyLabel, value))
				clipboard.text = value
				Toast.makeText(view.context, prefsViewCopyMessage, Toast.LENGTH_SHORT).show()
			}
		}
	}
	//endregion

	//-----------------------------------------------------------------------------------------------

	//region ViewHolder
	private class ViewHolder {

		//-----------------------------------------------------------------------------------------------

		//region Properties
		var position: Int = 0
		/**
		 * These lateinit fields are assigned only in the inflation branch of getView. Reading them
		 * on a holder created any other way throws.
		 */
		lateinit var key: TextView
		lateinit var value: TextView
		lateinit var container: ViewGroup
		//endregion

		//-----------------------------------------------------------------------------------------------
	}
	//endregion
}
