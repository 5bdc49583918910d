/*
 * Holds the path of the PDF the fragment renders and turns it into a content URI through
 * FileProvider under a fixed authority. The path is stored exactly as given, with no checks.
 * Attaching also calls load, and detaching only delegates to the base class.
 */
package ae.zalbenor.ui.pdf;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class PdfRendererPresenter<V extends PdfRendererView> extends BasePresenter<V> implements PdfRendererMvpPresenter<V> {

    private String filePath;

    public PdfRendererPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler) {
        super(trackingDispatcher, errorHandler);
    }

    @Override
    public void setFilePath(String filePath) {
        // Stores null or any string as given; nothing is checked until the file is opened.
        this.filePath = filePath;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public Uri getFileUri(Context context) {
        // The authority must match a provider declared in the app manifest, and the file must lie
        // under one of that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context,
                "ae.zalbenor.manager.provider", new File(filePath));
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        load();
    }

    private void load() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
