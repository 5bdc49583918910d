/*
 * Supplies agent names to the share dialog and turns a chosen agent plus a lead into an email
 * chooser intent. Each successful getAgentNames fetch replaces the cached agentProfiles before
 * mapping them to names, so the index the view sends back matches the last list shown.
 * buildEmailIntent reads that cache and the resources captured in onAttach, so it needs both an
 * attach and a completed fetch first. The template, and with it the language of the text, comes
 * from the country repository.
 */
package ae.zalbenor.ui.leadshare;

import ae.zalbenor.data.model.BrokerProfile;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.manager.R;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.DeviceManager;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Parcelable;
import android.text.TextUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * A bridge between the views and the model for lead sharing.
 *
 */
public class LeadSharePresenter<V extends LeadShareView>
        extends BasePresenter<V> implements LeadShareMvpPresenter<V> {


    private final BrokerRepository brokerRepository;
    /**
     * Cache shared by getAgentNames and buildEmailIntent, kept in the same order as the names
     * array.
     */
    private final List<BrokerProfile> agentProfiles;
    private final DeviceManager deviceManager;
    private final CountryRepository2 countryRepository;

    private Resources res;


    public LeadSharePresenter(TrackingDispatcher trackingDispatcher,
                              ErrorHandler errorHandler,
                              BrokerRepository repository,
                              DeviceManager deviceManager,
                              CountryRepository2 countryRepository) {
        super(trackingDispatcher, errorHandler);
        brokerRepository = repository;
        agentProfiles = new ArrayList<>();
        this.deviceManager = deviceManager;
        this.countryRepository = countryRepository;
    }

    /**
     * For example, profiles [A, B] become the names of A and B, and the cache holds [A, B], so
     * index 1 later resolves to B's email.
     */
    private String[] mapProfiles(List<BrokerProfile> from) {

        agentProfiles.clear();
        agentProfiles.addAll(from);

        List<String> names = new ArrayList<>();
        for (BrokerProfile p: from) {
            names.add(p.getName());
        }
        return names.toArray(new String[0]);
    }

    @Override
    public Intent buildEmailIntent(Parcelable lead, int agentIndex) {
        MailTemplate template = countryRepository.getMailTemplate();

        // The recipient is the agent at the selected position. The stored broker profile supplies
        // the name that goes into the body as the sender.
        String email = agentProfiles.get(agentIndex).getEmail();
        String title = res.getString(R.string.lead_share_chooser_title);
        String subject = res.getString(template.getSubjectId());

        String agent  = brokerRepository.getStoredBrokerProfile().getName();
        // Every field starts as the template's placeholder text, and each lead type overwrites
        // only what it carries. For example, a call lead keeps the placeholder for mail, and an
        // email lead without a phone keeps it for number.
        String number = res.getString(template.getNoValueId());
        String client = res.getString(template.getNoValueId());
        String na     = res.getString(template.getNoValueId());
        String note   = res.getString(template.getNoValueId());
        String mail   = res.getString(template.getNoValueId());
        String body;

        if (lead instanceof EmailLead) {
            mail = (((EmailLead)lead).getEmail());
            if (!TextUtils.isEmpty(((EmailLead)lead).getPhone())) {
                number = ((EmailLead)lead).getPhone();
            }
            note =  TextUtils.isEmpty(((EmailLead)lead).getNote()) ?
                    res.getString(template.getNoValueId()) :
                    ((EmailLead)lead).getNote();

            // A lead with property details uses the full template with price, title and location.
            // Without them, the short template with only the contact fields and the note is used.
            if (((EmailLead)lead).getProperty() != null) {

                String price    = ((EmailLead)lead).getProperty().getPrice();
                String property = ((EmailLead)lead).getProperty().getTitle();
                String location = ((EmailLead)lead).getProperty().getFormattedLocation();

                body = res.getString(template.getFullTemplateId(), agent, number, mail, price, property, location, note);
            } else {
                body = res.getString(template.getShortTemplateId(), agent, number, mail, note);
            }
        } else {
            if (lead instanceof CallLead) {
                number = (((CallLead)lead).getPhoneNumber());
                note  = TextUtils.isEmpty(((CallLead)lead).getNote()) ?
                        res.getString(template.getNoValueId()) :
                        ((CallLead)lead).getNote();
            } else {
                // A lead of neither type fills the short template with placeholders for everything
                // except the sender's name.
                note = res.getString(template.getNoValueId());
            }
            body = res.getString(template.getShortTemplateId(), agent, number, mail, note);
        }

        // The email intent is wrapped in a chooser titled from resources, so the user picks which
        // app sends it.
        return Intent.createChooser(deviceManager.createEmailIntent(email, subject, body), title);
    }

    @Override
    public Single<String[]> getAgentNames() {
        // defer makes the repository call happen at subscribe time rather than when getAgentNames
        // itself is called.
        return Single.defer(() -> brokerRepository.getAgents().map(this::mapProfiles));
    }

    @Override
    public void onAttach(V mvpView) {
        // Resources are captured before the base attach runs, so they are ready for the first
        // buildEmailIntent.
        res = mvpView.provideResources();
        super.onAttach(mvpView);
    }
}
