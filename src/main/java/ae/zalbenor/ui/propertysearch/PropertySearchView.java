/*
 * Adds nothing to MvpView; it only types the search presenter.
 */
package ae.zalbenor.ui.propertysearch;

import ae.zalbenor.ui.base.MvpView;

public interface PropertySearchView extends MvpView {

}
