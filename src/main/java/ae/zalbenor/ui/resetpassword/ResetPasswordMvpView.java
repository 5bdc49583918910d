/*
 * Adds to the base view a lookup of localized text by string resource id.
 */
package ae.zalbenor.ui.resetpassword;

import ae.zalbenor.ui.base.MvpView;

public interface ResetPasswordMvpView extends MvpView {

    String getLocalizedString(int id);
}
