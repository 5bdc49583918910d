/*
 * Dagger members injector for ZalbeNorApplication that holds one Provider for each of its seven
 * @Inject fields. The constructor and create only store the providers; values are fetched in
 * injectMembers, which calls get on each provider and assigns the result through the static inject
 * methods. Those methods write the fields directly, which works only because the fields are
 * package-private or protected and this class sits in the same package. Whether repeated injection
 * reuses instances depends on how each provider is bound, not on this class.
 */
package ae.zalbenor.app;

import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.common.manager.RemoteConfigManager;
import ae.zalbenor.preferences.SharedPrefsStore;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ZalbeNorApplication_MembersInjector implements MembersInjector<ZalbeNorApplication> {
  /**
   * Stored unresolved; get is called only when injectMembers runs, not at construction.
   */
  private final Provider<SharedPrefsStore> preferencesProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<Chat> chatApiProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider fails only later,
   * inside injectMembers.
   */
  public ZalbeNorApplication_MembersInjector(
      Provider<SharedPrefsStore> preferencesProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<Chat> chatApiProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.chatApiProvider = chatApiProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.broadcastDispatchingAndroidInjectorProvider = broadcastDispatchingAndroidInjectorProvider;
    this.serviceDispatchingAndroidInjectorProvider = serviceDispatchingAndroidInjectorProvider;
  }

  /**
   * Static factory equal to the constructor; its parameters come in the same order.
   */
  public static MembersInjector<ZalbeNorApplication> create(
      Provider<SharedPrefsStore> preferencesProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<Chat> chatApiProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider) {
    return new ZalbeNorApplication_MembersInjector(preferencesProvider, remoteConfigManagerProvider, chatApiProvider, fragmentDispatchingAndroidInjectorProvider, activityDispatchingAndroidInjectorProvider, broadcastDispatchingAndroidInjectorProvider, serviceDispatchingAndroidInjectorProvider);
  }

  /**
   * Writes the protected field directly; the static form lets generated code set one field without
   * a MembersInjector instance.
   */
  public static void injectActivityDispatchingAndroidInjector(ZalbeNorApplication instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityInjector = activityDispatchingAndroidInjector;
  }

  public static void injectBroadcastDispatchingAndroidInjector(ZalbeNorApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastDispatchingAndroidInjector) {
    instance.broadcastInjector = broadcastDispatchingAndroidInjector;
  }

  /**
   * chatApi has package-private access, so this class must stay in ae.zalbenor.app for this
   * assignment to compile.
   */
  public static void injectChatApi(ZalbeNorApplication instance, Chat chatApi) {
    instance.chatApi = chatApi;
  }

  public static void injectFragmentDispatchingAndroidInjector(
      ZalbeNorApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectPreferences(ZalbeNorApplication instance,
      SharedPrefsStore preferences) {
    // Overwrites any earlier value, so injecting twice replaces the preferences instance.
    instance.preferences = preferences;
  }

  public static void injectRemoteConfigManager(ZalbeNorApplication instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectServiceDispatchingAndroidInjector(ZalbeNorApplication instance,
      DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector) {
    instance.serviceInjector = serviceDispatchingAndroidInjector;
  }

  /**
   * Calls get once on each provider in a fixed order: preferences, remote config, chat, then the
   * fragment, activity, broadcast and service injectors. Each call fetches fresh values and
   * overwrites every field.
   */
  @Override
  public void injectMembers(ZalbeNorApplication instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectChatApi(instance, chatApiProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectBroadcastDispatchingAndroidInjector(instance, broadcastDispatchingAndroidInjectorProvider.get());
    // The service injector is set last; by then all seven fields are assigned, and injectMembers
    // returns nothing.
    injectServiceDispatchingAndroidInjector(instance, serviceDispatchingAndroidInjectorProvider.get());
  }
}
