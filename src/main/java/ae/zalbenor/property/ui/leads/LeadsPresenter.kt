/*
 * Decides which contact option the view offers for a property and carries out each one: dialing,
 * SMS, WhatsApp, an email dialog or agent chat, logging analytics events for each. setProperty
 * stores the property and starts an asynchronous check whose result shows chat, or else WhatsApp,
 * or else a message lead. The handlers read the stored property and either do nothing or show a
 * general error while it is unset or lacks the needed contact field.
 */
package ae.zalbenor.property.ui.leads

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.analytics.model.LeadType
import ae.zalbenor.manager.R.string as StringIds
import ae.zalbenor.common.repository.api.CountryRepository
import ae.zalbenor.common.repository.api.UserRepository
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.common.utils.IntentUtils
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Country
import ae.zalbenor.model.Property2 as Property
import ae.zalbenor.model.Screen
import ae.zalbenor.property.repository.PropertyRepository2 as ChatRepository

import android.content.pm.PackageManager
import android.content.res.Resources

import timber.log.Timber

class LeadsPresenter<V : LeadsView>(errorHandler: ErrorHandler,
                                    private val chatRepository: ChatRepository,
                                    private val countryRepository: CountryRepository,
                                    private val analyticsManager: ConsumerAnalyticsManager,
                                    private val crashlyticsUtils: CrashlyticsUtils,
                                    private val intentUtils: IntentUtils,
                                    private val userRepository: UserRepository) : BasePresenter<V>(errorHandler), LeadsMvpPresenter<V> {

    /**
     * Null until setProperty is called, and each handler checks it before acting.
     */
    private var property: Property? = null

    /**
     * Runs only when the property has an agent: a true result from isPropertySaved shows chat, and
     * false, null or an error fall through to the WhatsApp or message choice.
     */
    private fun checkCanShowChat() {
        property?.let {
            it.agent?.let {
                // The check is made with the agent's id, not the property's id.
                compositeDisposable.add(chatRepository.isPropertySaved(it.id)
                        .subscribe({
                            // Falls back to WhatsApp when there is no result or no view to show chat on
                            it?.let {
                                if (it) {
                                    mvpView?.showChatLead()
                                } else {
                                    checkWhatsAppAvailability()
                                }
                            } ?: checkWhatsAppAvailability()
                        }, {
                            Timber.e(it)
                            checkWhatsAppAvailability()
                        }))
            }
        }
    }

    /**
     * Shows the WhatsApp lead when canShowWhatsApp passes and the message lead otherwise. With no
     * view attached, neither is shown.
     */
    internal fun checkWhatsAppAvailability() {
        if (canShowWhatsApp()) {
            mvpView?.run {
                showWhatsAppLead()
            }
        } else {
            mvpView?.run {
                showMessageLead()
            }
        }
    }

    /**
     * Called only after a non-null property has been confirmed. A user without details is tracked
     * with an empty token and an empty id.
     */
    private fun trackClickedLeadEvent(leadType: LeadType) {
        analyticsManager.trackLeadClickedEvent(
                leadType,
                property!!,
                Screen.PROPERTY_DETAILS,
                userRepository.userDetails()?.userToken ?: "",
                userRepository.userDetails()?.userId ?: "",
                userRepository.getLoginStatus())
    }

    /**
     * Sends the same arguments as trackClickedLeadEvent, only to the unified event.
     */
    private fun trackUnifiedLeadEvent(leadType: LeadType) {
        analyticsManager.trackLeadUnifiedEvent(
                leadType,
                property!!,
                Screen.PROPERTY_DETAILS,
                userRepository.userDetails()?.userToken ?: "",
                userRepository.userDetails()?.userId ?: "",
                userRepository.getLoginStatus())
    }

    /**
     * Returns true only for a property with a WhatsApp number, a current country other than
     * MOROCCO or LEBANON, and an installed "com.whatsapp" package.
     */
    override fun canShowWhatsApp(): Boolean {
        property?.let {
            try {
                return if (it.contactDetail?.whatsApp != null &&
                        countryRepository.getCurrentCountry() != Country.MOROCCO &&
                        countryRepository.getCurrentCountry() != Country.LEBANON) {
                    // getPackageInfo throws when the package is not installed, and the catch turns
                    // that into false. A missing view gives null, which also means false.
                    val info = mvpView?.getPackageManager()?.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)
                    info != null
                } else {
                    false
                }
            } catch (e: Exception) {
                Timber.d("WhatsApp NOT installed")
                return false
            }

        } ?: run {
            return false
        }
    }

    override fun handleCallLead() {
        // The agent phone is used only when the contact detail phone is null. An empty contact
        // phone is kept and leads to showGeneralError.
        val phone = property?.contactDetail?.phone ?: property?.agent?.phone

        // On success, both clicked and unified events are logged before dialing, and then the view
        // is told that a lead was posted.
        if (!phone.isNullOrEmpty()) {
            trackClickedLeadEvent(LeadType.CALL)
            trackUnifiedLeadEvent(LeadType.CALL)

            intentUtils.dial(phone)

            mvpView?.notifyLeadPosted()
        } else {
            mvpView?.showGeneralError()
        }
    }

    override fun handleChatLead() {
        property?.let {
            it.agent?.let {
                trackClickedLeadEvent(LeadType.CHAT)
                // Chat logs only the clicked event. Without an agent, nothing happens.
                mvpView?.openAgentChat(it.id.toString(), property?.id.toString())
            }
        }
    }

    override fun handleEmailLead() {
        property?.let {
            trackClickedLeadEvent(LeadType.EMAIL)
            // Email logs only the clicked event and passes the whole property to the dialog.
            mvpView?.showSendEmailDialog(it)
        }
    }

    override fun handleMessageLead(resources: Resources) {
        // The WhatsApp number is used only when the SMS number is null. An empty SMS number is
        // kept and leads to showGeneralError.
        val sms = property?.contactDetail?.sms ?: property?.contactDetail?.whatsApp

        if (!sms.isNullOrEmpty()) {
            trackClickedLeadEvent(LeadType.SMS)
            trackUnifiedLeadEvent(LeadType.SMS)

            // The property url is formatted into the message text. A null url appears as the text
            // null.
            val body = resources.getString(StringIds.property_detail_message_body, property?.url)
            intentUtils.sendSms(sms, body)

            mvpView?.notifyLeadPosted()
        } else {
            mvpView?.showGeneralError()
        }
    }

    override fun handleWhatsAppLead() {
        val phone = property?.contactDetail?.whatsApp

        if (!phone.isNullOrEmpty()) {
            // WhatsApp is opened before the events are logged, whereas call and SMS log first.
            mvpView?.openWhatsApp(property?.url!!, phone)
            trackClickedLeadEvent(LeadType.WHATSAPP)

            trackUnifiedLeadEvent(LeadType.WHATSAPP)
        } else {
            mvpView?.showGeneralError()
        }
    }

    override fun onViewDestroy() {
        super.onDetach()
    }

    override fun setProperty(property: Property) {
        this.property = property
        // Each call replaces the property and starts another chat check for it.
        checkCanShowChat()
    }
}
