/*
 * Contract for the email-lead details presenter. It supplies display strings for one lead, saves
 * or clears its note, loads a property by id and reports user actions to analytics. The lead
 * getters, the note methods and the contact-click methods work on the lead passed to setEmailLead.
 */
package ae.zalbenor.ui.emailleadsdetails;

import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.ui.base.MvpPresenter;

import android.content.res.Resources;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface EmailLeadsDetailsMvpPresenter<V extends EmailLeadsDetailsMvpView> extends MvpPresenter<V> {
    void callContactClicked();

    /**
     * The note writes are Completables, so nothing is saved until the caller subscribes.
     */
    Completable deleteNote();

    EmailLead getEmailLead();

    String getEmailLeadAddress();

    String getEmailLeadDate();

    String getEmailLeadMessage();

    String getEmailLeadName();

    String getEmailLeadPhone();

    String getEmailMessage();

    String getEmailSubject();

    String getFormattedEmailLeadPhone();

    String getMessagingText(Resources res);

    String getNote();

    Single<Property> getProperty(String propertyId);

    void hideNote();

    void replyMailBtnClicked();

    void sendScreenContentEvent();

    void setEmailLead(EmailLead emailLead);

    void showNote();

    void smsContactClicked();

    void trackPropertyDetail();

    Completable updateNote(String note);
}
