/*
 * Defines what the call-lead details screen asks of its presenter. This covers display getters for
 * the current lead, tracking hooks for calls, SMS, playback and note visibility, and note edits
 * returned as Completables. It also holds the flag for whether to search the device contacts and a
 * record of whether the lead was changed.
 */
package ae.zalbenor.ui.callleadsdetails;

import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.CallLeadStatus;
import ae.zalbenor.ui.base.MvpPresenter;

import android.content.res.Resources;

import io.reactivex.Completable;

public interface CallLeadsDetailsMvpPresenter<V extends CallLeadsDetailsMvpView> extends MvpPresenter<V> {

    void callContactClicked();
    Completable deleteNote();
    String getCallContactName();
    String getCallDate();
    CallLead getCallLead();
    String getCallPhoneNumber();
    CallLeadStatus getCallStatus();
    String getMessagingText(Resources resources);
    String getNote();
    boolean hasCallLeadBeenModified();
    boolean hasCallLeadContactName();
    boolean hasRecord();
    void hideNote();
    void playClicked();
    void searchInContact(boolean searchInContact);
    void setCallContactName(String callContactName);
    void setCallLead(CallLead callLead);
    boolean shouldSearchInContact();
    void showNote();
    void smsContactClicked();
    Completable updateNote(String note);
}
