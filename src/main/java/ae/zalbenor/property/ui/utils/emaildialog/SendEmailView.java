/*
 * Callbacks a send-mail presenter uses for sending progress, success and email error; it does not
 * extend BaseView.
 */
package ae.zalbenor.property.ui.utils.emaildialog;

public interface SendEmailView {
    void showEmailError();
    void showEmailSent();
    void hideSending();
    void showSending();
}
