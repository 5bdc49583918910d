/*
 * Pages through property images, creating a new centered ImageView for each page and handing its
 * full-image URL to the image loader. Pages are added to and removed from the container directly.
 */
package ae.zalbenor.ui.propertydetails;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.data.model.PropertyImage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PropertyImagePagerAdapter extends PagerAdapter {

  private final List<PropertyImage> images;
  private final GlideUtils imageLoader;

  public PropertyImagePagerAdapter(List<PropertyImage> images, GlideUtils imageLoader) {
    this.images = images;
    this.imageLoader = imageLoader;
  }

  @Override
  public int getCount() {
    // A null list counts as zero pages, so instantiateItem is never reached for it.
    return images != null ? images.size() : 0;
  }

  @Override
  public View instantiateItem(ViewGroup container, int position) {
    final ImageView imageView = new ImageView(container.getContext());
    imageView.setScaleType(ImageView.ScaleType.CENTER);

    PropertyImage image = images.get(position);
    // A null entry passes a null URL to the loader rather than skipping the page.
    imageLoader.loadImage(imageView, image != null ? image.getFullImage() : null, 12);

    container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return imageView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // instantiateItem returns the view itself as the page key, so an identity comparison is
    // enough.
    return view == object;
  }
}
