/*
 * Inflates the notifications debug layout and returns it as this fragment's view. It reads no
 * arguments and keeps no state, so newInstance gives the same result as the plain constructor.
 */
package ae.zalbenor.common.ui.debug

import ae.zalbenor.colors.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class NotificationsDebugFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        val view = inflater.inflate(R.layout.fragment_notifications_debug_layout, container, false)
        io.reactivex.disposables.CompositeDisposable()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): NotificationsDebugFragment {
            return NotificationsDebugFragment()
        }
    }
}
