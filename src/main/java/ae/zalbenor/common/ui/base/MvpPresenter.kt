/*
 * Lets a presenter bind to a view of type V and later release it.
 */
package ae.zalbenor.common.ui.base

interface MvpPresenter<in V> {
    fun onAttach(view: V)

    fun onDetach()
}
