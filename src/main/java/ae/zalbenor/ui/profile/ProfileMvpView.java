/*
 * Adds one callback the presenter uses to redraw the banner.
 */
package ae.zalbenor.ui.profile;

import ae.zalbenor.ui.base.MvpView;

public interface ProfileMvpView extends MvpView {
    void refreshSpecialistBanner();
}
