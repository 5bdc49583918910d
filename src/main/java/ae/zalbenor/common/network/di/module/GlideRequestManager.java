/*
 * Narrows Glide's RequestManager so that each loading entry point returns GlideRequest and each
 * default-option setter returns this manager, which lets callers chain app-typed builders. The
 * as() override is the only place in this class where a request is built. The asX, download and
 * load overrides call the superclass, which builds through as(), and then cast the result. Options
 * stored in the manager pass through setRequestOptions, which wraps them in GlideRequestOptions so
 * they keep the app's options type. GlideRequestManagers casts the results of Glide.with to this
 * type.
 */
package ae.zalbenor.common.network.di.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {
  /**
   * Passes every argument unchanged to RequestManager and keeps no state of its own beyond what
   * the superclass holds.
   */
  public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode requestTracker, @NonNull Context context) {
    super(glide, lifecycle, requestTracker, context);
  }

  @Override
  @NonNull
  public synchronized GlideRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    // Synchronized like the superclass method it overrides. The superclass returns this same
    // manager, so casting it back lets a chain keep calling this class's typed methods.
    return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
  }

  @Override
  @NonNull
  public GlideRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
    return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
  }

  @Override
  @CheckResult
  @NonNull
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Builds each typed request directly with the shared Glide instance, this manager and its
    // context. Every request made through this manager is therefore a GlideRequest, and the casts
    // in the methods below depend on that.
    return new GlideRequest<>(this.glide, this, resourceClass, this.context);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // Glide's asBitmap runs through the overridden as(Bitmap.class), so the returned object is a
    // GlideRequest and the cast succeeds. The raw cast leaves the generic argument unchecked.
    return (GlideRequest) super.asBitmap();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest) super.asDrawable();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<File> asFile() {
    return (GlideRequest) super.asFile();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest) super.asGif();
  }

  // Wraps plain options so that every request uses this app's options type.
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // A GlideRequestOptions is passed on as the same object. Any other RequestOptions is merged
    // with apply into a fresh GlideRequestOptions; for example, plain options carrying centerCrop
    // come out as a GlideRequestOptions with centerCrop set.
    RequestOptions options = (RequestOptions) (toSet instanceof GlideRequestOptions ? toSet : (new GlideRequestOptions()).apply(toSet));
    super.setRequestOptions(options);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<File> download(@Nullable Object model) {
    // Like the other download and load overrides, this depends on the superclass building through
    // the overridden as(), here as(File.class), for the cast to hold.
    return (GlideRequest) super.download(model);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest) super.downloadOnly();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequest) super.load(bitmap);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest) super.load(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest) super.load(string);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest) super.load(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest) super.load(file);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@DrawableRes
  @Nullable
  @RawRes Integer resourceId) {
    return (GlideRequest) super.load(resourceId);
  }

  @Override
  @Deprecated
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest) super.load(url);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest) super.load(model);
  }

  @Override
  @NonNull
  public synchronized GlideRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    // Unlike applyDefaultRequestOptions, this replaces the defaults instead of merging into them.
    // The superclass stores them through setRequestOptions, which this class overrides to keep the
    // GlideRequestOptions type.
    return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
  }
}
