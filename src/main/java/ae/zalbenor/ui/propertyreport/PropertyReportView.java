/*
 * Marker view contract for the report screen; it adds no methods.
 */
package ae.zalbenor.ui.propertyreport;

import ae.zalbenor.ui.base.MvpView;

public interface PropertyReportView extends MvpView {
}
