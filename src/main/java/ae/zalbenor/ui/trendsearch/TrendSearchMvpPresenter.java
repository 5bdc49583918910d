/*
 * Operations the trend search sheet asks of its presenter: getters return spinner labels and
 * selected indices, setters take spinner positions and update the pending search, and
 * saveTrendSearch stores it.
 */
package ae.zalbenor.ui.trendsearch;

import ae.zalbenor.ui.base.MvpPresenter;

public interface TrendSearchMvpPresenter<V extends TrendSearchMvpView> extends MvpPresenter<V> {

    String[] getTrendSources();

    String[] getCompletionStatus();

    int getBedroomSelected();

    String[] getBedrooms();

    String[] getCategories();

    int getCategorySelected();

    String[] getPropertyTypes();

    void resetTrendSearch();

    void setBedroomSelected(int selected);

    void setCategorySelected(int selected);

    void setCompletionStatusSelected(int selected);

    void setPropertyTypeSelected(int selected);

    void setSourceSelected(int selected);

    void saveTrendSearch();
}
