/*
 * Sets the crashlyticsUtils field of a BaseFragment for Dagger. injectMembers reads the provider
 * at injection time and hands the value to the static setter, which can also be called with a
 * value directly.
 */
package ae.zalbenor.ui.base;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  public BaseFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
    return new BaseFragment_MembersInjector(crashlyticsUtilsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
  }

  public static void injectCrashlyticsUtils(BaseFragment instance,
      CrashlyticsUtils crashlyticsUtils) {
    instance.crashlyticsUtils = crashlyticsUtils;
  }
}
