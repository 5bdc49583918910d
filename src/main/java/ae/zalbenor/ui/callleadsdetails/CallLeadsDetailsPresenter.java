/*
 * Holds one call lead for the details screen and answers the screen's display queries from it.
 * setCallLead has to come first, because every lead getter reads that field. Note edits go through
 * the broker repository as Completables, and local state changes only after the repository call
 * succeeds. previousNote tracks the last saved note: unchanged saves are skipped, and the prior
 * note length is reported to analytics. Contact-name changes set a modified flag that the screen
 * can query.
 */
package ae.zalbenor.ui.callleadsdetails;

import ae.zalbenor.app.AppSettings;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.CallLeadStatus;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.manager.R;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.PhoneNumberFormatter;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import io.reactivex.Completable;

import java.text.DateFormat;

public class CallLeadsDetailsPresenter<V extends CallLeadsDetailsMvpView> extends BasePresenter<V>
    implements CallLeadsDetailsMvpPresenter<V> {

    private final BrokerRepository brokerRepository;
    private final PhoneNumberFormatter phoneUtils;
    private final DateFormat dateFormat;
    private final DataDogLogger logger;
    /**
     * searchInContact starts true. callLeadModified becomes true only in setCallContactName, and
     * nothing in this class resets it, including setCallLead.
     */
    private boolean searchInContact, callLeadModified;
    private CallLead callLead;
    /**
     * Last known saved note text. It is compared against new text in updateNote and supplies the
     * prior length sent to tracking.
     */
    private String previousNote;

    public CallLeadsDetailsPresenter(
            TrackingDispatcher analyticsManager,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            PhoneNumberFormatter phoneUtils,
            CountryRepository2 countryRepository,
            AppConfig appConfig,
            DataDogLogger logger) {

        super(analyticsManager, errorHandler);
        this.brokerRepository = brokerRepository;
        this.searchInContact = true;
        this.callLeadModified = false;
        this.phoneUtils = phoneUtils;
        // Sets the country on the injected formatter as a side effect of building the presenter.
        this.phoneUtils.setCountry(countryRepository.getCountry());
        // Requires appConfig to be an AppSettings instance; any other AppConfig makes this cast
        // throw.
        this.dateFormat = ((AppSettings) appConfig).getDateFormat();
        this.previousNote = "";
        this.logger = logger;
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        load();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void load() {
    }

    /**
     * This and the other getters that read callLead need setCallLead first. Before that call,
     * callLead is null and they throw NullPointerException.
     */
    @Override
    public String getCallContactName() {
        return callLead.getContactName();
    }

    @Override
    public String getCallDate() {
        return dateFormat.format(callLead.getCallDate());
    }

    @Override
    public String getCallPhoneNumber() {
        return callLead.getFormattedPhoneNumber();
    }

    @Override
    public CallLeadStatus getCallStatus() {
        return callLead.getStatus();
    }

    @Override
    public String getMessagingText(Resources resources) {
        // If the broker's name or company is null or empty, the generic inquiry text is returned.
        // Only when both are present are they formatted into the name-and-company text, with the
        // name first.
        String name = brokerRepository.getStoredBrokerProfile().getName();
        String agency = brokerRepository.getStoredBrokerProfile().getClientCompany();
        if (TextUtils.isEmpty(name)|| TextUtils.isEmpty(agency)) {
            return resources.getString(R.string.whatsapp_no_info_inquiry);
        } else {
            return resources.getString(R.string.whatsapp_name_company_inquiry, name, agency);
        }
    }

    @Override
    public boolean hasCallLeadBeenModified() {
        return callLeadModified;
    }

    @Override
    public boolean hasCallLeadContactName() {
        return callLead.isContactNamePresent();
    }

    @Override
    public String getNote() {
        return callLead.getNote();
    }

    @Override
    public void hideNote() {
        getAnalyticsManager().trackScreenView("phone_lead_details");
    }

    @Override
    public CallLead getCallLead() {
        return callLead;
    }

    @Override
    public boolean hasRecord() {
        // A null recording URL and an empty one both count as no recording, so "" gives false.
        return (callLead.getRecordingUrl() != null) && (!callLead.getRecordingUrl().isEmpty());
    }

    @Override
    public void callContactClicked() {
        getAnalyticsManager().trackCallLeadWithName("contact_client_button", "call_button", callLead);
    }

    @Override
    public Completable deleteNote() {
        // Clears the note with an update that passes only the call id. The local changes happen in
        // doOnComplete, so a failed update leaves both the note and previousNote unchanged.
        return brokerRepository.updateCallLead(callLead.getCallId())
                .doOnComplete(() -> {
                    callLead.setNote("");
                    // Tracking reads previousNote before it is overwritten, so deleting a
                    // 9-character note reports 9.
                    getAnalyticsManager().trackCallLeadAt(callLead, previousNote.length());
                    previousNote = callLead.getNote();
                });
    }

    @VisibleForTesting
    public String getPreviousNote() {
        return previousNote;
    }

    @Override
    public void playClicked() {
        getAnalyticsManager().trackCallLeadWithName("recording_start_button", "play_button", callLead);
    }

    @Override
    public void searchInContact(boolean chosen) {
        this.searchInContact = chosen;
    }

    @Override
    public void setCallContactName(String callContactName) {
        // A contact save is tracked only when the lead had no name at all. An empty-string name
        // counts as present and is replaced without tracking.
        if (null == this.callLead.getContactName()) {
            getAnalyticsManager().trackContactSaved(this.callLead);
        }
        this.callLead.setContactName(callContactName);
        this.callLeadModified = true;
    }

    @Override
    public void setCallLead(CallLead callLead) {
        this.callLead = callLead;
        // Seeds previousNote so that updateNote compares against the note the lead arrived with. A
        // lead without a note starts from "".
        this.previousNote = callLead.hasNote() ? callLead.getNote() : "";
        logger.logCallLeadDisplayed(callLead);
    }

    @Override
    public boolean shouldSearchInContact() {
        return this.searchInContact;
    }

    @Override
    public void showNote() {
        getAnalyticsManager().trackScreenView("edit_note");
    }

    @Override
    public void smsContactClicked() {
        getAnalyticsManager().trackCallLeadWithName("contact_client_button", "sms_button", callLead);
    }

    @Override
    public Completable updateNote(String note) {
        // defer reads previousNote when the Completable is subscribed, not when updateNote is
        // called, so a save that finished in between is taken into account.
        return Completable.defer(() -> {
            // Only identical text completes without saving or tracking; a change of case is saved.
            if (previousNote.equals(note)) {
                return Completable.complete();
            } else {
                // Example: with previousNote "abc" and note "abcd", the repository saves, the
                // lead's note becomes "abcd", tracking receives length 3, and previousNote then
                // takes the lead's new note.
                return brokerRepository.updateCallLead(callLead.getCallId(), note)
                        .doOnComplete(() -> {
                            callLead.setNote(note);
                            getAnalyticsManager().trackCallLeadAt(callLead, previousNote.length());
                            previousNote = callLead.getNote();
                        });
            }
        });
    }
}
