/*
 * Fills the injected fields of an EmailLeadsFragment: first the crash-logging helper declared on
 * BaseFragment, set through BaseFragment_MembersInjector, then the presenter and the
 * shared-preferences store. Each injectMembers call takes one value from each of the three
 * providers, in that order.
 */
package ae.zalbenor.ui.emailleads;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailLeadsFragment_MembersInjector implements MembersInjector<EmailLeadsFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;
  private final Provider<EmailLeadsMvpPresenter<EmailLeadsMvpView>> presenterProvider;
  private final Provider<SharedPrefsStore> preferencesProvider;

  /**
   * Stores the providers only; values are requested when injectMembers runs.
   */
  public EmailLeadsFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<EmailLeadsMvpPresenter<EmailLeadsMvpView>> presenterProvider,
      Provider<SharedPrefsStore> preferencesProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<EmailLeadsFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<EmailLeadsMvpPresenter<EmailLeadsMvpView>> presenterProvider,
      Provider<SharedPrefsStore> preferencesProvider) {
    return new EmailLeadsFragment_MembersInjector(
        crashlyticsUtilsProvider, presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(EmailLeadsFragment instance) {
    // The base-class field is set before this class's own fields.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPresenter(
      EmailLeadsFragment instance, EmailLeadsMvpPresenter<EmailLeadsMvpView> presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets the preferences field directly, without going through a provider.
   */
  public static void injectPreferences(EmailLeadsFragment instance, SharedPrefsStore preferences) {
    instance.preferences = preferences;
  }
}
