/*
 * Draws the list's last row pinned to the bottom of a RecyclerView whose items all fit on screen,
 * and then shows the placeholder and anchor views; otherwise it hides them and restores the row.
 * Clicks on the anchor, or on the placeholder when there is no anchor, go to onLinkClick.
 */
package ae.zalbenor.chat.ui.utils.delegate

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PlaceholderDecoration(
    private var placeholderView: View,
    private val listener: ChannelBetaViewDelegate.BetaListener,
    private var anchorView: View?
) : RecyclerView.ItemDecoration() {

    init {
        val view = anchorView ?: placeholderView
        view.setOnClickListener {
            listener.onLinkClick()
        }
    }

    // When the whole list fits on screen, the last item is drawn pinned to the bottom and the placeholder is shown
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val lastItemPosition = adapter.itemCount - 1
        // This needs a LinearLayoutManager, since any other layout manager throws here.
        val lastVisibleItemPosition =
            (parent.layoutManager as LinearLayoutManager).findLastVisibleItemPosition().let { first ->
                (parent.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition().takeIf { it != first } ?: first
            }
        val firstVisibleItemPosition =
            (parent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

        // The child index matches the adapter position only when position 0 is the first child,
        // which the check below requires.
        val view = parent.getChildAt(lastItemPosition)
        if (firstVisibleItemPosition == 0 && lastVisibleItemPosition == lastItemPosition && view != null) {
            val leftMargin = (view.layoutParams as RecyclerView.LayoutParams).leftMargin
            // This bottom-aligns the row: a 1000px list with a 120px row draws it at y 880.
            val y = parent.height - view.height
            c.save()
            c.translate(leftMargin.toFloat(), y.toFloat())
            view.draw(c)
            c.restore()
            // Hiding the real child leaves only this canvas copy on screen, and the else branch
            // shows it again.
            view.visibility = View.GONE

            placeholderView.visibility = View.VISIBLE
            anchorView?.visibility = View.VISIBLE
            placeholderView.alpha = 0f
        } else {
            placeholderView.visibility = View.GONE
            anchorView?.visibility = View.GONE
            view?.visibility = View.VISIBLE
        }
    }
}
