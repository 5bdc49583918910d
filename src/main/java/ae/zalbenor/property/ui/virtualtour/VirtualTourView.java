package ae.zalbenor.property.ui.virtualtour;

import ae.zalbenor.common.ui.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface VirtualTourView extends BaseView {
  void showTourUrl(@NotNull String url);

  /**
   * One boolean toggles both states, so callers must pass false to hide.
   */
  void setTourAvailable(boolean isAvailable);

  void setTourLoading(boolean isLoading);
}
