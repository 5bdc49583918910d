/*
 * The one callback the search presenter makes on its view, to show or hide loading.
 */
package ae.zalbenor.ui.search;

public interface LocationSearchMvpView {

	void showProgress(boolean show);

}
