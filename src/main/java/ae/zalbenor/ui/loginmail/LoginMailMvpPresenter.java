/*
 * Operations the email login screen asks of its presenter. The activity chains login, retrieveData
 * and updataAnalytics in that order, then runs connectUserToChat.
 */
package ae.zalbenor.ui.loginmail;

import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Completable;

public interface LoginMailMvpPresenter<V extends LoginMailView> extends MvpPresenter<V> {

    void forgotPasswordClicked();

    Completable connectUserToChat();

    void onBackPressed();

    void storeLoginCredentials(String email, String password);

    String getUsername();

    Completable login(String emailAddress, String password);

    Completable retrieveData();

    Completable updataAnalytics();
}
