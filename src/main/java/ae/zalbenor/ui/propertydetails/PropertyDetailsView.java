/*
 * Callbacks the presenter uses to format strings, show live and past viewings, toggle a loading
 * state and open a survey URL.
 */
package ae.zalbenor.ui.propertydetails;

import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.ui.base.MvpView;

import java.util.List;

public interface PropertyDetailsView extends MvpView {
  String getString(int resId, Object... formatArgs);

  void showLiveViewing(LiveViewing liveViewing);

  void showPastViewings(List<LiveViewing> pastViewings);

  void setLoading(boolean loading);

  void openSurvey(String url);
}
