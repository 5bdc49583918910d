package ae.zalbenor.ui.base;

import android.content.res.Resources;

/**
 * The very basic interface of an MVP view.
 */
public interface MvpView {

    void onError(String message);

    /**
     * BaseFragment turns known exception types into a localized message and passes it to
     * onError(String).
     */
    void onError(Throwable throwable);

    void onVersionDialogClosed();

    /**
     * Provides the view's resources.
     *
     * @return Resource object.
     */
    Resources provideResources();

    void showVersionDialog(String title, String content, boolean shouldCloseApp);

}
