/*
 * Shows the first page of a local PDF file as a zoomable image and lets the user share the file.
 * newInstance stores the path in the arguments; onCreateView passes it to the presenter before
 * attaching, and setUp reads it back from the presenter to open, render and close the document.
 * The share menu item asks the presenter for a content URI for the same path and opens a chooser
 * built from the device manager's share intent.
 */
package ae.zalbenor.ui.pdf;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.utils.DeviceManager;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class PdfRendererFragment extends BaseFragment implements PdfRendererView {

    @Inject PdfRendererMvpPresenter<PdfRendererView> presenter;
    @Inject DeviceManager deviceManager;

    @BindView(R.id.pdf_container) PhotoView pdfContainer;

    /**
     * The path goes in the arguments bundle, so it is restored when the fragment is recreated.
     */
    public static PdfRendererFragment newInstance(String filePath) {
        Bundle args = new Bundle();
        args.putString("EXTRA_FILE_PATH", filePath);
        PdfRendererFragment fragment = new PdfRendererFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }


    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public Integer getMenuResId() {
        return R.menu.menu_pdf;
    }

    @Override
    public String getScreenName() {
        return "report_viewer";
    }

    @Override
    protected boolean shouldShowHomeAsUp() {
        return true;
    }

    @Override
    public boolean isDrawerEnabled() {
        return false;
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's options-menu callbacks are not called and the share item
        // would never reach onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_renderer, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        // The path must reach the presenter here, before setUp reads it back.
        if (getArguments() != null) {
            presenter.setFilePath(getArguments().getString("EXTRA_FILE_PATH"));
        }
        presenter.onAttach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            timber.log.Timber.d("Shared  pressed");
            // Wraps the share intent, built from the FileProvider URI and the PDF MIME type, in a
            // chooser; the event still goes to super afterwards.
            startActivity(Intent.createChooser(deviceManager.createShareIntent(presenter.getFileUri(getActivity()), "application/pdf"),
                    getResources().getText(R.string.action_share_to)));

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setUp(View view) {
        // Declared outside the try so that finally can close whatever was opened, in reverse
        // order.
        ParcelFileDescriptor descriptor = null;
        PdfRenderer pdfRenderer = null;
        PdfRenderer.Page reportPage = null;
        try {
            // Opened read-only; a missing or unreadable file raises an IOException, which the
            // catch below handles.
            descriptor = ParcelFileDescriptor.open(new File(presenter.getFilePath()), ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(descriptor);
            // Only page zero is rendered.
            reportPage = pdfRenderer.openPage(0);

            Resources res = getResources();
            // System metrics give the full screen width in pixels; for a 1080-pixel screen and a
            // 595 by 842 page, the height is 842 / 595 * 1080 ≈ 1528 pixels.
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            // Render the first page scaled to the screen width, keeping its aspect ratio
            Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels,
                    (int) ((float) reportPage.getHeight() / reportPage.getWidth() * metrics.widthPixels), Bitmap.Config.ARGB_8888);
            // A null clip and a null transform make the page fill the whole bitmap.
            reportPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pdfContainer.setImageBitmap(bitmap);

        } catch (IOException e) {
            // A load failure is only logged, and the container is left without an image.
            timber.log.Timber.e(e,"Error during pdf loading");
        } finally {
            // The page has to be closed before its renderer, since PdfRenderer refuses to close
            // while a page is still open.
            if (reportPage != null) {
                reportPage.close();
            }
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (descriptor != null) {
                // Closing the descriptor can throw too, so it gets its own try and the same log
                // message.
                try {
                    descriptor.close();
                } catch (IOException e) {
                    timber.log.Timber.e(e, "Error during pdf loading");
                }
            }
        }
    }

}
