/*
 * Application entry point that builds the Dagger component, injects its own fields and serves the
 * dispatching injectors for activities, fragments, services and broadcast receivers. onCreate runs
 * injection first, because the lifecycle callbacks and the chat subscription read the injected
 * fields. It registers itself for activity lifecycle callbacks and counts started activities, so a
 * remote config fetch fires whenever the count rises from zero. It then sets up crash reporting,
 * the Timber tree, the Facebook SDK, the chat connection and Datadog.
 */
package ae.zalbenor.app;

import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.common.manager.RemoteConfigManager;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.di.component.AppComponent;
import ae.zalbenor.di.component.DaggerAppComponent;
import ae.zalbenor.manager.R;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import dagger.android.HasBroadcastReceiverInjector;

import io.fabric.sdk.android.Fabric;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ZalbeNorApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks,
    HasActivityInjector, dagger.android.support.HasSupportFragmentInjector, HasServiceInjector, HasBroadcastReceiverInjector {

  private AppComponent appComponent;
  @Inject SharedPrefsStore preferences;
  @Inject RemoteConfigManager remoteConfigManager;
  @Inject Chat chatApi;

  @Inject protected DispatchingAndroidInjector<Fragment> fragmentInjector;
  @Inject protected DispatchingAndroidInjector<Activity> activityInjector;
  @Inject protected DispatchingAndroidInjector<BroadcastReceiver> broadcastInjector;
  @Inject protected DispatchingAndroidInjector<Service> serviceInjector;

  /**
   * Number of activities started and not yet stopped; zero means none is visible.
   */
  private int startedActivityCount = 0;
  /**
   * Holds the chat connection subscription made in observeChat.
   */
  CompositeDisposable disposables = new CompositeDisposable();

  private void observeChat() {
    // Connects on the io scheduler; the success callback does nothing and errors are only logged.
    disposables.add(
        chatApi.connect().subscribeOn(Schedulers.io()).subscribe(() -> {
        }, e -> timber.log.Timber.e(e))
    );
  }

  private void initDagger() {
    AppComponent.Builder builder = DaggerAppComponent.builder();

    builder.application(this);

    appComponent = builder.build();

    // Fills the @Inject fields; every field above is null until this line runs.
    appComponent.inject(this);
  }

  private void initFacebook() {
    // The app id is set before sdkInitialize so the SDK starts with it; automatic event logging is
    // turned off only after activateApp.
    FacebookSdk.setApplicationId(this.getString(R.string.facebook_app_id));
    FacebookSdk.sdkInitialize(this.getApplicationContext());
    AppEventsLogger.activateApp(this);
    FacebookSdk.setAutoLogAppEventsEnabled(false);
  }

  @Override public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installed here so the secondary dex files load before onCreate touches classes that may live
    // in them.
    MultiDex.install(this);
  }

  @Override public AndroidInjector<Service> serviceInjector() {
    return serviceInjector;
  }

  @Override public AndroidInjector<Activity> activityInjector() {
    return activityInjector;
  }

  // The minified build had dropped this unused getter of HasBroadcastReceiverInjector.
  @Override public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return broadcastInjector;
  }

  public AppComponent getAppComponent() {
    return appComponent;
  }

  @Override public void onActivityCreated(Activity activity, Bundle bundle) {

  }

  @Override public void onActivityDestroyed(Activity activity) {

  }

  @Override public void onActivityPaused(Activity activity) {

  }

  @Override public void onActivityResumed(Activity activity) {

  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  @Override public void onActivityStarted(Activity activity) {
    // Refresh remote config when the first activity is started
    if (startedActivityCount == 0) {
      remoteConfigManager.fetchAndActivate();
    }
    startedActivityCount++;
  }

  @Override public void onActivityStopped(Activity activity) {
    // Balances the increment in onActivityStarted; the next start after reaching 0 triggers a
    // fetch.
    startedActivityCount--;
  }

  @Override public void onCreate() {
    super.onCreate();

    // Must come before registerActivityLifecycleCallbacks, since onActivityStarted calls
    // remoteConfigManager.
    initDagger();

    registerActivityLifecycleCallbacks(this);

    Fabric.with(this, new Crashlytics.Builder()
        .core(new CrashlyticsCore.Builder()
            .disabled(false)
            .build())
        .build());

    // Planted before observeChat, so a chat connection error logged through Timber reaches this
    // tree.
    timber.log.Timber.plant(new CrashlyticsUtils.CrashReportingTree());

    initFacebook();

    observeChat();

    com.datadog.android.Datadog.initialize(this, "YOUR_CLIENT_TOKEN");
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
  }
}
