/*
 * Declares what the email-content screen needs from its presenter: setting the lead, reading its
 * fields as display strings, building the reply subject and message, and tracking the reply tap.
 */
package ae.zalbenor.ui.emailcontent;

import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.ui.base.MvpPresenter;

public interface EmailContentMvpPresenter<V extends EmailContentView> extends MvpPresenter<V> {
  void replyMailBtnClicked();

  String getEmailFormattedDate();

  String getEmailAddress();

  String getEmailMessage();

  String getEmailSubject();

  String getEmailContent();

  void setEmailLead(EmailLead emailLead);
}
