/*
 * Shows one card per performance property in a RecyclerView. The adapter works on the list given
 * to its constructor, and updateProperties clears and refills that same list, so it must be
 * mutable. The layout resource id doubles as the view type, which lets onCreateViewHolder inflate
 * it directly. Each view holder looks up its child views once; bind then fills them with a
 * Glide-loaded thumbnail, text fields, a listing-level badge and three counters.
 */
package ae.zalbenor.ui.performance;

import ae.zalbenor.common.network.di.module.GlideRequest;
import ae.zalbenor.common.network.di.module.GlideRequestManagers;
import ae.zalbenor.data.model.PerformanceProperty;
import ae.zalbenor.manager.R;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

public class PerformancePropertyAdapter extends RecyclerView.Adapter<PerformancePropertyAdapter.PropertyViewHolder> {

  /**
   * Shared with the caller, and mutated in place by updateProperties.
   */
  final List<PerformanceProperty> properties;

  public PerformancePropertyAdapter(List<PerformanceProperty> properties) {
    this.properties = properties;
  }

  @Override
  public int getItemCount() {
    return properties.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Every row uses the same layout; returning its id as the view type lets onCreateViewHolder
    // inflate it without a lookup table.
    return R.layout.cell_performance_property;
  }

  @Override
  public void onBindViewHolder(@NonNull PropertyViewHolder holder, int position) {
    holder.bind(properties.get(position));
  }

  @Override
  @NonNull
  public PropertyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    View inflatedView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    return new PropertyViewHolder(inflatedView);
  }

  public void updateProperties(List<PerformanceProperty> properties) {

    // The argument must be a different list object from the one held, because clearing first would
    // empty it before it is copied.
    this.properties.clear();
    this.properties.addAll(properties);
    // Rebinds every visible row, with no per-item change animations.
    this.notifyDataSetChanged();
  }

  static class PropertyViewHolder extends RecyclerView.ViewHolder {

    private ImageView thumbnail;
    private TextView price;
    private TextView title;
    private TextView location;
    private TextView bedrooms;
    private TextView bathrooms;
    private TextView level;
    private TextView searchesCount;
    private TextView listingViewsCount;
    private TextView interestsCount;


    /**
     * The views are looked up once per holder so that recycled rows skip the findViewById calls.
     */
    PropertyViewHolder(View itemView) {
      super(itemView);
      thumbnail = itemView.findViewById(R.id.cell_perf_prop_thumb);
      price = itemView.findViewById(R.id.cell_perf_prop_price);
      title = itemView.findViewById(R.id.cell_perf_prop_title);
      location = itemView.findViewById(R.id.cell_perf_prop_location);
      bedrooms = itemView.findViewById(R.id.cell_perf_prop_bed);
      bathrooms = itemView.findViewById(R.id.cell_perf_prop_bath);
      level = itemView.findViewById(R.id.cell_perf_prop_level);
      searchesCount = itemView.findViewById(R.id.cell_perf_prop_searches_count);
      listingViewsCount = itemView.findViewById(R.id.cell_perf_prop_listing_views_count);
      interestsCount = itemView.findViewById(R.id.cell_perf_prop_interest_count);
    }

    void bind(PerformanceProperty property) {

      // The image is centre-cropped first, then given 12-pixel rounded corners, so the rounding
      // applies to the cropped image. The placeholder shows while loading and again on failure.
      GlideRequest<Drawable> request = GlideRequestManagers.with(thumbnail)
          .load(property.getUrlThumbnail())
          .transforms(new CenterCrop(),
              new RoundedCorners(12))
          .placeholder(R.drawable.image_placeholder)
          .error(R.drawable.image_placeholder);
      request
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(thumbnail);

      price.setText(property.getPrice());
      title.setText(property.getTitle());
      location.setText(property.getTreePath());
      bedrooms.setText(property.getBedroom());
      bathrooms.setText(property.getBathroom());

      // Only FEATURED and PREMIUM show a coloured badge. GONE in the default case also hides a
      // badge left on a recycled row.
      switch (property.getListingLevel()) {

        case FEATURED: {
          level.setVisibility(View.VISIBLE);
          level.setTextColor(level.getResources().getColor(R.color.button_blue_color));
          level.setText(R.string.property_featured);
          break;
        }
        case PREMIUM: {
          level.setVisibility(View.VISIBLE);
          level.setTextColor(level.getResources().getColor(R.color.gold));
          level.setText(R.string.property_premium);
          break;
        }
        default: {
          level.setVisibility(View.GONE);
          break;
        }
      }

      // The counters are converted to text before being shown.
      searchesCount.setText(String.valueOf(property.getSearchesCount()));
      listingViewsCount.setText(String.valueOf(property.getListingViewsCount()));
      interestsCount.setText(String.valueOf(property.getInterestsCount()));
    }
  }
}
