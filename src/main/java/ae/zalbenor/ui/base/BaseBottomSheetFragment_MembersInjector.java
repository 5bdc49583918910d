/*
 * Sets the crashlyticsUtils field of a BaseBottomSheetFragment for Dagger. Each injectMembers call
 * takes a value from the provider at that moment. The static method performs the same field write
 * with a value passed in directly.
 */
package ae.zalbenor.ui.base;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetFragment_MembersInjector implements MembersInjector<BaseBottomSheetFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  public BaseBottomSheetFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
  }

  public static MembersInjector<BaseBottomSheetFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
    return new BaseBottomSheetFragment_MembersInjector(crashlyticsUtilsProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment instance) {
    injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
  }

  public static void injectCrashlyticsUtils(BaseBottomSheetFragment instance,
      CrashlyticsUtils crashlyticsUtils) {
    instance.crashlyticsUtils = crashlyticsUtils;
  }
}
