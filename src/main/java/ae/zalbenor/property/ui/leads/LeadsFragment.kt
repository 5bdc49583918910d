/*
 * Shows a property's contact options behind a shimmer placeholder and lets the injected presenter
 * decide which of them appear. setUp starts the shimmer, passes any property from the arguments to
 * the presenter and binds the message, email, call and WhatsApp buttons to presenter handlers. The
 * presenter answers with showChatLead, showMessageLead or showWhatsAppLead, and each of these ends
 * the shimmer through showLeadButtons. The presenter is attached in onCreateView and released in
 * onDestroyView, and posted leads reach the host through the optional PostLeadClickListener.
 */
package ae.zalbenor.property.ui.leads

import ae.zalbenor.R
import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.config.tracking.ChatLauncher
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.model.Property2
import ae.zalbenor.property.ui.utils.emaildialog.SendEmailDialogFragment
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_plp_leads.*
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.UUID
import javax.inject.Inject

class LeadsFragment : BaseFragment(), LeadsView, ModelCallback {

    @Inject
    lateinit var presenter: LeadsMvpPresenter<LeadsView>

    @Inject
    lateinit var chatNavigationManager: ChatLauncher

    /**
     * Set by the host through setPostLeadClickListener; while it is null, notifyLeadPosted does
     * nothing.
     */
    private var postLeadClickListener: PostLeadClickListener? = null

    interface PostLeadClickListener {
        fun onPostLeadClick()
    }

    override fun notifyLeadPosted() {
        postLeadClickListener?.onPostLeadClick()
    }

    override fun showChatLead() {
        showLeadButtons()
        // The chat handler is bound here rather than in setUp, so the chat button only gets a
        // handler once the presenter picks the chat state.
        leads_chat?.setOnClickListener { presenter.handleChatLead() }
        leads_chat?.visibility = View.VISIBLE
        message_new_banner?.visibility = View.VISIBLE
        leads_message?.visibility = View.GONE
        leads_whatsapp?.visibility = View.GONE
    }

    override fun showMessageLead() {
        showLeadButtons()
        message_new_banner?.visibility = View.GONE
        leads_chat?.visibility = View.GONE
        leads_whatsapp?.visibility = View.GONE
        leads_message?.visibility = View.VISIBLE
    }

    override fun showGeneralError() {
        view?.let { Snackbar.make(it, R.string.general_error, Snackbar.LENGTH_SHORT).show() }
    }

    override fun openAgentChat(agentId: String, propertyId: String) {
        activity?.let { ChannelType.AGENT_CONSUMER.run {
            chatNavigationManager.launchChannelWithTitle(agentId, propertyId, this, it as AppCompatActivity)
        } }
    }

    override fun showSendEmailDialog(property: Property2) {
        val sendEmailDialogFragment = SendEmailDialogFragment.newInstance(property)
        sendEmailDialogFragment.show(activity?.supportFragmentManager!!, null)
        // A sent email counts as a posted lead and is forwarded to the host listener.
        sendEmailDialogFragment.setDialogListener(object : SendEmailDialogFragment.DialogListener {
            override fun onEmailSent() {
                this@LeadsFragment.notifyLeadPosted()
            }
        })
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    override fun getPackageManager(): PackageManager? = activity?.packageManager

    override fun openWhatsApp(url: String, number: String) {
        val whatsapp_message = getString(R.string.contact_whatsapp_message_label)
        val message = "$whatsapp_message\n$url"

        try {
            val sendIntent = Intent("android.intent.action.VIEW")
            val packageName = "com.whatsapp"
            sendIntent.setPackage(packageName)
            val uri = Uri.parse(url)
            val uriBuilder = uri.buildUpon()
            // A random UUID is appended as the wa_id query parameter, so the link in the message
            // differs on every call; a URL with no query ends with ?wa_id= followed by the UUID.
            val randomUUID = UUID.randomUUID()
            uriBuilder.appendQueryParameter("wa_id", randomUUID.toString())
            val encodedMessage = "$whatsapp_message\n${uriBuilder.build()}"
            // The label, a newline and the tagged URL are encoded as one string so they fit in the
            // text query parameter; the newline becomes %0A.
            val encodedMessageString = URLEncoder.encode(encodedMessage, "UTF-8")
            // %1$s takes the phone number as given and %2$s takes the already encoded text.
            val formattedUrl = String.format(
                "https://api.whatsapp.com/send?phone=%1\$s&text=%2\$s",
                number,
                encodedMessageString
            )
            sendIntent.data = Uri.parse(formattedUrl)
            startActivity(sendIntent)
        } catch (e: UnsupportedEncodingException) {
            // This branch runs only if UTF-8 encoding is reported as unsupported. It sends the
            // untagged message as sms_body to a smsto: intent limited to the WhatsApp package.
            e.printStackTrace()
            // Fall back to an SMS-style intent handled by WhatsApp
            val sendIntent = Intent("android.intent.action.SENDTO", Uri.fromParts("smsto", number, null))
            sendIntent.setPackage("com.whatsapp")
            sendIntent.putExtra("sms_body", message)
            sendIntent.putExtra("chat", true)
            startActivity(sendIntent)
        }
    }

    override fun showWhatsAppLead() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and the
            // catch then shows the message option instead.
            activity!!.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)
            timber.log.Timber.d("WhatsApp installed")
            showLeadButtons()
            leads_whatsapp?.visibility = View.VISIBLE
            leads_chat?.visibility = View.GONE
            leads_message?.visibility = View.GONE
            message_new_banner?.visibility = View.GONE
        } catch (e: PackageManager.NameNotFoundException) {
            timber.log.Timber.d("WhatsApp NOT installed -> show sms lead")
            showMessageLead()
        }
    }

    override fun onModel(property: Property2) {
        presenter.setProperty(property)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_plp_leads, container, false)
        presenter.onAttach(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with onAttach in onCreateView, so the presenter is attached and released once for
        // each view the fragment creates.
        presenter.onViewDestroy()
    }

    override fun setUp(view: View) {
        showShimmerLoading()
        val extraPLPProperty: Property2? =
            arguments?.getParcelable("EXTRA_PLP_PROPERTY")
        // Without this argument, the presenter gets its property later through onModel.
        extraPLPProperty?.run { presenter.setProperty(this) }

        leads_message?.setOnClickListener { presenter.handleMessageLead(resources) }
        leads_email?.setOnClickListener { presenter.handleEmailLead() }
        leads_call?.setOnClickListener { presenter.handleCallLead() }
        leads_whatsapp?.setOnClickListener { presenter.handleWhatsAppLead() }
    }

    /** Ends the shimmer once the presenter has picked a state: email and call are always offered. */
    private fun showLeadButtons() {
        shimmer_plp_leads?.stopShimmer()
        shimmer_plp_leads?.visibility = View.GONE
        leads_email?.visibility = View.VISIBLE
        leads_call?.visibility = View.VISIBLE
    }

    /**
     * Hides the message, email, call and WhatsApp buttons and starts the shimmer. The chat button
     * and the new-message banner are left as they are.
     */
    fun showShimmerLoading() {
        leads_message?.visibility = View.GONE
        leads_email?.visibility = View.GONE
        leads_call?.visibility = View.GONE
        leads_whatsapp?.visibility = View.GONE
        shimmer_plp_leads?.startShimmer()
        shimmer_plp_leads?.visibility = View.VISIBLE
    }

    companion object {
        fun newInstance(): LeadsFragment {
            val fragment = LeadsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores the property under the key that setUp reads back. The no-argument version leaves
         * the bundle empty, so the property must then come through onModel.
         */
        fun newInstance(property: Property2): LeadsFragment {
            val fragment = LeadsFragment()
            val b = Bundle()
            b.putParcelable("EXTRA_PLP_PROPERTY", property)
            fragment.arguments = b
            return fragment
        }
    }

    fun setPostLeadClickListener(postLeadClickListener: PostLeadClickListener) {
        this.postLeadClickListener = postLeadClickListener
    }
}
