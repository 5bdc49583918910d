/*
 * Empty interface that LocationSearchPresenter implements; it declares no methods.
 */
package ae.zalbenor.ui.search;

public interface LocationSearchContract {

}
