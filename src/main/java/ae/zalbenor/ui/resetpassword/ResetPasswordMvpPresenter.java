/*
 * Declares resetPassword, which takes an email and either completes or emits an error.
 */
package ae.zalbenor.ui.resetpassword;

import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Completable;

public interface ResetPasswordMvpPresenter<V extends ResetPasswordMvpView> extends MvpPresenter<V> {

    Completable resetPassword(String email);
}
