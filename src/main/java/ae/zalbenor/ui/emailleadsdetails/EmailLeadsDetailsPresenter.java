/*
 * Presenter for one email lead. It turns the lead into display and outgoing-message strings and
 * reports button taps and screen views to the tracking dispatcher. The lead getters, the note
 * methods and the contact-click methods read emailLead, so setEmailLead must come first. Note
 * changes go through BrokerRepository, and only on success do they update the lead, send an event
 * carrying the previous note's length and move previousNote forward. The email and phone-fallback
 * strings read resources from the attached view, so they need a view.
 */
package ae.zalbenor.ui.emailleadsdetails;

import ae.zalbenor.app.AppSettings;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.manager.R;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.PhoneNumberFormatter;

import android.content.res.Resources;
import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.text.DateFormat;

public class EmailLeadsDetailsPresenter<V extends EmailLeadsDetailsMvpView> extends BasePresenter<V> implements EmailLeadsDetailsMvpPresenter<V> {
    private final BrokerRepository brokerRepository;
    private final DataDogLogger logger;
    private final SessionProvider networkConfig;
    private final PhoneNumberFormatter phoneUtils;
    private final DateFormat dateFormat;
    private final PropertyRepository propertyRepository;
    private EmailLead emailLead;
    /**
     * Last saved note text, "" when there is none. updateNote compares against it, and the note
     * events report its length.
     */
    private String previousNote;

    public EmailLeadsDetailsPresenter(TrackingDispatcher analyticsManager, ErrorHandler errorHandler, BrokerRepository brokerRepository, PropertyRepository propertyRepository, SessionProvider networkConfig, PhoneNumberFormatter phoneUtils, AppConfig appConfig, CountryRepository2 countryRepository2, DataDogLogger logger) {
        super(analyticsManager, errorHandler);
        this.brokerRepository = brokerRepository;
        this.propertyRepository = propertyRepository;
        this.networkConfig = networkConfig;
        // Read once here and reused by getEmailLeadDate and getEmailMessage.
        this.dateFormat = ((AppSettings) appConfig).getDateFormat();
        this.previousNote = "";
        this.phoneUtils = phoneUtils;
        // The formatter's country is set from the country repository here, before
        // getEmailLeadPhone calls toInternationalFormat.
        this.phoneUtils.setCountry(countryRepository2.getCountry());
        this.logger = logger;
    }

    private void load() {
    }

    @Override
    public void callContactClicked() {
        getAnalyticsManager().trackEmailLeadWithName("contact_client_button", "call_button", this.emailLead);
    }

    @Override
    public Completable deleteNote() {
        // Sends the lead id alone. On completion the note becomes "" and the event carries the
        // length of the note that was deleted. For example, a saved note of 9 characters gives 9,
        // and then previousNote becomes "". If the request fails, both the lead and previousNote
        // keep the old note.
        return this.brokerRepository.updateEmailLead(this.emailLead.getId()).doOnComplete(
            () -> {
                emailLead.setNote("");
                getAnalyticsManager().trackEmailLeadAt( emailLead, previousNote.length());
                previousNote = emailLead.getNote();
            }
        );
    }

    @Override
    public EmailLead getEmailLead() {
        return this.emailLead;
    }

    @Override
    public String getEmailLeadAddress() {
        return this.emailLead.getEmail();
    }

    @Override
    public String getEmailLeadDate() {
        return this.dateFormat.format(this.emailLead.getDate());
    }

    @Override
    public String getEmailLeadMessage() {
        return this.emailLead.getMessage();
    }

    @Override
    public String getEmailLeadName() {
        return this.emailLead.getName();
    }

    @Override
    public String getEmailLeadPhone() {
        // Converts the raw phone to international form through the formatter configured with the
        // country.
        return this.phoneUtils.toInternationalFormat(this.emailLead.getPhone());
    }

    @Override
    public String getEmailMessage() {
        StringBuilder emailMessageBuilder = new StringBuilder();
        // The link paragraph is added only when the property and its URL are both present. The
        // message paragraph always follows, filled with the formatted date, name, email and
        // message.
        if (!(this.emailLead.getProperty() == null || this.emailLead.getProperty().getUrl() == null)) {
            emailMessageBuilder.append(((EmailLeadsDetailsMvpView) getMvpView()).provideResources().getString(R.string.email_link, new Object[]{this.emailLead.getProperty().getUrl()}));
        }
        emailMessageBuilder.append(((EmailLeadsDetailsMvpView) getMvpView()).provideResources().getString(R.string.email_message, new Object[]{getEmailLeadDate(), this.emailLead.getName(), this.emailLead.getEmail(), this.emailLead.getMessage()}));
        return emailMessageBuilder.toString();
    }

    @Override
    public String getEmailSubject() {
        // With a property, the subject includes its reference and formatted location. Without one,
        // the subject is a fixed resource string.
        if (this.emailLead.getProperty() != null) {
            return ((EmailLeadsDetailsMvpView) getMvpView()).provideResources().getString(R.string.email_subject, new Object[]{this.emailLead.getProperty().getReference(), this.emailLead.getProperty().getFormattedLocation()});
        }
        return ((EmailLeadsDetailsMvpView) getMvpView()).provideResources().getString(R.string.email_subject_empty_property);
    }

    @Override
    public String getFormattedEmailLeadPhone() {
        // Returns the stored phone unchanged, and the no_phone_number resource only when the phone
        // is null.
        return this.emailLead.getPhone() != null ? this.emailLead.getPhone() : ((EmailLeadsDetailsMvpView) getMvpView()).provideResources().getString(R.string.no_phone_number);
    }

    @Override
    public String getMessagingText(Resources resources) {
        // The broker profile is read twice, once for the name and once for the company.
        String userName = this.brokerRepository.getStoredBrokerProfile().getName();
        String clientCompany = this.brokerRepository.getStoredBrokerProfile().getClientCompany();
        // Five outcomes. An empty name or company gives the generic text. A missing property with
        // both name and company present gives the name-and-company text. An unknown bedroom id
        // gives the generic text. A studio gives the 0-bed variant, and any other bedroom gives
        // the detailed text.
        if (getEmailLead().getProperty() == null || TextUtils.isEmpty(userName) || TextUtils.isEmpty(clientCompany)) {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(clientCompany)) {
                return resources.getString(R.string.whatsapp_no_info_inquiry);
            }
            return resources.getString(R.string.whatsapp_name_company_inquiry, new Object[]{userName, clientCompany});
        }
        String location = getEmailLead().getProperty().getFormattedLocation();
        String type = getEmailLead().getProperty().getType();
        Bedroom bedroom = Bedroom.fromId(getEmailLead().getProperty().getBedroomId());
        // Unknown bedroom id: fall back to the generic inquiry text
        if (bedroom == null) {
            return resources.getString(R.string.whatsapp_no_info_inquiry);
        }
        if (bedroom.equals(Bedroom.STUDIO)) {
            // The Bedroom object itself is a format argument, so its string form is what appears
            // in the text.
            return resources.getString(R.string.whatsapp_detailed_inquiry_0_bed, new Object[]{userName, clientCompany, bedroom, type, location});
        }
        return resources.getString(R.string.whatsapp_detailed_inquiry, new Object[]{userName, clientCompany, bedroom, type, location});
    }

    @Override
    public String getNote() {
        return this.emailLead.getNote();
    }

    @Override
    public Single<Property> getProperty(String propertyId) {
        // Passes straight to the repository; nothing is cached here.
        return this.propertyRepository.getProperty(propertyId);
    }

    @Override
    public void hideNote() {
        // Sends only a screen view for the details screen and changes no state.
        getAnalyticsManager().trackScreenView("email_lead_details");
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

    @Override
    public void replyMailBtnClicked() {
        getAnalyticsManager().trackEmailLeadWithName("contact_client_button", "email_button", this.emailLead);
    }

    @Override
    public void sendScreenContentEvent() {
        getAnalyticsManager().trackScreenView("email_content");
    }

    @Override
    public void setEmailLead(EmailLead emailLead) {
        this.emailLead = emailLead;
        // A lead without a note starts from "", so equals and length() never see null.
        // emailLead must be non-null.
        this.previousNote = emailLead.hasNote() ? emailLead.getNote() : "";
        // Logged each time a lead is set, not once per presenter.
        logger.logEmailLeadDisplayed(emailLead);
    }

    @Override
    public void showNote() {
        getAnalyticsManager().trackScreenView("edit_note");
    }

    @Override
    public void smsContactClicked() {
        getAnalyticsManager().trackEmailLeadWithName("contact_client_button", "sms_button", this.emailLead);
    }

    @Override
    public void trackPropertyDetail() {
        getAnalyticsManager().trackPropertyTapped();
    }

    @Override
    public Completable updateNote(String note) {
        // Deferred so that previousNote is read when the caller subscribes, after any earlier
        // update has completed, rather than when updateNote is called.
        return Completable.defer(() -> {
            // The comparison is case-sensitive, so a change of letter case alone is saved. Only
            // identical text completes without a request.
            if (previousNote.equals(note))
                return Completable.complete();
            else {
                // The third argument is null. On failure doOnComplete is skipped, so previousNote
                // keeps the old text and a retry with the same note sends the request again.
                return this.brokerRepository.updateEmailLead(this.emailLead.getId(), note, null).doOnComplete(() -> {
                    emailLead.setNote(note);
                    // previousNote still holds the old text here, so the event carries the old
                    // length. For example, changing "abc" to "abcd" reports 3, and only the next
                    // line moves previousNote to "abcd".
                    getAnalyticsManager().trackEmailLeadAt( emailLead, previousNote.length());
                    previousNote = emailLead.getNote();
                });
            }
        });
    }
}
