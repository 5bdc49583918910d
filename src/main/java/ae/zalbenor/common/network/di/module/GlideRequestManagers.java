/*
 * Static entry points that mirror Glide.with for a Context, FragmentActivity, Fragment or View,
 * casting the returned manager to GlideRequestManager so callers get the app-typed request
 * builders.
 */
package ae.zalbenor.common.network.di.module;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideRequestManagers {
  @NonNull
  public static GlideRequestManager with(@NonNull Context context) {
    // The cast throws ClassCastException if Glide is set up to build some other RequestManager
    // type.
    return (GlideRequestManager) Glide.with(context);
  }

  @NonNull
  public static GlideRequestManager with(@NonNull FragmentActivity activity) {
    return (GlideRequestManager) Glide.with(activity);
  }

  @NonNull
  public static GlideRequestManager with(@NonNull Fragment fragment) {
    return (GlideRequestManager) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequestManager with(@NonNull View view) {
    return (GlideRequestManager) Glide.with(view);
  }
}
