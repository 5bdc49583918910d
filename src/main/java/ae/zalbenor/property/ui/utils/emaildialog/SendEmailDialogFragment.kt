/*
 * Shows a full-screen dialog form for sending an email enquiry about one property and hands the
 * entered values to PropertySendMailPresenter. The property arrives as a Parcelable argument from
 * newInstance and is read back from saved state on recreation. setUp uses it to fill the summary
 * card and the message text, then prefills name, email and phone from Preferences. Pressing send
 * validates the fields in order and either shows an alert or stores the values and calls the
 * presenter. The presenter answers through SendEmailView to swap in a progress bar, then closes
 * the dialog or shows an error toast.
 */
package ae.zalbenor.property.ui.utils.emaildialog

import ae.zalbenor.R
import ae.zalbenor.common.network.di.module.GlideRequestManagers
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.library.common.prefs.Preferences
import ae.zalbenor.model.Property2 as Property
import ae.zalbenor.property.ui.container.PropertyDetailsActivity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputEditText
import dagger.android.support.AndroidSupportInjection
import java.io.Serializable
import javax.inject.Inject

class SendEmailDialogFragment : DialogFragment(), SendEmailView {

    companion object {
        /**
         * The same key is used for the arguments and the saved state, so onCreate reads the
         * property the same way in both cases.
         */
        private const val BUNDLE_KEY_PROPERTY_VIEW_MODEL = "property_bundle"

        fun newInstance(propertyViewModel: Property): SendEmailDialogFragment {
            val sendEmailDialogFragment =
                SendEmailDialogFragment()

            val arguments = Bundle()
            arguments.putParcelable(BUNDLE_KEY_PROPERTY_VIEW_MODEL, propertyViewModel)

            sendEmailDialogFragment.arguments = arguments

            return sendEmailDialogFragment
        }
    }

    /**
     * onEmailSent is called from showEmailSent, just before the dialog dismisses itself.
     */
    interface DialogListener : Serializable {
        fun onEmailSent()
    }

    @Inject
    lateinit var presenter: PropertySendMailPresenter
    /**
     * Set only through setDialogListener. It is not written to the saved state.
     */
    private var dialogListener: DialogListener? = null

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var glideUtils: GlideUtils

    /**
     * Set in onCreate. While it is null, setUp skips the summary card and the message text.
     */
    private var property: Property? = null


    /**
     * The checks run in the order name, email, phone, message, and only the first failing check
     * raises an alert. For example, a name of "  " trims to empty, so the name alert shows and the
     * email is never checked. sendEmail runs only when all four checks pass.
     */
    private fun validateAndSend() {
        var dialog: MaterialDialog? = null
        val sName = requireView().findViewById<TextInputEditText>(R.id.name)?.text.toString().trim()
        if (sName.isEmpty()) {
            dialog = createAlertDialog()
            dialog.message(R.string.send_email_dialog_error_name, null)
        } else {
            val sEmail =
                requireView().findViewById<TextInputEditText>(R.id.email)?.text.toString()
            // The email is not trimmed, so a trailing space makes the full match fail.
            if (!Patterns.EMAIL_ADDRESS.matcher(sEmail).matches()) {
                dialog = createAlertDialog()
                dialog.message(R.string.send_email_dialog_error_email, null)
            } else {
                val sPhone = requireView().findViewById<TextInputEditText>(R.id.phone)
                // Patterns.PHONE must match the whole phone text.
                if (!Patterns.PHONE.matcher(sPhone.text.toString()).matches()) {
                    dialog = createAlertDialog()
                    dialog.message(R.string.send_email_dialog_error_phone, null)
                } else {
                    val sMessage =
                        requireView().findViewById<TextInputEditText>(R.id.message)?.text.toString().trim()
                    if (sMessage.isNotEmpty()) {
                        sendEmail()
                    } else {
                        dialog = createAlertDialog()
                        dialog.message(R.string.send_email_dialog_error_name, null)
                    }
                }
            }
        }

        // dialog is still null only on the path that called sendEmail.
        if( dialog != null ) {
            dialog.positiveButton(R.string.send_email_dialog_error_ok, null, null)
            dialog.show()
        }
    }

    /**
     * The untrimmed values are saved under the same keys that setUp reads, so the next dialog
     * opens prefilled.
     */
    private fun sendEmail() {
        preferences.putString(
            "settings_email_dialog_name",
            requireView().findViewById<TextInputEditText>(R.id.name)?.text.toString()
        )
        preferences.putString(
            "settings_email_dialog_email",
            requireView().findViewById<TextInputEditText>(R.id.email)?.text.toString()
        )
        preferences.putString(
            "settings_email_dialog_phone",
            requireView().findViewById<TextInputEditText>(R.id.phone).text.toString()
        )

        // The presenter is attached in onAttach only under this same activity check, so this check
        // decides whether the lead is sent or only a toast shows.
        if(activity is PropertyDetailsActivity) {
            val name = requireView().findViewById<TextInputEditText>(R.id.name)?.text.toString()
            val email = requireView().findViewById<TextInputEditText>(R.id.email)?.text.toString()
            val phone = requireView().findViewById<TextInputEditText>(R.id.phone).text.toString()
            val message =
                requireView().findViewById<TextInputEditText>(R.id.message)?.text.toString()
            presenter.sendEmailLead(name, email, phone, message, property!!)
        } else {
            Toast.makeText(context, R.string.send_email_dialog_send_error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only the child that has focus inside the form container gives the window token. If nothing
     * has focus, the keyboard is left alone.
     */
    private fun hideKeyboard() {
        activity?.apply {
            val inputMethodManager =
                getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            requireView().findViewById<RelativeLayout>(R.id.email_dialog)
                .focusedChild?.let {
                    inputMethodManager.hideSoftInputFromWindow(
                        it.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
        }
    }

    private fun setUp(view: View) {
        property?.apply {

            // The body text, built from the property reference, is appended to what the field
            // already holds. setSelection(0) then puts the cursor at the start.
            requireView().findViewById<TextInputEditText>(R.id.message)?.text?.append(
                resources.getString(
                    R.string.property_detail_email_body,
                    this.reference
                )
            )
            requireView().findViewById<TextInputEditText>(R.id.message)?.setSelection(0)

            // The first image's thumbnail is loaded only when the list is non-empty and that
            // thumbnail is non-empty. Otherwise the image view keeps its layout default.
            if (images.isNotEmpty() && !TextUtils.isEmpty(images.first().thumbnail)) {
                GlideRequestManagers.with(this@SendEmailDialogFragment)
                    .load(images.first().thumbnail)
                    .diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
                    .dontAnimate()
                    .into(requireView().findViewById<ImageView>(R.id.property_image))
            }
            requireView().findViewById<TextView>(R.id.property_price)?.setText(priceLabel)
            requireView().findViewById<TextView>(R.id.property_info)?.setText(typeName)
            // When there is no bedroom value, the text and its icon are hidden together.
            if (!TextUtils.isEmpty(bedroomValue)) {
                requireView().findViewById<TextView>(R.id.property_beds)?.setText(bedroomValue)
            } else {
                requireView().findViewById<TextView>(R.id.property_beds)?.setVisibility(View.GONE)
                requireView().findViewById<ImageView>(R.id.property_beds_img)?.setVisibility(View.GONE)
            }

            // bathroom's key is used as a string resource id for the label.
            if (bathroom != null) {
                requireView().findViewById<TextView>(R.id.property_baths)?.setText(
                    getString(bathroom?.key!!)
                )
            } else {
                requireView().findViewById<ImageView>(R.id.property_baths_img)?.setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.property_baths)?.setVisibility(View.GONE)
            }

            // The last entry of locationTree gives the location name. An empty tree sets null
            // text.
            val location = locationTree.lastOrNull()
            requireView().findViewById<TextView>(R.id.property_location)?.setText(location?.name)
            requireView().findViewById<TextInputEditText>(R.id.name)?.requestFocus()
        }

        // The prefill runs whether or not the property is present, using the keys that sendEmail
        // writes.
        requireView().findViewById<TextInputEditText>(R.id.name)?.setText(preferences.getString("settings_email_dialog_name"))
        requireView().findViewById<TextInputEditText>(R.id.email)?.setText(preferences.getString("settings_email_dialog_email"))
        requireView().findViewById<TextInputEditText>(R.id.phone)?.setText(preferences.getString("settings_email_dialog_phone"))

        requireView().findViewById<Button>(R.id.button_send)?.setOnClickListener {
            hideKeyboard()
            validateAndSend()
        }
        requireView().findViewById<Button>(R.id.button_cancel)?.setOnClickListener {
            hideKeyboard()
            dismiss()
        }

        // A screen event is tracked each time the view is set up.
        presenter.trackScreen(activity)
    }

    private fun createAlertDialog(): MaterialDialog {
        // context!! holds only while the fragment is attached, which is the case while the form's
        // buttons can be pressed.
        return MaterialDialog(context!!, MaterialDialog.DEFAULT_BEHAVIOR)
    }

    fun setDialogListener(dialogListener: DialogListener) {
        this.dialogListener = dialogListener
    }

    //region SendEmailView

    override fun showSending() {
        // The form is hidden and cancel is blocked so the dialog stays open until the request
        // ends.
        requireView().findViewById<RelativeLayout>(R.id.email_dialog)?.setVisibility(View.GONE)
        requireView().findViewById<ProgressBar>(R.id.progress)?.setVisibility(View.VISIBLE)
        setCancelable(false)
    }

    override fun hideSending() {
        requireView().findViewById<RelativeLayout>(R.id.email_dialog)?.setVisibility(View.VISIBLE)
        requireView().findViewById<ProgressBar>(R.id.progress)?.setVisibility(View.GONE)
        setCancelable(true)
    }

    /**
     * The success path: an ok toast, the listener, then dismiss.
     */
    override fun showEmailSent() {
        Toast.makeText(context, R.string.send_email_dialog_send_ok, Toast.LENGTH_LONG).show()
        dialogListener?.onEmailSent()
        dismiss()
    }

    /**
     * The failure path: the form comes back and an error toast shows.
     */
    override fun showEmailError() {
        // The form comes back first so the user can correct it and press send again.
        hideSending()
        Toast.makeText(context, R.string.send_email_dialog_send_error, Toast.LENGTH_LONG).show()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so presenter and preferences are set before any
        // later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        if( activity is PropertyDetailsActivity ) {
            presenter.attachView(this)
        } else {
            RuntimeException("SendEmailDialog needed PropertyDetailsActivity")
        }
    }

    //endregion

    //region Fragment Lifecycles Methods Overwritted

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority over the arguments. Both are read under the same key.
        if( savedInstanceState != null ) {
            property =
                savedInstanceState.getParcelable<Parcelable>(BUNDLE_KEY_PROPERTY_VIEW_MODEL) as Property
        } else {
            property =
                arguments?.getParcelable<Parcelable>(BUNDLE_KEY_PROPERTY_VIEW_MODEL) as Property
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_send_email, container, false)
        // The title goes on the Dialog that DialogFragment creates before the view is inflated.
        dialog!!.setTitle(R.string.send_email_dialog_title)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching disposes the pending request, so no view callback runs against a destroyed
        // view.
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The property is written back so that onCreate can restore it after recreation.
        outState.putParcelable(
            BUNDLE_KEY_PROPERTY_VIEW_MODEL,
            property
        )
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The window is resized in onStart, each time it starts, to fill the screen in both
            // directions.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUp relies on requireView, which returns the view only after onCreateView has
        // returned, so it runs here.
        setUp(view)
    }

    //endregion
}
