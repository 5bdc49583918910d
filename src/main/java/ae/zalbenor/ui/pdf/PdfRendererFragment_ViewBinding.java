/*
 * Binds the fragment's PhotoView from the inflated layout, failing at bind time if the id is
 * missing or the view is not a PhotoView, and clears it on unbind.
 */
package ae.zalbenor.ui.pdf;

import ae.zalbenor.manager.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

public class PdfRendererFragment_ViewBinding implements Unbinder {
    private PdfRendererFragment target;

    @UiThread
    public PdfRendererFragment_ViewBinding(PdfRendererFragment target, View source) {
        this.target = target;

        target.pdfContainer = Utils.findRequiredViewAsType(source, R.id.pdf_container, "field 'pdfContainer'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PdfRendererFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfContainer = null;
    }
}
