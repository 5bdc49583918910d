/*
 * Shows a paged list of call leads with an optional area specialist banner mixed in, plus empty
 * and not-enabled states. setUp, run from onViewCreated, builds the subscription container, the
 * list, the pagination listener and swipe refresh. Then it either asks for the contacts permission
 * and loads leads whatever the answer, or shows the not-enabled state. Each load runs a presenter
 * Single on the io scheduler and delivers it on the main thread, where showLeads fills or updates
 * one adapter. Paging state lives in the presenter: refreshLeads resets it, and scrolling near the
 * end loads the next page. The presenter is attached in onCreateView and detached, with pending
 * subscriptions disposed, in onDestroyView.
 */
package ae.zalbenor.ui.callleads;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.agentspecialist.AdapterMultiCell;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistFragment;
import ae.zalbenor.ui.agentspecialist.TypedItem;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsFragment;
import ae.zalbenor.ui.utils.EndlessScrollListener;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PermissionEnum;
import ae.zalbenor.utils.PermissionHelper;
import ae.zalbenor.utils.PhoneNumberFormatter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * <p>
 * This Fragment is used to handle the screen of the Leads
 * </p>
 */
public class CallLeadsFragment extends BaseFragment implements CallLeadsMvpView {

    // VARIABLES *****************************************************************//
    @Inject
    CallLeadsMvpPresenter<CallLeadsMvpView> presenter;
    /**
     * Holds the pending lead id under NOTIFICATION_CALL_LEAD and the banner dismissal timestamp.
     */
    @Inject
    SharedPrefsStore preferences;
    @Inject
    DeviceManager deviceManager;
    /**
     * Given the repository's country once, just before the adapter is first created, and handed to
     * that adapter.
     */
    @Inject
    PhoneNumberFormatter phoneUtils;
    /**
     * Used in setUp to request READ_CONTACTS before the first load.
     */
    @Inject
    PermissionHelper permissionUtil;

    @Inject
    CountryRepository2 countryRepository;



    // VIEWS *********************************************************************//
    @BindView(R.id.layout_empty)
    protected RelativeLayout emptyLayout;
    @BindView(R.id.layout_not_enabled)
    protected RelativeLayout notEnabledLayout;
    @BindView(R.id.call_list)
    protected RecyclerView callListView;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Placeholder animation shown during full loads; each load's doFinally stops and hides it on
     * success or error.
     */
    @BindView(R.id.shimmer_view_container)
    protected ShimmerFrameLayout shimmerViewContainer;

    // ADAPTERS ******************************************************************//
    private AdapterMultiCell adapter;
    /**
     * Recreated in setUp and disposed in onDestroyView; every load adds its subscription here so
     * it is cancelled with the view.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    // LISTENER ******************************************************************//
    private EndlessScrollListener endlessScrollListener;

    /**
     * Stores the current time in epoch milliseconds each time the user closes the banner cell.
     */
    private void saveAreaSpecialistDismissal() {
        preferences.putLong(
                "AREA_SPECIALIST_DISMISSED_ON_CALLS_TIMESTAMP",
                System.currentTimeMillis()
        );
    }

    /**
     * Get new instance
     *
     * @return CallLeadsFragment instance
     */
    public static CallLeadsFragment newInstance() {
        return new CallLeadsFragment();
    }

    /**
     * The state methods show exactly one of the empty layout, the not-enabled layout and the list,
     * and always hide the shimmer; the progress bar is left alone.
     */
    private void showNotEnabledState() {
        emptyLayout.setVisibility(View.GONE);
        notEnabledLayout.setVisibility(View.VISIBLE);
        callListView.setVisibility(View.GONE);
        shimmerViewContainer.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        emptyLayout.setVisibility(View.VISIBLE);
        notEnabledLayout.setVisibility(View.GONE);
        callListView.setVisibility(View.GONE);
        shimmerViewContainer.setVisibility(View.GONE);
    }

    private void showProgress() {
        // show progress bar only if it is not visible
        if (progressBar.getVisibility() == View.GONE && getActivity() != null) {
            progressBar.setVisibility(View.VISIBLE);
            // Blocks all touches on the window until hideProgress clears the same flag, so the
            // user cannot act while a lead is loading.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    // BaseFragment override ******************************************************//
    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public String getScreenName() {
        return "phone_leads_list";
    }

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    /**
     * Open the details of the CallLead
     *
     * @param callLead CallLead
     */
    protected void openCallLeadDetails(CallLead callLead) {

        // GA
        crashlyticsUtils.logEvent("[ViewInteractions]",
                "Call Lead List click",
                String.format("id: %s | #Number: %s", callLead.getCallId(), callLead.getPhoneNumber()), 0L);
        // The presenter's details event is sent before the details screen is pushed onto the host
        // activity.
        presenter.sendDetailsEvent(callLead);

        // show the details
        getBaseActivity().showFragment(CallLeadsDetailsFragment.newInstance(callLead));
    }

    /**
     * Opens the details of the Call Lead with the given id
     *
     * @param callId Integer
     */
    public void openCallLeadById(Integer callId) {
        // The progress bar is hidden in doFinally on both success and error; a failure goes to
        // BaseFragment.onError(Throwable), which turns it into a message.
        showProgress();
        disposables.add(presenter
                .getCallLead(callId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideProgress)
                .subscribe(this::openCallLeadDetails, this::onError)
        );
    }

    @Override
    public void onAreaSpecialistUpdated() {
        // A banner change reloads the whole list from the first page.
        refreshLeads();
    }

    /**
     * Refresh the Call Leads on Swipe
     */
    public void refreshLeads() {
        // Reset the scrolling listener
        endlessScrollListener.reset();

        // Initialize the paging parameters
        presenter.initializeLeads();

        // start shimmer animation
        shimmerViewContainer.setVisibility(View.VISIBLE);
        // The shimmer covers the list while the first page reloads.
        shimmerViewContainer.startShimmer();
        // doFinally stops the shimmer and ends the swipe spinner on both outcomes; unlike
        // loadCallLeads, a failed refresh only logs and leaves the current content on screen.
        disposables.add(presenter
                .getCallLeads()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (shimmerViewContainer.isShimmerStarted()) {
                        shimmerViewContainer.stopShimmer();
                    }
                    shimmerViewContainer.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe(callLeads -> {
                    // An empty first page switches to the empty layout instead of showing an empty
                    // list.
                    if (callLeads.isEmpty()) {
                        showEmptyState();
                    } else {
                        showLeads(callLeads);
                    }
                }, throwable -> {
                    Timber.e(throwable, "Error during the load content of the call leads");
                }));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Only delegates, so the menu still comes from the host activity.
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_leads_call, container, false);

        // Bind UI using ButterKnife
        Unbinder unbinder = ButterKnife.bind(this, rootView);
        // Storing the unbinder lets BaseFragment.onDestroy release the bound views.
        setUnBinder(unbinder);

        // The presenter is attached after binding, so its callbacks can already reach the views.
        presenter.onAttach(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaching and disposing here stops in-flight loads from touching views that are about to
        // be released.
        presenter.onDetach();
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // if the result is cancelled the result array is empty
        if (permissions.length != 0 && grantResults.length != 0) {
            // Check if the Permission request was for finding the Call Contacts
            switch (PermissionEnum.fromRequestCode(requestCode)) {
                // Leads load whatever the user answered, with the progress bar shown as well as
                // the shimmer started by loadCallLeads(true).
                case READ_CONTACTS:
                    showProgress();
                    loadCallLeads(true);
                    break;
                // Only unknown request codes go to the default handling; a cancelled request
                // arrives with empty arrays and is skipped by the check above.
                case UNDEFINDED:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
                default:
                    break;
            }
        }
    }

    // UI IMPLEMENTATION ****************************************************************//

    /**
     * Hides the progress dialog
     */
    private void hideProgress() {
        // hide progress bar only if it is visible
        if (progressBar.getVisibility() == View.VISIBLE && getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            // Clears the touch block set in showProgress, but only if the bar was visible, so each
            // block is lifted at most once.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void loadCallLeads(boolean withAnimation) {
        // True gives the shimmer used for first loads; false gives the progress bar used when
        // loading a further page while scrolling.
        if (withAnimation) {
            shimmerViewContainer.setVisibility(View.VISIBLE);
            shimmerViewContainer.startShimmer();
        } else {
            showProgress();
        }

        // Check if there is a Call Lead id available
        Integer callId = preferences.getInt("NOTIFICATION_CALL_LEAD", 0);
        // Zero is the default, meaning no pending lead; for a stored 42 the key is removed first,
        // so the details open only once, and then lead 42 is fetched alongside the list.
        if (callId > 0) {
            preferences.remove("NOTIFICATION_CALL_LEAD");
            // complete the details
            openCallLeadById(callId);
        }
        // doFinally hides both the shimmer and the progress bar, since either may have been shown
        // above.
        disposables.add(presenter
                .getCallLeads()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (shimmerViewContainer.isShimmerStarted()) {
                        shimmerViewContainer.stopShimmer();
                    }
                    shimmerViewContainer.setVisibility(View.GONE);
                    hideProgress();
                })
                .subscribe(callLeads -> {
                    if (callLeads.isEmpty()) {
                        showEmptyState();
                    } else {
                        showLeads(callLeads);
                    }

                }, throwable -> {
                    // A failure is reported to Crashlytics and the log and leaves the empty
                    // layout, so the shimmer never stays as the only content.
                    Crashlytics.logException(throwable);
                    Timber.e(throwable, "Error during the load content of the call leads");
                    showEmptyState();
                }));

    }

    @Override
    protected void setUp(View view) {
        // A disposed CompositeDisposable disposes anything added to it later, so each new view
        // needs a fresh one after onDestroyView disposed the last.
        disposables = new io.reactivex.disposables.CompositeDisposable();

        // Set the known size of the Call Leads List
        callListView.setHasFixedSize(true);

        // Create the Layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // Attach the manager
        callListView.setLayoutManager(layoutManager);

        // Create a listener for the pagination
        endlessScrollListener = new EndlessScrollListener()
        {
            @Override
            public void onLoadMore() {
                // Only shows the progress bar while the presenter reports a query running; the
                // next page is loaded from onLoadMoreReady instead.
                if (presenter.isQueryInProgress()) {
                    showProgress();
                }
            }

            @Override
            public void onLoadMoreReady() {
                // Stops loading once the presenter reports no more leads; further pages use the
                // progress bar, not the shimmer.
                if (presenter.hasMoreCallLeads()) {
                    Timber.d("LoadMore");
                    loadCallLeads(false);
                }
            }
        };

        // Attach the listener
        callListView.addOnScrollListener(endlessScrollListener);
        // Pull to refresh restarts from the first page through refreshLeads.
        swipeRefreshLayout.setOnRefreshListener(this::refreshLeads);

        // Both permission callbacks load the leads, so a denied contacts permission still shows
        // the list.
        if (presenter.isCallsEnabled()) {
            // Find the call leads defining callback
            // NOTE: The same method should be called after asking for permission anyhow (Continue)
            permissionUtil.requestPermissions(this, new PermissionHelper.PermissionCallback()
            {
                /** All permissions are granted */
                @Override
                public void onAllGranted() {
                    loadCallLeads(true);
                }

                /** Some permissions are denied */
                @Override
                public void onDenied() {
                    // Continue the call leads loading
                    loadCallLeads(true);
                }
            }, PermissionEnum.READ_CONTACTS);
        } else {
            // Calls are not enabled: show the "not enabled" state
            showNotEnabledState();
            // Pull to refresh is turned off in the not-enabled state, so no load can start.
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Fill the RecyclerView with the CallLeads
     *
     * @param callLeads List(CallLead)
     */
    private void showLeads(List<CallLead> callLeads) {
        emptyLayout.setVisibility(View.GONE);
        notEnabledLayout.setVisibility(View.GONE);
        callListView.setVisibility(View.VISIBLE);
        // Copying into a TypedItem list lets the banner be inserted without changing the list
        // returned by the presenter.
        ArrayList<TypedItem> dynamicLeads = new ArrayList<>(callLeads);

        AreaSpecialistProduct areaSpecialist = presenter.getAreaSpecialistProduct();

        // The banner needs a product with all its data and the presenter's approval; each load
        // that inserts it is tracked as a banner shown.
        if (areaSpecialist != null
                && areaSpecialist.hasAllRequiredData() && presenter.shouldBannerBeVisible()) {
            // The position comes from the product's own rule applied to the lead count, not from
            // this fragment.
            int position = AreaSpecialistProduct.getInsertionIndex(callLeads.size());
            dynamicLeads.add(position, areaSpecialist);
            presenter.trackBannerShown("leads");
        }

        // One adapter serves the fragment's whole life; later loads, including after the view is
        // recreated, only update its items.
        if (adapter == null) {
            phoneUtils.setCountry(countryRepository.getCountry());
            adapter = new AdapterMultiCell(new AdapterMultiCell.CellListener() {
                @Override
                public void onCloseRequested(TypedItem cell) {
                    // Closing removes the cell from the adapter at once and records the dismissal
                    // time.
                    adapter.removeItem(cell);
                    saveAreaSpecialistDismissal();
                }

                @Override
                public void onCellClicked(TypedItem cell) {
                    switch (cell.type()) {
                        case CALL_LEAD_CELL:
                            openCallLeadDetails((CallLead) cell);
                            break;

                        case AREA_SPECIALIST_CELL:
                            // The dialog fragment is a static field in BaseFragment, created
                            // lazily and shared by all instances; its product is set on every
                            // click.
                            if (areaSpecialistFragment == null) {
                                areaSpecialistFragment = AreaSpecialistFragment.newInstance();
                            }
                            areaSpecialistFragment.setProduct(presenter.getAreaSpecialistProduct());
                            // Showing a fragment that is already added would throw, so a second
                            // tap while the dialog is open only tracks the click.
                            if (!areaSpecialistFragment.isAdded()) {
                                areaSpecialistFragment.show(getActivity().getSupportFragmentManager(), areaSpecialistFragment.getTag());
                            }
                            presenter.trackBannerClick("leads");
                            break;
                    }
                }
            }, dynamicLeads, phoneUtils);

            callListView.setAdapter(adapter);

        } else {
            adapter.updateElements(dynamicLeads);
            // A recreated RecyclerView starts without an adapter, so the existing one is attached
            // again.
            if (callListView.getAdapter() != adapter) {
                callListView.setAdapter(adapter);
            }
        }
        // refresh the content in the recycler view
        adapter.notifyDataSetChanged();
    }
}
