/*
 * Checks the four registration inputs and, if all pass, asks the user repository to register them.
 * Both steps run inside a deferred Single, so nothing happens until the caller subscribes.
 * Validation messages come from the attached view's localized strings, so the view must be
 * attached when the Single is subscribed.
 */
package ae.zalbenor.ui.registeruser;

import ae.zalbenor.data.model.UserDetails;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.UserRepository2;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.exception.ValidationException;
import ae.zalbenor.manager.R;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.Validator;

import io.reactivex.Single;

public class RegisterUserPresenter<V extends RegisterUserMvpView> extends BasePresenter<V> implements RegisterUserMvpPresenter<V> {

    private final UserRepository2 userRepository;
    private final Validator validationUtils;

    public RegisterUserPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, UserRepository2 userRepository, Validator validationUtils, AppConfig appConfig, ConfigurationRepository2 configurationRepository) {
        super(trackingDispatcher, errorHandler, appConfig, configurationRepository);
        this.userRepository = userRepository;
        this.validationUtils = validationUtils;
    }

    /**
     * Checks run in the order first name, last name, email, password, and the first failure wins:
     * with an empty first name and a bad email, only missing_firstname is reported. Names are
     * checked only for being empty, so a name made of spaces passes.
     */
    private void validatefields(String firstname, String lastname, String email, String password) throws ValidationException {
        if (firstname.isEmpty()) {
            throw new ValidationException(getMvpView().getLocalizedString(R.string.missing_firstname));
        }

        if (lastname.isEmpty()) {
            throw new ValidationException(getMvpView().getLocalizedString(R.string.missing_lastname));
        }

        if(!validationUtils.isValidEmail(email)){
            throw new ValidationException(getMvpView().getLocalizedString(R.string.invalid_email));
        }

        if(!validationUtils.isValidPassword(password)){
            throw new ValidationException(getMvpView().getLocalizedString(R.string.error_register_password));
        }
    }

    @Override
    public Single<UserDetails> register(String firstname, String lastname, String email, String password) {
        // Deferring runs validation at subscription rather than at call time. A
        // ValidationException therefore reaches the subscriber's error callback instead of being
        // thrown into the click handler, and the repository is never called.
        return Single.defer(() -> {
            validatefields(firstname, lastname, email, password);
            return userRepository.registerUser(firstname, lastname, email, password);
        });
    }
}
