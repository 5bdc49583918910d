package ae.zalbenor.ui.splash;

import ae.zalbenor.ui.base.MvpView;

public interface SplashMvpView extends MvpView {
    void showLoading();

    void navigateToLogin();

    void showCountrySelection();

    /**
     * Leaves the splash for Home, after the chat connection attempt.
     */
    void openHome();

    void hideProgress();
}
