/*
 * Adds no methods to BaseView; it serves as the view type argument of PropertiesListMvpPresenter.
 */
package ae.zalbenor.common.ui.itemlist;

import ae.zalbenor.common.ui.base.BaseView;

public interface PropertiesListView extends BaseView {
}
