/*
 * ButterKnife binding for PropertyDetailsFragment. The constructor looks up each view by id inside
 * the given root, assigns it to a fragment field, and attaches debouncing click listeners that
 * forward to the fragment's handler methods. References to the clickable views are kept so unbind
 * can detach their listeners. unbind clears every field and the target, and it throws if called a
 * second time. It must be built after the fragment's layout exists, because a missing or mistyped
 * view fails immediately.
 */
package ae.zalbenor.ui.propertydetails;

import ae.zalbenor.manager.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PropertyDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to detect a repeated call.
   */
  private PropertyDetailsFragment target;

  /**
   * The clickable views below are stored only so unbind can remove their listeners.
   */
  private View amenitiesMoreButton;

  private View descriptionMoreButton;

  private View verificationButton;

  private View reportButton;

  private View trendsButton;

  private View goLiveButton;

  private View scheduleButton;

  private View calendarButton;

  private View shareButton;

  private View cancelButton;

  @UiThread
  public PropertyDetailsFragment_ViewBinding(PropertyDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text is used in that error message.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.property_details_main, "field 'mainContainer'", ConstraintLayout.class);
    target.imagesViewPager = Utils.findRequiredViewAsType(source, R.id.property_images_pager, "field 'imagesViewPager'", ViewPager.class);
    target.priceTitle = Utils.findRequiredViewAsType(source, R.id.property_price, "field 'priceTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.property_title, "field 'title'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.property_location, "field 'location'", TextView.class);
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.property_creation_date, "field 'creationDate'", TextView.class);
    target.updateDate = Utils.findRequiredViewAsType(source, R.id.property_update_date, "field 'updateDate'", TextView.class);
    target.propertyType = Utils.findRequiredViewAsType(source, R.id.property_type, "field 'propertyType'", TextView.class);
    target.bedroomsLayout = Utils.findRequiredViewAsType(source, R.id.property_bed_layout, "field 'bedroomsLayout'", LinearLayout.class);
    target.bedrooms = Utils.findRequiredViewAsType(source, R.id.property_bed, "field 'bedrooms'", TextView.class);
    target.bathroomsLayout = Utils.findRequiredViewAsType(source, R.id.property_bath_layout, "field 'bathroomsLayout'", LinearLayout.class);
    target.bathrooms = Utils.findRequiredViewAsType(source, R.id.property_bath, "field 'bathrooms'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.property_size, "field 'size'", TextView.class);
    target.reference = Utils.findRequiredViewAsType(source, R.id.property_reference_value, "field 'reference'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.property_price_value, "field 'price'", TextView.class);
    target.amenitiesGridView = Utils.findRequiredViewAsType(source, R.id.amenities_layout, "field 'amenitiesGridView'", GridView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.property_description_content, "field 'description'", TextView.class);
    // A view that is both a field and a click source is found once, cast for the field, and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.amenities_more, "field 'amenitiesButton' and method 'onMoreAmenitiesClicked'");
    target.amenitiesButton = Utils.castView(view, R.id.amenities_more, "field 'amenitiesButton'", Button.class);
    amenitiesMoreButton = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreAmenitiesClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.description_more, "field 'descriptionButton' and method 'onMoreDescriptionClicked'");
    target.descriptionButton = Utils.castView(view, R.id.description_more, "field 'descriptionButton'", Button.class);
    descriptionMoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreDescriptionClicked(v);
      }
    });
    target.qualityScore = Utils.findRequiredViewAsType(source, R.id.quality_score_value, "field 'qualityScore'", TextView.class);
    target.verificationStatus = Utils.findRequiredViewAsType(source, R.id.verification_status_value, "field 'verificationStatus'", TextView.class);
    target.listingType = Utils.findRequiredViewAsType(source, R.id.listing_type_value, "field 'listingType'", TextView.class);
    target.verificationInfo = Utils.findRequiredViewAsType(source, R.id.verification_info, "field 'verificationInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn' and method 'onVerificationClicked'");
    target.verificationBtn = Utils.castView(view, R.id.verification_btn, "field 'verificationBtn'", Button.class);
    verificationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no view argument, unlike most of the others.
        target.onVerificationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_btn, "field 'generateReportBtn' and method 'onReportClicked'");
    target.generateReportBtn = Utils.castView(view, R.id.report_btn, "field 'generateReportBtn'", Button.class);
    reportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportClicked(v);
      }
    });
    target.verificationStatusContainer = Utils.findRequiredViewAsType(source, R.id.verification_status_container, "field 'verificationStatusContainer'", LinearLayout.class);
    target.listingPropertiesContainer = Utils.findRequiredViewAsType(source, R.id.listing_properties_container, "field 'listingPropertiesContainer'", LinearLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", ViewGroup.class);
    target.listingLayout = Utils.findRequiredViewAsType(source, R.id.listing_layout, "field 'listingLayout'", ViewGroup.class);
    // The fragment's layout embeds the custom LiveViewingCell view; the cast fails if the id
    // points to another type.
    target.liveViewingCell = Utils.findRequiredViewAsType(source, R.id.live_viewing_cell, "field 'liveViewingCell'", LiveViewingCell.class);
    target.publishViewingAtVirtualTourCell = Utils.findRequiredViewAsType(source, R.id.upload_video_cell, "field 'publishViewingAtVirtualTourCell'", ViewGroup.class);
    target.viewingsRecycler = Utils.findRequiredViewAsType(source, R.id.upload_video_recycler, "field 'viewingsRecycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // Uses the same id that LiveViewingCell writes its countdown text to.
    target.scheduledDateTv = Utils.findRequiredViewAsType(source, R.id.live_viewing_plp_to_scheduled_container_date, "field 'scheduledDateTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.property_detail_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bindings from here on are method-only: the view becomes a click source without being
    // assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.trends_btn, "method 'onTrendsClicked'");
    trendsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrendsClicked(v);
      }
    });
    // The go-live and schedule targets are containers that LiveViewingCell shows and hides, so the
    // cell's state decides which of these actions the user can reach.
    view = Utils.findRequiredView(source, R.id.live_viewing_plp_go_live, "method 'onGoLiveClick'");
    goLiveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoLiveClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_viewing_plp_schedule, "method 'onScheduleClick'");
    scheduleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScheduleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_viewing_plp_calendar_btn, "method 'onCalendarLiveClick'");
    calendarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarLiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_viewing_plp_share_btn, "method 'onShareLiveClick'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareLiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_viewing_plp_cancel_btn, "method 'onCancelLiveViewingClicked'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelLiveViewingClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDetailsFragment target = this.target;
    // A second unbind fails fast instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above holds for any later call.
    this.target = null;

    target.mainContainer = null;
    target.imagesViewPager = null;
    target.priceTitle = null;
    target.title = null;
    target.location = null;
    target.creationDate = null;
    target.updateDate = null;
    target.propertyType = null;
    target.bedroomsLayout = null;
    target.bedrooms = null;
    target.bathroomsLayout = null;
    target.bathrooms = null;
    target.size = null;
    target.reference = null;
    target.price = null;
    target.amenitiesGridView = null;
    target.description = null;
    target.amenitiesButton = null;
    target.descriptionButton = null;
    target.qualityScore = null;
    target.verificationStatus = null;
    target.listingType = null;
    target.verificationInfo = null;
    target.verificationBtn = null;
    target.generateReportBtn = null;
    target.verificationStatusContainer = null;
    target.listingPropertiesContainer = null;
    target.buttonLayout = null;
    target.listingLayout = null;
    target.liveViewingCell = null;
    target.publishViewingAtVirtualTourCell = null;
    target.viewingsRecycler = null;
    target.progressBar = null;
    target.scheduledDateTv = null;
    target.swipeRefreshLayout = null;

    // Removing listeners stops these views from holding handlers that reference the fragment after
    // unbinding.
    amenitiesMoreButton.setOnClickListener(null);
    amenitiesMoreButton = null;
    descriptionMoreButton.setOnClickListener(null);
    descriptionMoreButton = null;
    verificationButton.setOnClickListener(null);
    verificationButton = null;
    reportButton.setOnClickListener(null);
    reportButton = null;
    trendsButton.setOnClickListener(null);
    trendsButton = null;
    goLiveButton.setOnClickListener(null);
    goLiveButton = null;
    scheduleButton.setOnClickListener(null);
    scheduleButton = null;
    calendarButton.setOnClickListener(null);
    calendarButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
