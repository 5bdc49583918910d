/*
 * Sends an email lead for one property through the repository and reports progress and outcome to
 * an attached SendEmailView. A view is attached first. sendEmailLead then runs the repository call
 * on the io scheduler and delivers results on the main thread, with showSending and hideSending
 * around the request. On success two analytics events record the lead before showEmailSent, and
 * every other outcome ends in showEmailError. detachView disposes the pending subscriptions and
 * drops the view.
 */
package ae.zalbenor.property.ui.utils.emaildialog

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.analytics.model.LeadType
import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.repository.api.UserRepository
import ae.zalbenor.model.Property2 as Property
import ae.zalbenor.model.Screen
import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.core.Logger

class PropertySendMailPresenter(
    private val propertyRepository: PropertyRepository,
    private val userRepository: UserRepository,
    private val analyticsManager: ConsumerAnalyticsManager
) {
    /**
     * Every callback reaches the view through a safe call, so once detachView clears this, any
     * result that still arrives is dropped.
     */
    private var view: SendEmailView? = null
    /**
     * Created lazily by the first sendEmailLead and disposed in detachView.
     */
    private var disposables : CompositeDisposable? = null

    fun detachView() {
        disposables?.dispose()
        view = null
    }

    fun attachView(view: SendEmailView) {
        this.view = view
    }

    /**
     * A null activity tracks nothing. When there are no user details, the id and token go out as
     * empty strings.
     */
    fun trackScreen(activity: FragmentActivity?) {
        activity?.apply {
            analyticsManager.trackScreenEvent(
                Screen.EMAIL_COMPOSE,
                userRepository.userDetails()?.userId ?: "",
                userRepository.userDetails()?.userToken ?: "",
                userRepository.getLoginStatus(),
                this
            )
        }
    }

    fun sendEmailLead(
        name: String,
        email: String,
        phone: String,
        message: String,
        property: Property
    ) {
        // The container is made on first use, so a presenter that never sends holds none.
        if(disposables == null) disposables = CompositeDisposable()
        disposables?.add(propertyRepository.sendEmailLead(name, email, phone, message, property.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showSending() }
            .doFinally {
                // doFinally runs once the stream ends in success or error, or is disposed, so the
                // progress state is always undone.
                view?.hideSending()
            }
            .subscribe({ response ->
                // A missing response is handled like a failed one
                response?.let {
                    // Only a true response counts as sent. In that case both analytics events fire
                    // and showEmailSent runs, which the fragment uses to close the dialog.
                    if(it) {
                        analyticsManager.trackLeadSentEvent(
                            LeadType.EMAIL,
                            name,
                            email,
                            phone,
                            message,
                            property,
                            Screen.EMAIL_COMPOSE,
                            userRepository.userDetails()?.userToken ?: "",
                            userRepository.userDetails()?.userId ?: "",
                            userRepository.getLoginStatus()
                        )
                        analyticsManager.trackLeadUnifiedEvent(
                            LeadType.EMAIL,
                            property,
                            Screen.EMAIL_COMPOSE,
                            userRepository.userDetails()?.userToken ?: "",
                            userRepository.userDetails()?.userId ?: "",
                            userRepository.getLoginStatus()
                        )
                        view?.showEmailSent()
                    } else {
                        // A false response, a null response and an error all end in
                        // showEmailError, which the fragment shows as a send error.
                        view?.showEmailError()
                    }
                } ?: view?.showEmailError()
            }, {
                // Errors are logged and then handled the same way as a false or null response.
                error->
                Logger.error(error)
                view?.showEmailError()
            }))
    }
}
