/*
 * Shows one property listing and lets the agent act on it: image pager, price, rooms, amenities,
 * description, verification state, live viewings and the past viewings that can be published as a
 * virtual tour. onCreateView binds the views, passes the Parcelable property from the arguments to
 * the injected presenter and attaches this fragment as its view. setUp then fills every view from
 * the presenter's current property, and runs again after each successful reload. Network actions
 * (publish, cancel, reload) are Rx chains run on the io scheduler and observed on the main thread,
 * and they are collected in one CompositeDisposable that is disposed in onDestroyView. The report,
 * schedule and upload dialog fragments are each guarded by a boolean flag, which is cleared when
 * that dialog calls back through the listener interfaces implemented here.
 */
package ae.zalbenor.ui.propertydetails;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.data.model.Bathroom;
import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.LiveBroadcastStatus;
import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.manager.BottomNavigationProvider;
import ae.zalbenor.property.ui.virtualtour.YouTubeViewerActivity;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.home.HomeActivity;
import ae.zalbenor.ui.propertyreport.PropertyReportFragment;
import ae.zalbenor.ui.propertyverification.UploadFragment;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingFragment;
import ae.zalbenor.ui.streaming.LiveStreamingActivity;
import ae.zalbenor.ui.webview.IntentFallback;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.DeviceManager;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.Html;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as the callback target for the three dialog fragments it
 * opens, passing itself to each newInstance so they can report closing, dismissal or a submit.
 */
public class PropertyDetailsFragment extends BaseFragment
        implements PropertyDetailsView, UploadFragment.UploadListener, PropertyReportFragment.ReportListener,
        ScheduleViewingFragment.ScheduleViewingFragmentListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so no method below may touch
     * them before that call has run.
     */
    @BindView(R.id.amenities_more)
    protected Button amenitiesButton;
    @BindView(R.id.amenities_layout)
    protected GridView amenitiesGridView;
    @BindView(R.id.property_bath)
    protected TextView bathrooms;
    @BindView(R.id.property_bath_layout)
    protected LinearLayout bathroomsLayout;
    @BindView(R.id.property_bed)
    protected TextView bedrooms;
    @BindView(R.id.property_bed_layout)
    protected LinearLayout bedroomsLayout;
    @BindView(R.id.button_layout)
    protected ViewGroup buttonLayout;
    @BindView(R.id.property_creation_date)
    protected TextView creationDate;
    @BindView(R.id.property_description_content)
    protected TextView description;
    @BindView(R.id.description_more)
    protected Button descriptionButton;
    @BindView(R.id.report_btn)
    protected Button generateReportBtn;
    @BindView(R.id.property_images_pager)
    protected ViewPager imagesViewPager;
    @BindView(R.id.listing_layout)
    protected ViewGroup listingLayout;
    @BindView(R.id.listing_properties_container)
    protected LinearLayout listingPropertiesContainer;
    @BindView(R.id.listing_type_value)
    protected TextView listingType;
    @BindView(R.id.live_viewing_cell)
    protected LiveViewingCell liveViewingCell;
    @BindView(R.id.property_location)
    protected TextView location;
    /**
     * Root passed to TransitionManager in the expand and collapse methods, so changes to the
     * amenities grid and the description animate inside this layout.
     */
    @BindView(R.id.property_details_main)
    ConstraintLayout mainContainer;
    @BindView(R.id.property_price_value)
    protected TextView price;
    /**
     * setUp writes the same getPrice text into both priceTitle and price.
     */
    @BindView(R.id.property_price)
    protected TextView priceTitle;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;
    @BindView(R.id.property_type)
    protected TextView propertyType;
    /**
     * Shown or hidden by shouldDisplayLiveViewingToVirtualTour, both in setUp and in
     * showPastViewings.
     */
    @BindView(R.id.upload_video_cell)
    protected ViewGroup publishViewingAtVirtualTourCell;
    @BindView(R.id.quality_score_value)
    protected TextView qualityScore;
    @BindView(R.id.property_reference_value)
    protected TextView reference;
    @BindView(R.id.live_viewing_plp_to_scheduled_container_date)
    protected TextView scheduledDateTv;
    @BindView(R.id.property_size)
    protected TextView size;
    @BindView(R.id.property_detail_swipe_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.property_title)
    protected TextView title;
    @BindView(R.id.property_update_date)
    protected TextView updateDate;
    @BindView(R.id.verification_btn)
    protected Button verificationBtn;
    @BindView(R.id.verification_info)
    protected TextView verificationInfo;
    @BindView(R.id.verification_status_value)
    protected TextView verificationStatus;
    @BindView(R.id.verification_status_container)
    protected LinearLayout verificationStatusContainer;
    @BindView(R.id.upload_video_recycler)
    protected RecyclerView viewingsRecycler;
    /**
     * Rebuilt on every setUp, so expand and collapse always act on the adapter that is currently
     * attached to the grid.
     */
    private AmenityAdapter amenitiesAdapter;
    /**
     * Toggle state for the amenities button, changed only by expandAmenities and
     * collapseAmenities.
     */
    private boolean amenitiesExpanded = false;
    /**
     * Holds every request subscription made here. setUp creates it when it is null or already
     * disposed, and onDestroyView disposes it, so a later setUp starts a fresh container.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Toggle state for the description button, changed only by expandDescription and
     * collapseDescription.
     */
    private boolean descriptionExpanded = false;
    @Inject
    DataDogLogger dogLogger;
    @Inject
    GlideUtils glideUtils;
    /**
     * Recreated in setUp with liveViewingListener, which then receives the row events.
     */
    private LiveViewingAdapter liveViewingAdapter;
    /**
     * Handles the rows of past viewings: a tap opens the broadcast, and a switch toggle publishes
     * or unpublishes it.
     */
    private LiveViewingAdapter.LiveViewingListener liveViewingListener = new LiveViewingAdapter.LiveViewingListener() {

        @Override
        public void onItemClick(LiveViewing liveViewing) {
            // Opens the viewer for the row's broadcast id, using request code 100.
            startActivityForResult(YouTubeViewerActivity.Companion.createIntent
                            (getContext(), liveViewing.getBroadcastId()),
                    100);
        }

        @Override
        public void onPublishToggled(LiveViewing liveViewing, CompoundButton switchView) {
            // Turning the switch on for a listing that already has a manually uploaded virtual
            // tour asks for confirmation first. Turning it off, or turning it on when there is no
            // such tour, sends the request at once with fromVirtualTour false.
            if (switchView.isChecked() && presenter.getProperty().hasManuallyUploadedVirtualTour()) {
                // The dialog cannot be cancelled, so the user must pick one of the two buttons.
                // The publish button sends the request with fromVirtualTour true, using the switch
                // state as it stands.
                new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setTitle(R.string.live_upload_alert_title)
                        .setMessage(R.string.live_upload_alert_message)
                        .setNegativeButton(R.string.live_upload_alert_dismiss,
                                (dialog, which) -> {
                                    presenter.trackDeclineOverrideVirtualTourForLiveViewing
                                            (liveViewing);
                                    // On decline, the switch is moved back to off, no publish
                                    // request is sent and the rows show the listing's state again.
                                    switchView.setChecked(false);
                                    reloadProperty();
                                    dialog.dismiss();
                                })
                        .setPositiveButton(R.string.live_upload_alert_publish,
                                (dialog, which) -> publishLiveViewing
                                        (liveViewing, switchView.isChecked(), true))
                        .create()
                        .show();
            } else {
                publishLiveViewing(liveViewing, switchView.isChecked(), false);
            }
        }
    };
    /**
     * Receives an UpdateDateRunnable while the live viewing is scheduled. It is cancelled when the
     * viewing is no longer scheduled, in onDestroyView, and before setUp replaces it.
     */
    private ViewRefreshHandler viewRefreshHandler;

    /**
     * Sends the publish or unpublish request through the presenter, where publish is the switch
     * state. fromVirtualTour reaches tracking only, and only after the request succeeds. On
     * failure the error is shown and logged, and the switch is left where the user put it.
     */
    private void publishLiveViewing(LiveViewing liveViewing, boolean publish,
            boolean fromVirtualTour) {
        disposables.add(presenter
                .publishLiveViewing(liveViewing, publish)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Block touches while the request is running
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Window touches stay blocked and the spinner stays visible from subscription
                    // until the chain ends.
                    progressBar.setVisibility(View.VISIBLE);
                })
                .doFinally(() -> {
                    // doFinally runs after success, after error and after disposal, so the touch
                    // block is lifted even when onDestroyView disposes the request mid-flight.
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    progressBar.setVisibility(View.GONE);
                })
                .subscribe(
                        response -> {
                            // Tracking happens only in the success branch, so a failed request is
                            // never counted as a publish or unpublish.
                            if (publish) {
                                presenter.trackPublishLiveViewing(liveViewing, fromVirtualTour);
                            } else {
                                presenter.trackUnPublishLiveViewing(liveViewing);
                            }
                        },
                        (Throwable e) -> {
                            onError(e);
                            dogLogger.logError("Live viewing publish error", e);
                        }));
    }

    /**
     * Rebinds the stored live viewing onto the cell each time the refresh handler runs it. The
     * class is static, so it holds no implicit reference to the fragment, only the cell and bundle
     * handed to the base class.
     */
    private static class UpdateDateRunnable extends ViewRefreshHandler.ViewRunnable<LiveViewingCell> {

        private final LiveViewing liveViewing;

        UpdateDateRunnable(LiveViewingCell viewToBind, LiveViewing liveViewing, Bundle args) {
            super(viewToBind, args);
            this.liveViewing = liveViewing;
        }

        @Override
        protected void run(LiveViewingCell viewingCell, Bundle args) {
            viewingCell.setLiveViewing(liveViewing);
        }
    }

    /**
     * Passes viewOnly false, so setUp leaves the button layout and the listing layout visible.
     */
    public static PropertyDetailsFragment newEditableInstance(Property property) {
        return newInstance(property, false);
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        // An empty title leaves the toolbar text blank while the toolbar itself is still shown.
        return "";
    }

    @Override
    public Integer getMenuResId() {
        return R.menu.menu_property_detail;
    }

    @Override
    public String getScreenName() {
        return "property_details";
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected boolean shouldShowHomeAsUp() {
        return true;
    }

    @Inject
    PropertyDetailsMvpPresenter<PropertyDetailsView> presenter;
    private boolean reportShown = false;
    private boolean scheduleShown = false;

    @Override
    public boolean isAuthRequired() {
        return true;
    }

    public String getString2(int id, Object... args) {
        return getString(id, args);
    }

    @Inject
    BottomNavigationProvider uiManager;

    /**
     * A null viewing, or one whose status is anything other than SCHEDULED, cancels pending
     * refresh work. A scheduled one hands the handler a runnable with null args, and this branch
     * relies on setUp having created the handler. In every case the cell is bound straight away.
     */
    @Override
    public void showLiveViewing(LiveViewing liveViewing) {
        if (liveViewing == null || liveViewing.getStatus() != LiveBroadcastStatus.SCHEDULED) {
            if (viewRefreshHandler != null) {
                viewRefreshHandler.cancelAll();
            }
        } else {
            viewRefreshHandler.refresh(new UpdateDateRunnable(liveViewingCell, liveViewing, null));
        }
        liveViewingCell.setLiveViewing(liveViewing);
    }

    @Override
    public void showPastViewings(List<LiveViewing> liveViewings) {
        // The cell appears only when the presenter allows publishing to the virtual tour and the
        // list has at least one entry. An empty list hides the cell and leaves the adapter's
        // previous rows in place.
        if (presenter.shouldDisplayLiveViewingToVirtualTour()
                && liveViewings.size() > 0) {
            publishViewingAtVirtualTourCell.setVisibility(View.VISIBLE);
            liveViewingAdapter.updateList(liveViewings);
        } else {
            publishViewingAtVirtualTourCell.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a calendar insert intent for a one-hour event starting at the live viewing's start
     * date. For example, a start of 18:00 gives an end of 19:00, and Calendar.add rolls 23:30 over
     * to 00:30 on the next day. The property title, URL and formatted location become the event's
     * title, description and location, and the event is marked busy.
     */
    @OnClick(R.id.live_viewing_plp_calendar_btn)
    public void onCalendarLiveClick() {
        Calendar beginTime = Calendar.getInstance();
        beginTime.setTime(presenter.getLiveViewing().getStartDate());
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(presenter.getLiveViewing().getStartDate());
        endTime.add(Calendar.HOUR_OF_DAY, 1);
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                .putExtra(Events.TITLE, "Live viewing: " + presenter.getProperty().getTitle())
                .putExtra(Events.DESCRIPTION, presenter.getProperty().getUrl())
                .putExtra(Events.EVENT_LOCATION, presenter.getProperty().getFormattedLocation())
                .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
        startActivity(intent);
    }

    /**
     * The confirmation dialog cannot be cancelled. Only the positive button sends the cancel
     * request, and the negative button just closes the dialog.
     */
    @OnClick(R.id.live_viewing_plp_cancel_btn)
    public void onCancelLiveViewingClicked() {
        new android.app.AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setMessage(R.string.plp_cancel_live_session)
                .setNegativeButton(R.string.plp_cancel_live_session_negative,
                        (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.plp_cancel_live_session_positive,
                        (dialog, which) -> cancelLiveViewing())
                .create()
                .show();
    }

    /**
     * Sends the cancel request with the spinner shown while it runs. On success it tracks the
     * cancellation, shows a toast and logs the returned viewing. On error it shows the error and
     * logs with a null viewing.
     */
    private void cancelLiveViewing() {
        disposables.add(presenter
                .cancelLiveViewing()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progressBar.setVisibility(View.VISIBLE))
                .doFinally(() -> progressBar.setVisibility(View.GONE))
                .subscribe(
                        viewing -> {
                            presenter.trackCancelledLiveViewing();
                            Toast.makeText(getActivity(), getString(R.string.live_viewing_cancelled_action), Toast.LENGTH_SHORT)
                                    .show();
                            dogLogger.logViewingScheduleResult(viewing, "Cancel viewing successfully", null);
                        },
                        (Throwable e) -> {
                            onError(e);
                            dogLogger.logViewingScheduleResult((LiveViewing) null, "Cancel viewing error", e);
                        }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into options-menu callbacks, which onOptionsItemSelected needs in
        // order to receive the share item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_details, container, false);
        // The views are bound before the presenter receives the property and the view, so any view
        // method the presenter calls during onAttach finds the fields filled.
        setUnBinder(ButterKnife.bind(this, view));
        Bundle args = getArguments();
        // If the fragment was built without arguments, setProperty is skipped and the presenter is
        // attached with whatever property it already holds.
        if (args != null) {
            presenter.setProperty(args.getParcelable("EXTRA_PROPERTY"));
        }
        presenter.onAttach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in this order: the presenter is detached, in-flight requests are disposed
        // (their doFinally blocks still run), pending cell refreshes are cancelled, and then the
        // base class finishes.
        presenter.onDetach();
        disposables.dispose();
        if (viewRefreshHandler != null) {
            viewRefreshHandler.cancelAll();
        }
        super.onDestroyView();
    }

    /**
     * Requests camera and microphone access through Dexter. The rationale callback simply
     * continues the request without any extra explanation.
     */
    @OnClick(R.id.live_viewing_plp_go_live)
    public void onGoLiveClick(View view) {
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Streaming starts only when both permissions are granted. A partial or
                        // temporary denial does nothing.
                        if (report.areAllPermissionsGranted()) {
                            startActivity(LiveStreamingActivity.createIntent(getContext(), presenter.getLiveViewing()));
                        }
                        // If any permission is permanently denied and the host is HomeActivity, a
                        // snackbar offers this app's system settings page. This check runs
                        // independently of the grant check above it.
                        if (report.isAnyPermissionPermanentlyDenied() && getActivity() instanceof HomeActivity) {
                            Intent appDetailsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            appDetailsIntent.setData(uri);
                            ((HomeActivity) getActivity()).showSnackbarIntent("Permissions required to proceed", "SETTINGS", appDetailsIntent);
                        }
                    }
                })
                .check();
    }

    /**
     * Logs the tap, then flips between the limited grid of 8 and the full amenity list.
     */
    @OnClick(R.id.amenities_more)
    public void onMoreAmenitiesClicked(View view) {
        logInteractionOnCrashlytics(view);

        if (amenitiesExpanded) {
            collapseAmenities();
        } else {
            expandAmenities();
        }
    }

    /**
     * Logs the tap, then flips the description between 4 lines and unlimited lines.
     */
    @OnClick(R.id.description_more)
    public void onMoreDescriptionClicked(View view) {
        logInteractionOnCrashlytics(view);

        if (descriptionExpanded) {
            collapseDescription();
        } else {
            expandDescription();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shares the property URL. The call still falls through to super, so the item is not
        // consumed here.
        if (item.getItemId() == R.id.menu_share) {
            startActivity(DeviceManager
                    .createShareIntent(getContext().getResources().getString(R.string.action_share_property),
                            presenter.getProperty().getUrl()));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * reportShown stops repeated taps from stacking report dialogs. onReportClosed clears it, and
     * until then further taps are ignored.
     */
    @OnClick(R.id.report_btn)
    public void onReportClicked(View view) {
        if (!reportShown) {
            logInteractionOnCrashlytics(view);

            reportShown = true;
            PropertyReportFragment fragment = PropertyReportFragment.newInstance(presenter.getProperty(), this);
            fragment.show(getActivity().getSupportFragmentManager(), fragment.getTag());
            presenter.reportCreationViewDisplayed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * scheduleShown blocks a second schedule dialog. It is cleared by either onDismissed or
     * onViewingScheduled.
     */
    @OnClick(R.id.live_viewing_plp_schedule)
    public void onScheduleClick(View view) {
        if (!scheduleShown) {
            scheduleShown = true;
            ScheduleViewingFragment fragment = ScheduleViewingFragment.newInstance(presenter.getProperty(), this);
            fragment.show(getActivity().getSupportFragmentManager(), fragment.getTag());
        }
    }

    @OnClick(R.id.live_viewing_plp_share_btn)
    public void onShareLiveClick() {
        startActivity(DeviceManager
                .createShareIntent(getContext().getResources().getString(R.string.action_share_property),
                        presenter.getProperty().getUrl()));
    }

    /**
     * This handler only logs the tap and opens nothing.
     */
    @OnClick(R.id.trends_btn)
    public void onTrendsClicked(View v) {
        logInteractionOnCrashlytics(v);
    }

    /**
     * verificationShown blocks a second upload dialog and is cleared by onClosed. The dialog
     * receives only the property id, and the presenter sends the screen event once for each dialog
     * opened.
     */
    @OnClick(R.id.verification_btn)
    public void onVerificationClicked() {
        if (!verificationShown) {
            verificationShown = true;
            timber.log.Timber.d("verification clicked");
            UploadFragment fragment = UploadFragment.newInstance(presenter.getProperty().getId(), this);
            fragment.show(getActivity().getSupportFragmentManager(), fragment.getTag());
            presenter.sendVerificationScreenEvent();
        }
    }

    private boolean verificationShown = false;

    @Override
    public void onClosed() {
        verificationShown = false;
    }

    /**
     * Supplied to the upload dialog. The verification views are refreshed only after
     * updateProperty completes, and never on error.
     */
    @Override
    public io.reactivex.Completable getSubmitCompletable() {
        return presenter.updateProperty()
                .doOnComplete(this::updateVerificationStatus);
    }

    @Override
    protected void setUp(View view) {
        // This runs again after every pull-to-refresh, with a null view. Everything here must
        // therefore be built from presenter state and must not use the view parameter. Each run
        // creates a new refresh handler, and a new disposable container when none is open.
        if (viewRefreshHandler != null) {
            viewRefreshHandler.cancelAll();
        }
        viewRefreshHandler = new ViewRefreshHandler();
        // A container disposed in onDestroyView cannot accept new subscriptions, so a fresh one
        // replaces it.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        PagerAdapter pagerAdapter = new PropertyImagePagerAdapter(presenter.getPropertyThumbnails(), glideUtils);
        imagesViewPager.setAdapter(pagerAdapter);
        // Keeps up to 3 image pages on each side of the current page alive.
        imagesViewPager.setOffscreenPageLimit(3);
        pagerAdapter.notifyDataSetChanged();
        priceTitle.setText(presenter.getProperty().getPrice());
        price.setText(presenter.getProperty().getPrice());
        title.setText(presenter.getProperty().getTitle());
        location.setText(presenter.getProperty().getFullFormattedLocation());
        creationDate.setText(getString(R.string.property_created, presenter.getFormattedCreationDate()));
        updateDate.setText(getString(R.string.property_updated, presenter.getFormattedLastUpdate()));
        propertyType.setText(presenter.getProperty().getType());
        // The verification container and the verification info both follow
        // getVerificationAvailable.
        verificationStatusContainer.setVisibility(presenter.getProperty().getVerificationAvailable() ? View.VISIBLE : View.GONE);
        verificationInfo.setVisibility(presenter.getProperty().getVerificationAvailable() ? View.VISIBLE : View.GONE);
        generateReportBtn.setVisibility(uiManager.getBottomPadding());
        // This must come after the visibility lines above: the weight sum is 3 when the
        // verification container is visible and 2 when it is hidden.
        listingPropertiesContainer
                .setWeightSum(verificationStatusContainer.getVisibility() == View.VISIBLE ? 3f : 2f);
        // The bedroom key is a string resource. If its text is made only of digits, it is used as
        // a plural count; for example, "2" calls getQuantityString(property_bed, 2, 2). Any other
        // text, such as "7+", is shown unchanged. A null bedroom hides the row and clears the
        // text.
        Bedroom bedroom = presenter.getBedroom();
        if (bedroom != null) {
            String bedrooms = getString(bedroom.getKey());
            bedroomsLayout.setVisibility(View.VISIBLE);
            this.bedrooms.setText(bedrooms.matches("(\\d)*")
                                  ? getResources()
                                          .getQuantityString(R.plurals.property_bed,
                                                  Integer.valueOf(bedrooms),
                                                  Integer.valueOf(bedrooms))
                                  : bedrooms);
        } else {
            bedroomsLayout.setVisibility(View.GONE);
            bedrooms.setText("");
        }
        // Same rule as bedrooms, using the bathroom plurals resource.
        Bathroom bathroom = presenter.getBathroom();
        if (bathroom != null) {
            String bathrooms = getString(bathroom.getKey());
            bathroomsLayout.setVisibility(View.VISIBLE);
            this.bathrooms.setText(bathrooms.matches("(\\d)*")
                                   ? getResources()
                                           .getQuantityString(R.plurals.property_bath,
                                                   Integer.valueOf(bathrooms),
                                                   Integer.valueOf(bathrooms))
                                   : bathrooms);
        } else {
            bathroomsLayout.setVisibility(View.GONE);
            bathrooms.setText("");
        }
        size.setText(presenter.getPropertyArea());
        reference.setText(presenter.getProperty().getReference());
        description.setText(presenter.getProperty().getDescription());
        // More than 8 amenity ids shows the toggle button, and the adapter starts limited to 8.
        // With 10 ids the button appears; with exactly 8 it stays hidden.
        boolean hasMore = presenter.getProperty().getAmenitiesId().size() > 8;
        amenitiesAdapter = new AmenityAdapter(getActivity(), presenter.getAmenities(), 8, hasMore);
        amenitiesButton.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        amenitiesGridView.setAdapter(amenitiesAdapter);
        // A view-only fragment hides both the action buttons and the listing layout.
        buttonLayout.setVisibility(getArguments().getBoolean("EXTRA_VIEW_ONLY", false) ? View.GONE : View.VISIBLE);
        listingLayout.setVisibility(getArguments().getBoolean("EXTRA_VIEW_ONLY", false) ? View.GONE : View.VISIBLE);
        viewingsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        liveViewingAdapter = new LiveViewingAdapter(liveViewingListener);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.separator_shape));
        // setUp runs again on every refresh, so the divider is added only when none exists.
        // Without this check, each reload would stack one more separator.
        if (viewingsRecycler.getItemDecorationCount() == 0) {
            viewingsRecycler.addItemDecoration(decoration);
        }
        viewingsRecycler.setAdapter(liveViewingAdapter);
        // When the cell is shown, the impression is tracked on every setUp, and that includes each
        // reload.
        if (presenter.shouldDisplayLiveViewing()) {
            presenter.trackLiveViewingImpression();
            liveViewingCell.setVisibility(View.VISIBLE);
            showLiveViewing(presenter.getLiveViewing());
        } else {
            liveViewingCell.setVisibility(View.GONE);
        }
        // Fills the past-viewings list from the property itself here, while showPastViewings fills
        // it from a list passed in.
        if (presenter.shouldDisplayLiveViewingToVirtualTour()) {
            publishViewingAtVirtualTourCell.setVisibility(View.VISIBLE);
            liveViewingAdapter.updateList(presenter.getProperty().getPastViewings());
        } else {
            publishViewingAtVirtualTourCell.setVisibility(View.GONE);
        }
        // Registered again on each setUp, and each registration replaces the previous listener.
        swipeRefreshLayout.setOnRefreshListener(this::reloadProperty);
        // Runs last, so the verification views reflect the property the presenter holds right now.
        updateVerificationStatus();
    }

    /**
     * beginDelayedTransition is called before the changes so that the grid growing animates.
     * Removing the limit makes the adapter list every amenity.
     */
    private void expandAmenities() {
        TransitionManager.beginDelayedTransition(mainContainer);
        amenitiesExpanded = true;
        amenitiesAdapter.setLimited(false);
        amenitiesAdapter.notifyDataSetChanged();
        amenitiesButton.setText(R.string.action_read_less);
    }

    private void expandDescription() {
        TransitionManager.beginDelayedTransition(mainContainer);
        descriptionExpanded = true;
        // Integer.MAX_VALUE lifts the line limit entirely.
        description.setMaxLines(Integer.MAX_VALUE);
        descriptionButton.setText(R.string.action_read_less);
    }

    private void collapseAmenities() {
        TransitionManager.beginDelayedTransition(mainContainer);
        amenitiesExpanded = false;
        amenitiesAdapter.setLimited(true);
        amenitiesAdapter.notifyDataSetChanged();
        amenitiesButton.setText(R.string.action_read_more);
    }

    private void collapseDescription() {
        TransitionManager.beginDelayedTransition(mainContainer);
        descriptionExpanded = false;
        // Collapsing brings the description back to 4 lines.
        description.setMaxLines(4);
        descriptionButton.setText(R.string.action_read_more);
    }

    /**
     * Dismissal of the schedule dialog clears its guard so it can be opened again.
     */
    @Override
    public void onDismissed() {
        scheduleShown = false;
    }

    @Override
    public void onReportClosed() {
        reportShown = false;
    }

    @Override
    public void onViewingScheduled() {
        scheduleShown = false;
    }

    /**
     * Shows a feedback prompt that cannot be cancelled. Only the positive button opens the survey
     * URL, through IntentFallback.
     */
    @Override
    public void openSurvey(String url) {
        new android.app.AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(R.string.lv_feedback_alert_title)
                .setMessage(R.string.lv_feedback_alert_content)
                .setNegativeButton(R.string.lv_feedback_alert_maybe_later,
                        (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.lv_feedback_alert_lets_do_it,
                        (dialog, which) -> new IntentFallback().open(getContext(), Uri.parse(url)))
                .create()
                .show();
    }

    /**
     * Fetches the listing again by the current property id. On success it replaces the presenter's
     * property and reruns setUp with a null view. doFinally stops the swipe spinner on success and
     * on error, and on error the failure is logged with a null property.
     */
    private void reloadProperty() {
        disposables.add(presenter
                .loadProperty(presenter.getProperty().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> swipeRefreshLayout.setRefreshing(false))
                .subscribe(
                        property -> {
                            presenter.setProperty
                                    (property);
                            setUp(null);
                        },
                        (Throwable e) -> {
                            onError(e);
                            dogLogger.
                                    logPropertyFetched
                                            ((Property) null,
                                            "Property Detail",
                                            e);
                        }));
    }

    private void updateVerificationStatus() {
        // intValue drops any fraction of the quality score before it is formatted as a percentage.
        qualityScore.setText(getString(R.string.percentage,
                presenter.getProperty().getQualityScore().intValue()));
        listingType.setText(presenter.getProperty().getListingLevel().getKey());
        // Each status sets the status label and info text. For REJECTED, UNVERIFIED and EXPIRED,
        // the verify button is shown only when all three presenter and property flags are true.
        switch (presenter.getProperty().getPropertyVerification().getStatus()) {
            case PENDING:
                verificationStatus.setText(VerificationStatus.PENDING.getStringKey());
                verificationInfo.setText(R.string.verification_status_pending);
                verificationBtn.setVisibility(View.GONE);
                break;
            case REJECTED:
                verificationStatus.setText(VerificationStatus.REJECTED.getStringKey());
                // The server's rejection reason is placed into an HTML string resource, and
                // Html.fromHtml renders that markup.
                verificationInfo.setText(Html.fromHtml(getString(R.string.verification_reason,
                        presenter.getProperty().getPropertyVerification().getReason())));
                verificationBtn.setVisibility(presenter.isVerificationEnabled()
                                                      && presenter.isVerificationEnabledOnFirebase()
                                                      && presenter.getProperty().getVerificationAvailable()
                                              ? View.VISIBLE
                                              : View.GONE);
                // Only the REJECTED branch changes the info text color.
                verificationInfo.setTextColor(getResources().getColor(R.color.trending_negative));
                break;
            case UNVERIFIED:
                verificationStatus.setText(VerificationStatus.UNVERIFIED.getStringKey());
                verificationInfo.setText(R.string.verification_status_unverified);
                verificationBtn.setVisibility(presenter.isVerificationEnabled()
                                                      && presenter.isVerificationEnabledOnFirebase()
                                                      && presenter.getProperty().getVerificationAvailable()
                                              ? View.VISIBLE
                                              : View.GONE);
                break;
            case EXPIRED:
                verificationStatus.setText(VerificationStatus.EXPIRED.getStringKey());
                verificationInfo.setText("");
                // EXPIRED and VERIFIED hide the info view, even though setUp may have made it
                // visible.
                verificationInfo.setVisibility(View.GONE);
                verificationBtn.setVisibility(presenter.isVerificationEnabled()
                                                      && presenter.isVerificationEnabledOnFirebase()
                                                      && presenter.getProperty().getVerificationAvailable()
                                              ? View.VISIBLE
                                              : View.GONE);
                break;
            case VERIFIED:
                verificationStatus.setText(VerificationStatus.VERIFIED.getStringKey());
                verificationInfo.setVisibility(View.GONE);
                verificationBtn.setVisibility(View.GONE);
                break;
            default:
                // Any other status clears both text views and hides the button.
                verificationStatus.setText("");
                verificationInfo.setText("");
                verificationBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The arguments hold the property under EXTRA_PROPERTY, read in onCreateView, and the
     * view-only flag under EXTRA_VIEW_ONLY, read in setUp.
     */
    public static PropertyDetailsFragment newInstance(Property property, boolean viewOnly) {
        PropertyDetailsFragment fragment = new PropertyDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_PROPERTY", property);
        args.putBoolean("EXTRA_VIEW_ONLY", viewOnly);
        fragment.setArguments(args);
        return fragment;
    }
}
