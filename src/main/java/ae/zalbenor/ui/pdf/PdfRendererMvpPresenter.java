/*
 * Presenter contract for the PDF screen: it stores the file path and turns it into a shareable
 * URI.
 */
package ae.zalbenor.ui.pdf;

import ae.zalbenor.ui.base.MvpPresenter;

import android.content.Context;
import android.net.Uri;

public interface PdfRendererMvpPresenter<V extends PdfRendererView> extends MvpPresenter<V> {

    void setFilePath(String filePath);

    String getFilePath();

    Uri getFileUri(Context context);
}
