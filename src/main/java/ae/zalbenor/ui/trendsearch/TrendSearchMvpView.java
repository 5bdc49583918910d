/*
 * Callbacks the trend search presenter uses to refill spinners, move selections and hide rows that
 * offer no choice; TrendSearchFragment implements them.
 */
package ae.zalbenor.ui.trendsearch;

import ae.zalbenor.ui.base.MvpView;

public interface TrendSearchMvpView extends MvpView {

    void setCompletionVisible(boolean visible);

    void setSourceVisible(boolean visible);

    void setBedroomSelected(int selected);

    void showSources(String[] sources, int position);

    void showCompletionStatuses(String[] completionStatuses, int position);

    void showPropertyTypes(String[] propertyTypes, int selected);

    void selectCategory(int position);

    void setBedroomsVisible(boolean visible);
}
