/*
 * Keeps the choices made on the filter screen and maps them between spinner positions and the
 * filters stored in BrokerRepository. The tab number and the chat flag together decide the list
 * offered (users or agents), the id compared and stored (user id or agent id), and whether the
 * call status is saved too. Calls must follow this order: onAttach for resources, setSelectedTab,
 * a completed getAgentNames load, then getSelectedAgent, the two setters and saveLeadFilters.
 */
package ae.zalbenor.ui.leadsfilter;

import ae.zalbenor.data.model.BrokerProfile;
import ae.zalbenor.data.model.CallLeadStatus;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.manager.R;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import android.content.res.Resources;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeadsFilterPresenter<V extends LeadsFilterView> extends BasePresenter<V> implements LeadsFilterMvpPresenter<V> {

    private Resources res;
    /**
     * Unboxed by every switch below, so it must be set before they run.
     */
    private Integer selectedTab;

    private BrokerRepository brokerRepository;
    private ChatRepository chatRepository;
    /**
     * Null stands for the 'all' entry and clears the stored id on save.
     */
    private BrokerProfile selectedAgent;
    private CallLeadStatus selectedCallLeadStatus;

    /**
     * Enum order, so list index, spinner position and ordinal agree.
     */
    private final List<CallLeadStatus> callLeadStatuses;
    /**
     * Reused across loads; index i here is spinner position i + 1.
     */
    private final List<BrokerProfile> agentProfiles;


    public LeadsFilterPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, BrokerRepository brokerRepository, ChatRepository chatRepository) {
        super(trackingDispatcher, errorHandler);
        this.brokerRepository = brokerRepository;
        this.callLeadStatuses = Arrays.asList(CallLeadStatus.values());
        this.agentProfiles = new ArrayList<>();
        this.chatRepository = chatRepository;
    }

    private Single<String[]> loadAgentProfiles() {
        // Deferring moves the repository call to subscription time, so it runs on whatever
        // scheduler the subscriber picks.
        return Single.defer(() -> brokerRepository.getAgents()
            .map(agentProfiles -> mapProfiles(agentProfiles)));
    }

    private Single<String[]> loadUserProfiles() {
        return Single.defer(() -> brokerRepository.getUsers()
            .map(userProfiles -> mapProfiles(userProfiles)));
    }

    /**
     * Replaces the shared list, then builds labels: two profiles A and B give the selection_all
     * label, A, B; an empty list gives an empty array with no 'all' entry.
     */
    private String[] mapProfiles(List<BrokerProfile> profiles) {
        agentProfiles.clear();
        agentProfiles.addAll(profiles);
        List<String> names = new ArrayList<>();
        if(!profiles.isEmpty()){
            names.add(res.getString(R.string.selection_all));
        }
        for (BrokerProfile profile : profiles) {
            names.add(profile.getName());
        }
        return names.toArray(new String[0]);
    }

    @Override
    public Single<String[]> getAgentNames() {
        // Tab 0 gives nothing with chat and users without. Tab 1 gives users with chat and agents
        // without. Tab 2 always gives agents, and any other tab nothing.
        switch (selectedTab) {
            case 0:
                return chatRepository.isChatEnabled()
                        ? Single.just(new String[0])
                        : loadUserProfiles();
            case 1:
                return chatRepository.isChatEnabled()
                        ? loadUserProfiles()
                        : loadAgentProfiles();
            case 2:
                return loadAgentProfiles();
            default:
                return Single.just(new String[0]);
        }
    }

    @Override
    public String[] getCallStatuses() {
        List<String> statusNames = new ArrayList<>();
        for (CallLeadStatus status : callLeadStatuses) {
            statusNames.add(res.getString(status.getResId()));
        }
        return statusNames.toArray(new String[0]);
    }

    @Override
    public int getSelectedAgent() {
        // Returns the spinner position of the stored filter and records that profile, so saving
        // without a change writes the same id back. User lists match on user id and agent lists on
        // agent id; a match at index 1 returns 2, and no match returns 0.
        switch (selectedTab) {
            case 0:
                if (!chatRepository.isChatEnabled()) {
                    for (int i = 0; i < agentProfiles.size(); i++) {
                        if (agentProfiles.get(i).getUserId().equals(brokerRepository.getUserIdFilter())) {
                            selectedAgent = agentProfiles.get(i);
                            return i+1;
                        }
                    }
                }
                break;
            case 1:
                if (chatRepository.isChatEnabled()) {
                    for (int i = 0; i < agentProfiles.size(); i++) {
                        if (agentProfiles.get(i).getUserId().equals(brokerRepository.getUserIdFilter())) {
                            selectedAgent = agentProfiles.get(i);
                            return i+1;
                        }
                    }
                } else {
                    for (int i = 0; i < agentProfiles.size(); i++) {
                        if (agentProfiles.get(i).getAgentId().equals(brokerRepository.getAgentIdFilter())) {
                            selectedAgent = agentProfiles.get(i);
                            return i+1;
                        }
                    }
                }
                break;
            case 2:
                for (int i = 0; i < agentProfiles.size(); i++) {
                    if (agentProfiles.get(i).getAgentId().equals(brokerRepository.getAgentIdFilter())) {
                        selectedAgent = agentProfiles.get(i);
                        return i + 1;
                    }
                }
                break;
            default:
                return 0;
        }
        return 0;
    }

    @Override
    public int getSelectedCallStatus() {
        // Also recorded so an untouched status spinner saves the same value; the ordinal matches
        // the order used by getCallStatuses.
        selectedCallLeadStatus = CallLeadStatus.fromJsonStatus(brokerRepository.getStatusFilter());
        return selectedCallLeadStatus.ordinal();
    }

    @Override
    public boolean isAgentAdmin() {
        return brokerRepository.getStoredBrokerProfile().isHasAdminRole();
    }

    @Override
    public void onAttach(final V mvpView) {
        // The view supplies the Resources used for every option label.
        this.res = mvpView.provideResources();
        super.onAttach(mvpView);
    }

    @Override
    public void saveLeadFilters() {
        // Writes the same id kind that getAgentNames listed for this tab, and the status only
        // alongside a user id. Tab 0 with chat and unknown tabs write nothing, and a null
        // selection passes null to the setter.
        switch (selectedTab) {
            case 0:
                if (!chatRepository.isChatEnabled()) {
                    brokerRepository.setUserIdFilter(selectedAgent != null ? selectedAgent.getUserId() : null);
                    brokerRepository.setStatusFilter(selectedCallLeadStatus != null ? selectedCallLeadStatus.getJsonValue() : null);
                }
                break;
            case 1:
                if (chatRepository.isChatEnabled()) {
                    brokerRepository.setUserIdFilter(selectedAgent != null ? selectedAgent.getUserId() : null);
                    brokerRepository.setStatusFilter(selectedCallLeadStatus != null ? selectedCallLeadStatus.getJsonValue() : null);
                } else {
                    brokerRepository.setAgentIdFilter(selectedAgent != null ? selectedAgent.getAgentId() : null);
                }
                break;
            case 2:
                brokerRepository.setAgentIdFilter(selectedAgent != null ? selectedAgent.getAgentId() : null);
                break;
        }
    }

    @Override
    public void setAgentSelected(final int position) {
        // Position 0 is the 'all' entry; position 3 picks agentProfiles index 2.
        selectedAgent = position == 0 ? null : agentProfiles.get(position - 1);
    }

    @Override
    public void setCallStatusSelected(int position) {
        // The position is used directly as the enum index.
        selectedCallLeadStatus = callLeadStatuses.get(position);
    }

    @Override
    public void setSelectedTab(final Integer position) {
        selectedTab = position;
    }
}
