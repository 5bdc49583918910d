/*
 * Declares the presenter contract that the leads fragment drives: one handler for each contact
 * button, a setter for the property, and a release call when the view is destroyed.
 */
package ae.zalbenor.property.ui.leads

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Property2
import android.content.res.Resources

interface LeadsMvpPresenter<V : LeadsView> : MvpPresenter<V> {

    fun canShowWhatsApp(): Boolean

    fun handleCallLead()

    fun handleChatLead()

    fun handleEmailLead()

    fun handleMessageLead(resources: Resources)

    fun handleWhatsAppLead()

    // View lifecycle
    fun onViewDestroy()

    fun setProperty(property: Property2)
}
