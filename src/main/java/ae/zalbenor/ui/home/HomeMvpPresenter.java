/*
 * Presenter contract for the home screen, bound to a HomeView: tab selection callbacks, incoming
 * intents, fragment changes and a check on whether the performance tab is shown.
 */
package ae.zalbenor.ui.home;

import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.base.MvpPresenter;

import android.content.Intent;

public interface HomeMvpPresenter<V extends HomeView> extends MvpPresenter<V> {

    void fragmentSelected(BaseFragment fragment);

    boolean isPerformanceTabVisible();

    void leadTabSelected(String chatLead);

    void onIntent(Intent intent);

    void performanceTabSelected();

    void profileTabSelected();

    void propertiesTabSelected();

    void trendsTabSelected(String rentTrends);
}
