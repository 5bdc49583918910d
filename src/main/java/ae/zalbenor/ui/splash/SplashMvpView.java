package ae.zalbenor.ui.splash;

import ae.zalbenor.ui.base.MvpView;

public interface SplashMvpView extends MvpView {
    void showLoading();

    void navigateToLogin();

    void showCountrySelection();

    /**
     * Ends the loading state started by showLoading, after the chat connection attempt.
     */
    void hideLoading();

    void hideProgress();
}
