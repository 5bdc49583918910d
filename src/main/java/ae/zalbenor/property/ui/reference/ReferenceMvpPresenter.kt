/*
 * Extends MvpPresenter with setProperty, the single entry point that passes a Property2 in.
 */
package ae.zalbenor.property.ui.reference

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Property2

interface ReferenceMvpPresenter<V : ReferenceView> : MvpPresenter<V> {
  fun setProperty(property: Property2)
}
