/*
 * Shows one property as a list cell. The constructors inflate the cell layout into this view and
 * cache its child views. bind() fills those views from a Property, loading the first image's
 * thumbnail through the GlideUtils passed in. When the live viewing is neither cancelled nor
 * finished, a label shows a countdown computed by UpdateDateRunnable and run through
 * ViewRefreshHandler; otherwise pending refreshes are cancelled and the label is hidden. Detaching
 * from the window also cancels them.
 */
package ae.zalbenor.ui.properties;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.data.model.Bathroom;
import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.LiveBroadcastStatus;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.PropertyImage;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.propertydetails.ViewRefreshHandler;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PropertyCellView extends RelativeLayout {

	private ImageView bathImage;
	private TextView bathText;
	private ImageView bedImage;
	private TextView bedText;
	/**
	 * Supplied on each bind() call before loadImage uses it, and null until the first bind.
	 */
	private GlideUtils glideUtils;
	private TextView locationText;
	private TextView typeText;
	private TextView priceText;
	private ImageView propertyImage;
	private ViewRefreshHandler refreshHandler;
	private TextView statusText;
	private TextView titleText;
	private ImageView verifiedImage;
	private TextView verifiedText;
	private TextView liveLabel;

	private static class UpdateDateRunnable extends ViewRefreshHandler.ViewRunnable<TextView> {
		private final Date date;

		UpdateDateRunnable(TextView view, Date date, Bundle bundle) {
			super(view, bundle);
			this.date = date;
		}

		@Override
		protected void run(TextView view, Bundle bundle) {
			String formattedString;
			// Splits the time left into whole days, then hours, then minutes of the remainder.
			// Java division truncates toward zero, so a start in the past gives zero or negative
			// parts. The first positive unit wins; fifteen minutes or less left, or any time past
			// the start, shows the live heading. For example, 2 days 3 hours ahead shows the days
			// text with 2, 40 minutes ahead shows 40 minutes, and 90 minutes past gives hours -1
			// and minutes -30, so it shows live.
			long diff = this.date.getTime() - new Date().getTime();
			long days = diff / TimeUnit.DAYS.toMillis(1);
			diff %= TimeUnit.DAYS.toMillis(1);
			long hours = diff / TimeUnit.HOURS.toMillis(1);
			diff %= TimeUnit.HOURS.toMillis(1);
			long minutes = diff / TimeUnit.MINUTES.toMillis(1);
			if (days > 0) {
				Resources resources = view.getResources();
				int count = (int) days;
				formattedString = resources.getQuantityString(R.plurals.scheduling_in_days, count, Integer.valueOf(count));
			} else if (hours > 0) {
				Resources resources = view.getResources();
				int count = (int) hours;
				formattedString = resources.getQuantityString(R.plurals.scheduling_in_hours, count, Integer.valueOf(count));
			} else if (minutes < 0 || minutes <= 15) {
				formattedString = view.getResources().getString(R.string.live_viewing_plp_heading_live);
			} else {
				formattedString = view.getResources().getQuantityString(R.plurals.scheduling_in_minutes, (int) minutes, Integer.valueOf((int) minutes));
			}
			view.setText(formattedString);
		}
	}

	public PropertyCellView(Context context) {
		super(context);
		initViews(context);
	}

	public PropertyCellView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public PropertyCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		// Inflating with this as root attaches the layout to this view and returns this view, so
		// the lookups below search its new children.
		View layout = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.cell_properties, this);
		this.refreshHandler = new ViewRefreshHandler();
		this.propertyImage = layout.findViewById(R.id.property_img);
		this.priceText = layout.findViewById(R.id.property_price);
		this.titleText = layout.findViewById(R.id.property_title);
		this.locationText = layout.findViewById(R.id.property_location);
		this.typeText = layout.findViewById(R.id.property_type);
		this.bedImage = layout.findViewById(R.id.property_bed_img);
		this.bedText = layout.findViewById(R.id.property_bed_value);
		this.bathImage = layout.findViewById(R.id.property_bath_img);
		this.bathText = layout.findViewById(R.id.property_bath_value);
		this.statusText = layout.findViewById(R.id.statusField);
		this.verifiedImage = layout.findViewById(R.id.verified_img);
		this.verifiedText = layout.findViewById(R.id.verified_Field);
		this.liveLabel = layout.findViewById(R.id.property_live_label);
	}

	private void loadImage(ImageView imageView, String url) {
		this.glideUtils.loadImage(imageView, url, 12);
	}

	public void bind(Property property, GlideUtils glideUtils) {
		this.glideUtils = glideUtils;
		// Only the first image is used; with no images, an empty URL is passed.
		if (!property.getImages().isEmpty()) {
			loadImage(this.propertyImage, ((PropertyImage) property.getImages().get(0)).getThumbnail());
		} else {
			loadImage(this.propertyImage, "");
		}
		this.priceText.setText(property.getPrice());
		this.titleText.setText(property.getTitle());
		this.locationText.setText(property.getFullFormattedLocation());
		this.typeText.setText(property.getType());
		// A null live viewing, or one that is cancelled or finished, hides the label and cancels
		// the handler's runnables, so runnables queued for a property bound earlier are dropped.
		if (property.getLiveViewing() == null || property.getLiveViewing().getStatus() == LiveBroadcastStatus.CANCELLED || property.getLiveViewing().getStatus() == LiveBroadcastStatus.FINISHED) {
			if (this.refreshHandler != null) {
				this.refreshHandler.cancelAll();
			}
			this.liveLabel.setVisibility(View.GONE);
		} else {
			this.liveLabel.setVisibility(View.VISIBLE);
			// The runnable holds the label and the start date. The Bundle is null because run()
			// does not read it.
			this.refreshHandler.refresh(new UpdateDateRunnable(this.liveLabel, property.getLiveViewing().getStartDate(), null));
		}
		// Each optional field sets both its shown and its hidden state, so a cell bound again
		// keeps nothing from the previous property.
		if (property.getBedroomId() != null) {
			this.bedImage.setVisibility(View.VISIBLE);
			this.bedText.setText(Bedroom.fromId(property.getBedroomId()).getKey());
		} else {
			this.bedImage.setVisibility(View.GONE);
			this.bedText.setText("");
		}
		if (property.getBathroomId() != null) {
			this.bathImage.setVisibility(View.VISIBLE);
			this.bathText.setText(Bathroom.fromId(property.getBathroomId()).getKey());
		} else {
			this.bathImage.setVisibility(View.GONE);
			this.bathText.setText("");
		}
		// Only FEATURED and PREMIUM get a coloured label; every other level hides it.
		switch (property.getListingLevel()) {
			case FEATURED:
				this.statusText.setVisibility(View.VISIBLE);
				this.statusText.setTextColor(getResources().getColor(R.color.button_blue_color));
				this.statusText.setText(R.string.property_featured);
				break;
			case PREMIUM:
				this.statusText.setVisibility(View.VISIBLE);
				this.statusText.setTextColor(getResources().getColor(R.color.gold));
				this.statusText.setText(R.string.property_premium);
				break;
			default:
				this.statusText.setVisibility(View.GONE);
				break;
		}
		// Verified properties show both the text and the badge; the early return skips the hiding
		// below.
		if (property.isVerified()) {
			this.verifiedText.setVisibility(View.VISIBLE);
			this.verifiedImage.setVisibility(View.VISIBLE);
			return;
		}
		this.verifiedText.setVisibility(View.GONE);
		this.verifiedImage.setVisibility(View.GONE);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancels pending refreshes when the cell leaves the window. bind() starts them again when
		// the cell is next bound with an active live viewing.
		if (this.refreshHandler != null) {
			this.refreshHandler.cancelAll();
		}
		super.onDetachedFromWindow();
	}
}
