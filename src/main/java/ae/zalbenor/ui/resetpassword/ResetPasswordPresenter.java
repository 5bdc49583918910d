/*
 * Validates an email and, if it passes, asks the broker repository to send a forgot-password
 * request, recording success or failure through getAnalyticsManager. All of it runs deferred at
 * subscription, so the view must be attached by then for the error text.
 */
package ae.zalbenor.ui.resetpassword;

import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.exception.ValidationException;
import ae.zalbenor.manager.R;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.Validator;

import io.reactivex.Completable;

public class ResetPasswordPresenter<V extends ResetPasswordMvpView> extends BasePresenter<V> implements ResetPasswordMvpPresenter<V> {

    private final BrokerRepository brokerRepository;
    private final Validator validationUtils;

    public ResetPasswordPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, Validator validationUtils, BrokerRepository brokerRepository, AppConfig appConfig, ConfigurationRepository2 configurationRepository) {
        super(trackingDispatcher, errorHandler, appConfig, configurationRepository);
        this.brokerRepository = brokerRepository;
        this.validationUtils = validationUtils;
    }

    /**
     * Only the email format is checked; the message comes from the attached view.
     */
    private void validateFields(String email) throws ValidationException {

        if (!validationUtils.isValidEmail(email)) {
            throw new ValidationException(getMvpView().getLocalizedString(R.string.invalid_email));
        }
    }

    @Override
    public Completable resetPassword(String email) {
        return Completable.defer(() -> {
           validateFields(email);
           // The tracking hooks sit on the repository call alone, so an email rejected by
           // validation fails with no trackPasswordReset call. A request that completes records
           // true, and one that fails records false.
           return brokerRepository.forgotPassword(email)
                   .doOnComplete(() -> getAnalyticsManager().trackPasswordReset(true))
                   .doOnError(throwable -> getAnalyticsManager().trackPasswordReset(false));
        });
    }
}
