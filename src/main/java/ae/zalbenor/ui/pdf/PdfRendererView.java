/*
 * View contract for the PDF screen, adding nothing to MvpView.
 */
package ae.zalbenor.ui.pdf;

import ae.zalbenor.ui.base.MvpView;

public interface PdfRendererView extends MvpView {

}
