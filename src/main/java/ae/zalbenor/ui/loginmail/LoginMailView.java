/*
 * View contract that lets the presenter resolve string resources into messages.
 */
package ae.zalbenor.ui.loginmail;

import ae.zalbenor.ui.base.MvpView;

public interface LoginMailView extends MvpView {

    String getStringRes(int errorEmailCannotBeEmpty);
}
