/*
 * View contract for a virtual tour: it plays a video by non-null id and toggles refreshing and
 * saved states.
 */
package ae.zalbenor.property.ui.virtualtour;

import ae.zalbenor.common.ui.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface VirtualTourView extends BaseView {
  void playVideo(@NotNull String videoId);

  void setRefreshing(boolean refreshing);

  void setSaved(boolean saved);
}
