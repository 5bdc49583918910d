/*
 * Marker view interface for the upload screen, adding nothing to MvpView.
 */
package ae.zalbenor.ui.propertyverification;

import ae.zalbenor.ui.base.MvpView;

public interface UploadView extends MvpView {
}
