/*
 * Adds to the base view a lookup from string resource id to localized text.
 */
package ae.zalbenor.ui.registeruser;

import ae.zalbenor.ui.base.MvpView;

public interface RegisterUserMvpView extends MvpView {

    String getLocalizedString(int id);
}
