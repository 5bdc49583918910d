/*
 * Decides, field by field, which reference rows the view shows and what text they carry, then ends
 * the loading state.
 */
package ae.zalbenor.property.ui.reference

import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Property2

class ReferencePresenter<V : ReferenceView>(errorHandler: ErrorHandler) :
  BasePresenter<V>(errorHandler), ReferenceMvpPresenter<V> {

  override fun setProperty(property: Property2) {
    // A row is shown only for a non-null, non-empty string and hidden otherwise; for example, a
    // reference of "" hides the row.
    if (property.reference != null && property.reference!!.isNotEmpty()) {
      mvpView?.showReferenceNumber(property.reference!!)
    } else {
      mvpView?.hideReferenceNumber()
    }
    if (property.reraPermit != null && property.reraPermit!!.isNotEmpty()) {
      mvpView?.showTrakheesiPermit(property.reraPermit!!)
    } else {
      mvpView?.hideTrakheesiPermit()
    }

    // A null agent or licenceNo calls neither method, so the row keeps the visibility the layout
    // gave it.
    property.agent?.licenceNo?.let {
      if (it.isNotEmpty()) {
        mvpView?.showAgentBrn(it)
      } else {
        mvpView?.hideAgentBrn()
      }
    }

    property.broker?.orn?.let {
      if (it.isNotEmpty()) {
        mvpView?.showBrokerOrn(it)
      } else {
        mvpView?.hideBrokerOrn()
      }
    }

    // The listing date row is always hidden.
    mvpView?.hideListedDate()

    mvpView?.hideReferenceLoading()?: mvpView?.showReferenceLoading()
  }

}
