/*
 * Shows the lead filters in a bottom sheet that opens fully expanded, with an agent spinner and a
 * call-status spinner whose choices pass straight to the presenter. onCreateView binds the views
 * and attaches the presenter, and this must come before setUp, because the presenter builds option
 * labels from resources it takes during attach. setUp gives the presenter the tab number from the
 * arguments, then fills or hides each section. Agent names load off the main thread for admins
 * only, and call statuses appear on one tab. Search saves the pending choices, tells the listener
 * and closes the sheet.
 */
package ae.zalbenor.ui.leadsfilter;

import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LeadsFilterFragment extends BaseBottomSheetFragment implements LeadsFilterView {

    /**
     * Holds the pending agent and status choices between spinner events and the search click;
     * attached in onCreateView, detached in onDestroyView.
     */
    @Inject
    LeadsFilterMvpPresenter<LeadsFilterView> presenter;

    /**
     * Only read here to decide which tab number shows the call-status filter.
     */
    @Inject
    ChatRepository chatRepository;

    @BindView(R.id.leads_filter_agent_spinner)
    protected AppCompatSpinner agentSpinner;

    @BindView(R.id.leads_filter_call_status_spinner)
    protected AppCompatSpinner callStatusSpinner;
    @BindView(R.id.leads_filter_agent_category)
    protected ViewGroup agentSection;
    @BindView(R.id.leads_filter_call_category)
    protected ViewGroup callSection;
    @BindView(R.id.leads_filter_agent_progressb)
    protected ProgressBar agentProgress;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_leads_filter, container, false);
        // Binding first means the spinners and sections exist before the presenter or setUp touch
        // them.
        setUnBinder(ButterKnife.bind(this, view));
        presenter.onAttach(this);
        return view;
    }

    private void setUpSpinners() {
        // Must precede the other presenter calls here, since getAgentNames and getSelectedAgent
        // switch on the tab; a missing argument reads as 0.
        presenter.setSelectedTab(getArguments().getInt(LEAD_SELECTED_TAB));
        if (presenter.isAgentAdmin()) {
            // The load runs on the io scheduler and is delivered on the main thread; the progress
            // bar shows while subscribed and hides on success, error or disposal. If no result
            // arrives within 10 seconds, the timeout sends an error to the second handler.
            disposables.add(
                presenter.getAgentNames()
                    .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(s -> agentProgress.setVisibility(View.VISIBLE))
                    .doFinally(() -> agentProgress.setVisibility(View.INVISIBLE))
                    .timeout(10000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(agentNames -> {
                        // An empty array, such as tab 0 with chat enabled, leaves the spinner
                        // without an adapter.
                        if (agentNames.length > 0) {
                            ArrayAdapter<String> agentAdapter = new ArrayAdapter<>(getActivity(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, agentNames);
                            agentSpinner.setAdapter(agentAdapter);
                            // Called only after the load, because getSelectedAgent searches the
                            // profile list the load just filled; it returns the stored filter's
                            // position, counting the leading 'all' entry, or 0.
                            agentSpinner.setSelection(presenter.getSelectedAgent(), true);
                            agentSpinner.setSelected(true);
                            agentSpinner.setOnItemSelectedListener(agentItemSelectedListener);
                        }
                    },
                    throwable -> {
                        // Any failure, timeout included, is reported and the whole agent section
                        // is hidden rather than shown empty.
                        Crashlytics.logException(throwable);
                        timber.log.Timber.e(throwable, "Exception while loading data for Agent Spinner");
                        agentSection.setVisibility(View.GONE);
                    }
                )
            );
        } else {
            agentSection.setVisibility(View.GONE);
        }

        // With chat enabled the call-status filter belongs to tab 1, without chat to tab 0; for
        // example, tab 0 with chat enabled hides the section.
        final boolean showCallStatusFilter;
        if (chatRepository.isChatEnabled()) {
            showCallStatusFilter = getArguments().getInt(LEAD_SELECTED_TAB) == 1;
        } else {
            showCallStatusFilter = getArguments().getInt(LEAD_SELECTED_TAB) == 0;
        }

        if (showCallStatusFilter) {
            // Labels follow the CallLeadStatus constant order, so a spinner position equals the
            // constant's ordinal when reading and when writing.
            ArrayAdapter<String> callStatusAdapter = new ArrayAdapter<>(getActivity(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, presenter.getCallStatuses());
            callStatusSpinner.setAdapter(callStatusAdapter);
            callStatusSpinner.setSelection(presenter.getSelectedCallStatus(), true);
            callStatusSpinner.setSelected(true);
            callStatusSpinner.setOnItemSelectedListener(callStatusItemSelectedListener);
        } else {
            callSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        // Clearing here stops a pending agent load from touching the spinner or progress bar
        // after the view is gone, and keeps the composite usable for the next view.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Saving comes before the callback, so a listener that reads the stored filters sees the new
     * values; the listener is null unless newInstance received one.
     */
    @OnClick(R.id.btn_leads_filter_search)
    public void searchClicked(final View view) {
        logInteractionOnCrashlytics(view);
        presenter.saveLeadFilters();
        if (searchListener != null) {
            searchListener.onSearchRequested();
        }
        dismiss();
    }

    @OnClick(R.id.btn_reset)
    public void onResetClicked(final View view) {
        logInteractionOnCrashlytics(view);
        // Position 0 is the 'all' agent entry and the first status; the presenter learns of the
        // change through the item listeners, and nothing is stored until search.
        agentSpinner.setSelection(0);
        callStatusSpinner.setSelection(0);
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked(final View view) {
        logInteractionOnCrashlytics(view);
        dismiss();
    }

    /**
     * Position 0 is the 'all' entry, which the presenter turns into no agent filter.
     */
    private AdapterView.OnItemSelectedListener agentItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
            logInteractionOnCrashlytics(view);
            presenter.setAgentSelected(i);
        }

        @Override
        public void onNothingSelected(final AdapterView<?> adapterView) {
            // Nothing to do
        }
    };

    private AdapterView.OnItemSelectedListener callStatusItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long l) {
            logInteractionOnCrashlytics(view);
            presenter.setCallStatusSelected(position);
        }

        @Override
        public void onNothingSelected(final AdapterView<?> adapterView) {
            // Nothing to do
        }
    };

    @Override
    protected void setUp(final View view) {
        setUpSpinners();
    }

    /**
     * simple interface used for listening to the search action of the filter fragment
     */
    public interface SearchListener {
        /**
         * callback invoked when user clicks on the search button
         */
        void onSearchRequested();
    }

    /**
     * The tab travels in the arguments bundle, while the listener is only held in a field.
     */
    public static LeadsFilterFragment newInstance(final SearchListener searchListener, int selectTab) {
        LeadsFilterFragment fragment = new LeadsFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LEAD_SELECTED_TAB, selectTab);
        fragment.setArguments(bundle);
        fragment.searchListener = searchListener;
        return fragment;
    }

    private SearchListener searchListener;
    public static final String LEAD_SELECTED_TAB = "LeadSelectedTab";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expansion is applied each time the dialog shows; skipping the collapsed state makes the
        // whole filter visible at once, and a drag down goes straight to hidden.
        bottomSheetDialog.setOnShowListener(dialog -> {
            final FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return bottomSheetDialog;
    }
}
