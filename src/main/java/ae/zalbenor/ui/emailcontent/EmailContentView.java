/*
 * Marker view type for the email-content screen; it adds nothing to MvpView.
 */
package ae.zalbenor.ui.emailcontent;

import ae.zalbenor.ui.base.MvpView;

public interface EmailContentView extends MvpView {
}
