/*
 * Declares the registration presenter contract: register takes the four form values and yields the
 * created user's details or an error.
 */
package ae.zalbenor.ui.registeruser;

import ae.zalbenor.data.model.UserDetails;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Single;

public interface RegisterUserMvpPresenter<V extends RegisterUserMvpView> extends MvpPresenter<V> {

    Single<UserDetails> register(String firstName, String lastName, String email, String password);
}
