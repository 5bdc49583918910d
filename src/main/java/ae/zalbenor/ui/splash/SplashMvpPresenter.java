/*
 * Presenter operations for the splash screen: the launch intent, the stored country, the country
 * choice, version-dialog dismissal and the chat user connection.
 */
package ae.zalbenor.ui.splash;

import ae.zalbenor.data.model.Country;
import ae.zalbenor.ui.base.MvpPresenter;

import android.content.Intent;

public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {

    void onIntent(Intent intent);

    Country getCurrentCountry();

    void initAppWithCountry(Country country);

    void onVersionDialogDismissed();

    void connectChatUser();
}
