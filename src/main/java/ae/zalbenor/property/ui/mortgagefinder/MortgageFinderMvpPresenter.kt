/*
 * Declares the mortgage finder presenter contract: take a property, decide on or pause the dialog,
 * build the finder link, count cancels, and track clicks and impressions.
 */
package ae.zalbenor.property.ui.mortgagefinder

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Property2 as Property

interface MortgageFinderMvpPresenter<V : MortgageFinderView> : MvpPresenter<V> {

    fun setProperty(property: Property)

    fun checkCanShowMortgageDialog()

    fun trackMortgageButtonClicked()

    fun getMortgageFinderUri(isPopup: Boolean): String?

    fun incrementCancelCounterMortgageFinder()

    fun pauseMortgageFinderDialog()

    fun trackMortgageImpression()
}
