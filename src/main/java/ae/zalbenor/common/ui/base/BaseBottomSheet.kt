/*
 * Base bottom sheet that injects its dependencies, tells a hosting BaseActivity that it was
 * attached, forwards errors to that activity, and hands each created view to subclasses through
 * setUp.
 */
package ae.zalbenor.common.ui.base

import ae.zalbenor.common.utils.CrashlyticsUtils

import android.content.Context
import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class BaseBottomSheet : BottomSheetDialogFragment(), BaseView {

    @Inject
    protected lateinit var utils: CrashlyticsUtils

    private var callbacks: BaseActivity? = null


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so utils is set before any later lifecycle
        // callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Only a BaseActivity host is recorded. With any other host, callbacks stays null and
        // onError drops the message.
        if (context is BaseActivity) {
            val activity = context as BaseActivity?
            callbacks = activity
            activity!!.onFragmentAttached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // Cleared here so errors raised after detach are dropped rather than sent to the old
        // activity.
        callbacks = null
        super.onDetach()
    }

    override fun onError(message: String) {
        callbacks?.onError(message)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        setUp(rootView)
    }

    /**
     * Called from onViewCreated each time the view is created, after the superclass call.
     */
    protected abstract fun setUp(rootView: View)
}
