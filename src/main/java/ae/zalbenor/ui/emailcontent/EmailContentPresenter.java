/*
 * Holds one EmailLead and turns it into the strings the email-content screen shows, plus the
 * subject and body of a reply email. Date text uses a DateFormat taken from the app settings at
 * construction. Reply text comes from string resources reached through the attached view, so those
 * methods need an attached view as well as a lead. Every getter reads the lead directly, so
 * setEmailLead must run before any of them.
 */
package ae.zalbenor.ui.emailcontent;

import ae.zalbenor.app.AppSettings;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.manager.R;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import java.text.DateFormat;

public class EmailContentPresenter<V extends EmailContentView> extends BasePresenter<V>
    implements EmailContentMvpPresenter<V> {

  private final SessionProvider networkConfig;
  private final AppConfig generalConfig;

  private EmailLead emailLead;
  private  final DateFormat dateFormat;

  public EmailContentPresenter(TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, SessionProvider networkConfig, AppConfig generalConfig) {
    super(analyticsManager, errorHandler);
    this.networkConfig = networkConfig;
    // The AppConfig passed in must be an AppSettings, or the cast throws ClassCastException during
    // construction.
    this.dateFormat = ((AppSettings)generalConfig).getDateFormat();
    this.generalConfig = generalConfig;
  }

  private void load() {

  }

  @Override
  public String getEmailAddress() {
    return emailLead.getEmail();
  }

  @Override
  public String getEmailContent() {
    return emailLead.getMessage();
  }

  @Override
  public String getEmailFormattedDate() {
    return dateFormat.format(emailLead.getDate());
  }

  @Override
  public String getEmailMessage() {
    StringBuilder message = new StringBuilder();
    // The link line is added only when the lead has a property and that property has a URL;
    // otherwise the message starts with the email_message text.
    if (emailLead.getProperty() != null && emailLead.getProperty().getUrl() != null) {
      message.append(getMvpView().provideResources()
          .getString(R.string.email_link, emailLead.getProperty().getUrl()));
    }
    // Date, name, email and message fill the email_message placeholders in that order, after any
    // link line.
    return message.append(getMvpView().provideResources()
        .getString(R.string.email_message, getEmailFormattedDate(), emailLead.getName(),
            emailLead.getEmail(), emailLead.getMessage())).toString();
  }

  @Override
  public String getEmailSubject() {
    // A lead without a property gets a fixed subject; otherwise the property's reference and
    // formatted location fill email_subject.
    if (emailLead.getProperty() != null) {
      return getMvpView().provideResources()
          .getString(R.string.email_subject, emailLead.getProperty().getReference(),
              emailLead.getProperty().getFormattedLocation());
    } else {
      return getMvpView().provideResources().getString(R.string.email_subject_empty_property);
    }
  }

  @Override public void onAttach(V mvpView) {
    super.onAttach(mvpView);
    load();
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  @Override
  public void replyMailBtnClicked() {
    // Reports the reply tap with the fixed event and action names and the current lead.
    getAnalyticsManager().trackEmailLeadWithName("contact_client_button", "email_button", emailLead);
  }

  @Override
  public void setEmailLead(EmailLead emailLead) {
    this.emailLead = emailLead;
  }
}
