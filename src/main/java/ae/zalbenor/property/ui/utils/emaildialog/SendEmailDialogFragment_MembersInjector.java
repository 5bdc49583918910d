/*
 * Dagger members injector for SendEmailDialogFragment that fills three fields from providers: the
 * send-mail presenter, the preferences store and the image-loading helper. It calls no base-class
 * injector, so unlike the fragment injectors beside it, it sets no crash-reporting helper.
 * injectMembers sets the presenter, then preferences, then the image helper, using one get() call
 * each.
 */
package ae.zalbenor.property.ui.utils.emaildialog;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.library.common.prefs.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendEmailDialogFragment_MembersInjector implements MembersInjector<SendEmailDialogFragment> {
  private final Provider<PropertySendMailPresenter> presenterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  public SendEmailDialogFragment_MembersInjector(
      Provider<PropertySendMailPresenter> presenterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  public static MembersInjector<SendEmailDialogFragment> create(
      Provider<PropertySendMailPresenter> presenterProvider,
      Provider<Preferences> preferencesProvider, Provider<GlideUtils> glideUtilsProvider) {
    return new SendEmailDialogFragment_MembersInjector(presenterProvider, preferencesProvider,
        glideUtilsProvider);
  }

  @Override
  public void injectMembers(SendEmailDialogFragment instance) {
    // Each provider is asked once per injection, so every call hands the dialog whatever its
    // provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectPresenter(SendEmailDialogFragment instance,
      PropertySendMailPresenter presenter) {
    // Each static inject method only writes its own field and leaves the other two untouched.
    instance.presenter = presenter;
  }

  public static void injectPreferences(SendEmailDialogFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGlideUtils(SendEmailDialogFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
