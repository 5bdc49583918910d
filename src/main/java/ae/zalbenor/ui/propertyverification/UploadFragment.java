/*
 * Runs a bottom sheet that leads the user through uploading photos for three verification
 * documents (authorization, ownership, ID) and then a submit step. The presenter holds the current
 * step, the uploaded files and whether each document has files; the fragment asks it and redraws
 * everything through refreshCurrentDocument, which runs from setUp, the step taps and the Next
 * button. Picked images come back in onActivityResult and are uploaded one after another, with
 * progress shown in the document count label. Submitting runs the presenter's validation and then
 * the listener's completable before the sheet closes. The disposable container is created in setUp
 * and disposed in onDestroyView.
 */
package ae.zalbenor.ui.propertyverification;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.data.model.UploadedFile;
import ae.zalbenor.data.model.VerificationDocument;
import ae.zalbenor.data.model.VerificationViewContent;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gtomato.android.ui.widget.CarouselView;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Upload fragment with to add the documents for verification the property
 */
public class UploadFragment extends BaseBottomSheetFragment implements UploadView,
        DocumentAdapter.RemoveListener {

    @BindView(R.id.upload_scrollView)
    protected ScrollView uploadScrollView;

    @BindView(R.id.submission_layout)
    protected LinearLayout submissionLayout;

    @BindView(R.id.progress)
    protected ProgressBar progressBar;

    @BindView(R.id.upload_progress)
    protected ProgressBar uploadProgress;

    @BindView(R.id.btn_next)
    protected Button btnNext;

    @BindView(R.id.authorization_img)
    protected ImageButton authorizationImg;

    @BindView(R.id.id_img)
    protected ImageButton idImg;

    @BindView(R.id.ownership_img)
    protected ImageButton ownershipImg;

    @BindView(R.id.authorization_txt)
    protected TextView authorizationTxt;

    @BindView(R.id.id_txt)
    protected TextView idTxt;

    @BindView(R.id.ownership_txt)
    protected TextView ownershipTxt;

    @BindView(R.id.authorization_check)
    protected ImageView authCheckImg;

    @BindView(R.id.id_check)
    protected ImageView idCheckImg;

    @BindView(R.id.ownership_check)
    protected ImageView ownershipCheckImg;

    @BindView(R.id.verification_title)
    protected TextView verificationTitle;

    @BindView(R.id.verification_tip_example)
    protected TextView tipExample;

    @BindView(R.id.verification_tips_content)
    protected LinearLayout tipsContainer;

    @BindView(R.id.documents_carousel)
    protected CarouselView documentsCarousel;

    @BindView(R.id.verification_documents)
    protected RelativeLayout documentsLayout;

    @BindView(R.id.document_quantity)
    protected TextView documentsQantity;

    @BindView(R.id.verification_documents_empty)
    protected RelativeLayout emptyLayout;

    /**
     * Set by UploadFragment_MembersInjector.injectPresenter; it must be set before onCreateView,
     * which calls it at once.
     */
    @Inject
    UploadMvpPresenter<UploadView> presenter;

    @Inject
    GlideUtils glideUtils;

    /**
     * Holds the submit and upload chains so that onDestroyView can stop them before the bound
     * views go away; it is null until setUp runs.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Passed to the picker as its origin list each time the picker opens.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();

    /**
     * One-based position of the image now uploading in the current batch: uploadImages resets it
     * to 0 and onUploadStarted adds 1 before each image, so a batch of 3 shows 1, 2 and then 3 of
     * 3.
     */
    private int uploadCount;

    /**
     * Built on the first refreshDocumentList call; later calls only hand it new files.
     */
    private DocumentAdapter documentAdapter;

    /**
     * {@link UploadListener.onClosed() } will be trigger on Dialog canceled
     * or closed by the close button
     */
    private WeakReference<UploadListener> listenerRef = new WeakReference<>(null);

    /**
     * Create an instance of {@link UploadFragment}
     *
     * @param onCloseCallback   triggers when the fragment is closed or dismissed
     * @return an instance of {@link UploadFragment}
     */
    public static UploadFragment newInstance(
            String propertyId, UploadListener onCloseCallback) {
        UploadFragment fragment = new UploadFragment();
        // Only the arguments bundle is restored if the system recreates the fragment, so after
        // that listenerRef keeps its empty initial reference and every listener callback is
        // skipped.
        fragment.listenerRef = new WeakReference<>(onCloseCallback);

        Bundle args = new Bundle();
        // Read back under the same key in onCreateView and passed to the presenter.
        args.putString("EXTRA_PROPERTY_ID", propertyId);
        fragment.setArguments(args);

        return fragment;
    }

    private void hideUploadProgress() {
        uploadProgress.setVisibility(View.GONE);
    }

    /**
     * Called from the close button, from a cancel and after a successful submit; a listener that
     * is gone is skipped.
     */
    final void notifyListenerClosed() {
        UploadListener listener = listenerRef.get();
        if (listener != null) {
            listener.onClosed();
        }
    }

    /**
     * Runs on the main thread at the start of each image's upload. Next stays disabled until
     * refreshDocumentList re-enables it after the batch ends, and the bar restarts at 0 for each
     * image.
     */
    private void onUploadStarted() {
        btnNext.setEnabled(false);
        uploadCount += 1;
        uploadProgress.setProgress(0);
        uploadProgress.setVisibility(View.VISIBLE);

        // hide empty message/show the uploaded ones
        documentsQantity.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        documentsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemove(UploadedFile uploadFile) {
        // The file is removed and the list redrawn only when OK is pressed; Cancel has no listener
        // and only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.delete_document_confirmation));

        // confirm and delete the file
        builder.setPositiveButton(getString(R.string.action_ok), (dialog, which) -> {
            presenter.removeUploadFile(uploadFile);
            refreshDocumentList();
        });
        builder.setNegativeButton(getString(R.string.action_cancel), null);
        builder.show();
    }

    private void refreshCurrentDocument() {
        // Each flag is true when the presenter reports files for that document; the flags choose
        // the done or next look of the steps that are not current.
        final boolean authDone = presenter.hasFilesForDocument(VerificationDocument.AUTHORIZATION);
        final boolean ownershipDone = presenter
                .hasFilesForDocument(VerificationDocument.OWNERSHIP);
        final boolean idDone = presenter.hasFilesForDocument(VerificationDocument.ID);

        // For the three document steps, the current step gets ic_current with dark text. Each
        // other step gets ic_done with light grey text if it has files, or else ic_next with dark
        // text. The input panel and file list are then refreshed, and the presenter sends that
        // step's screen event.
        switch (presenter.getCurrentDocument()) {
            case AUTHORIZATION:
                // Show auth section with dark color
                authorizationImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_current));
                authorizationTxt.setTextColor(getResources().getColor(R.color.charcoalGrey));

                // Show Ownership section with grey color or done icon
                ownershipImg.setImageDrawable(
                        ownershipDone ? getResources().getDrawable(R.drawable.ic_done) :
                                getResources().getDrawable(R.drawable.ic_next));
                ownershipTxt
                        .setTextColor(ownershipDone ? getResources().getColor(R.color.light_grey) :
                                getResources().getColor(R.color.charcoalGrey));

                // Show the ID section with grey color or done icon
                idImg.setImageDrawable(
                        idDone ? getResources().getDrawable(R.drawable.ic_done) :
                                getResources().getDrawable(R.drawable.ic_next));
                idTxt.setTextColor(idDone ? getResources().getColor(R.color.light_grey) :
                        getResources().getColor(R.color.charcoalGrey));

                showCurrentViewContent();
                refreshDocumentList();
                presenter.sendAuthorizationScreenEvent();
                break;
            case OWNERSHIP:
                // Show auth section with grey color or done icon
                authorizationImg.setImageDrawable(
                        authDone ? getResources().getDrawable(R.drawable.ic_done) :
                                getResources().getDrawable(R.drawable.ic_next));
                authorizationTxt
                        .setTextColor(authDone ? getResources().getColor(R.color.light_grey) :
                                getResources().getColor(R.color.charcoalGrey));
                // Show Ownership section with dark color
                ownershipImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_current));
                ownershipTxt.setTextColor(getResources().getColor(R.color.charcoalGrey));

                // Show the ID section with grey color or done icon
                idImg.setImageDrawable(
                        idDone ? getResources().getDrawable(R.drawable.ic_done) :
                                getResources().getDrawable(R.drawable.ic_next));
                idTxt.setTextColor(idDone ? getResources().getColor(R.color.light_grey) :
                        getResources().getColor(R.color.charcoalGrey));

                showCurrentViewContent();
                refreshDocumentList();
                presenter.sendOwnershipScreenEvent();
                break;
            case ID:
                // Show auth section with grey color or done icon
                authorizationImg.setImageDrawable(
                        authDone ? getResources().getDrawable(R.drawable.ic_done) :
                                getResources().getDrawable(R.drawable.ic_next));
                authorizationTxt
                        .setTextColor(authDone ? getResources().getColor(R.color.light_grey) :
                                getResources().getColor(R.color.charcoalGrey));
                // Show Ownership section with grey color or done icon
                ownershipImg.setImageDrawable(
                        ownershipDone ? getResources().getDrawable(R.drawable.ic_done) :
                                getResources().getDrawable(R.drawable.ic_next));
                ownershipTxt
                        .setTextColor(ownershipDone ? getResources().getColor(R.color.light_grey) :
                                getResources().getColor(R.color.charcoalGrey));

                // Show the ID section with dark color
                idImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_current));
                idTxt.setTextColor(getResources().getColor(R.color.charcoalGrey));

                showCurrentViewContent();
                refreshDocumentList();
                presenter.sendIdentificationScreenEvent();
                break;
            // The submission view hides the input panel, so the tips and file list are not
            // refreshed here.
            case SUBMIT:
                showSubmissionState(authDone, ownershipDone, idDone);
                presenter.sendSubmissionScreenEvent();
                break;
            // Any other step value marks all three documents as done and still shows the current
            // content and file list.
            default:
                // Show all sections as completed
                authorizationImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
                authorizationTxt.setTextColor(getResources().getColor(R.color.light_grey));
                ownershipImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
                ownershipTxt.setTextColor(getResources().getColor(R.color.light_grey));
                idImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
                idTxt.setTextColor(getResources().getColor(R.color.light_grey));

                showCurrentViewContent();
                refreshDocumentList();
                break;
        }
    }

    /**
     * Bound to two view ids. The tap is ignored unless the presenter allows a move to ownership.
     */
    @OnClick({2131362641, 2131362640})
    public void ownershipImgClicked() {
        if (presenter.canMoveTo(VerificationDocument.OWNERSHIP)) {
            presenter.updateCurrentDocument(VerificationDocument.OWNERSHIP);
            refreshCurrentDocument();
        }
    }

    /**
     * dismiss() does not go through onCancel, so the listener is told only once on this path.
     */
    @OnClick(2131361971)
    public void closeClicked() {
        notifyListenerClosed();
        getDialog().dismiss();
    }

    /**
     * Same rule as the ownership step: the move happens only if the presenter allows it.
     */
    @OnClick({2131361925, 2131361924})
    public void authorizationImgClicked() {
        if (presenter.canMoveTo(VerificationDocument.AUTHORIZATION)) {
            presenter.updateCurrentDocument(VerificationDocument.AUTHORIZATION);
            refreshCurrentDocument();
        }
    }

    /**
     * Same rule for the ID step.
     */
    @OnClick({2131362355, 2131362354})
    public void idImgClicked() {
        if (presenter.canMoveTo(VerificationDocument.ID)) {
            presenter.updateCurrentDocument(VerificationDocument.ID);
            refreshCurrentDocument();
        }
    }

    @OnClick(R.id.btn_next)
    public void nextClicked() {
        // On the submit step Next starts the submission; on any other step the presenter advances
        // and the screen is redrawn. Next is enabled only when refreshDocumentList finds files or,
        // on the submit step, when all three documents have files.
        if (presenter.getCurrentDocument() == VerificationDocument.SUBMIT) {
            submitVerification();
        } else {
            presenter.nextVerificationDocument();
            refreshCurrentDocument();
        }
    }

    @OnClick(2131361970)
    public void addDocumentClicked() {
        // prevent add until done
        if (uploadProgress.getVisibility() == View.VISIBLE) {
            return;
        }

        presenter.sendPictureSelectionEvent();

        ImagePicker picker = ImagePicker.create(this);
        picker.returnMode(ReturnMode.CAMERA_ONLY);
        picker.toolbarImageTitle(getString(R.string.selection_title));
        picker.toolbarArrowColor(getResources().getColor(R.color.gray_darker));
        picker.includeVideo(false);
        // Multiple selection with at most 5 images, no videos, and the camera offered in the
        // picker.
        picker.multi();
        picker.limit(5);
        picker.theme(R.style.pickerTheme);
        picker.showCamera(true);
        picker.origin(selectedImages);
        picker.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker results are handled here; super still sees every result.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            uploadImages(images);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The cancel path notifies the listener just as the close button does.
        super.onCancel(dialogInterface);
        notifyListenerClosed();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog =
                (BottomSheetDialog) super
                        .onCreateDialog(savedInstanceState);

        // To be able to expand the full screen by dragging. Disabled collapsed state
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setBottomSheetCallback(new UploadBottomSheetCallback(this, behavior));
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload, container, false);
        // Views must be bound before the presenter is attached, because the presenter may call
        // back into the view; the unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this, view));

        // Read the extras
        Bundle arguments = getArguments();
        // Without arguments no property id is given to the presenter.
        if (arguments != null) {
            presenter.setPropertyId(arguments.getString("EXTRA_PROPERTY_ID"));
        }

        // Attached after the property id is set.
        presenter.onAttach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter and disposes any running upload or submit so their callbacks do
        // not reach views that are being released.
        presenter.onDetach();
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    private void refreshDocumentList() {
        // The carousel shows the list returned here and scrolls to its last item; for example,
        // with 3 files it scrolls to position 2.
        List<UploadedFile> files = presenter.refreshUploadedFiles();

        if (documentAdapter == null) {
            documentAdapter = new DocumentAdapter(files, this, getContext(), glideUtils);
            documentsCarousel.setAdapter(documentAdapter);
        } else {
            documentAdapter.updateFiles(files);
        }

        if (!files.isEmpty()) {
            documentsCarousel.scrollToPosition(files.size() - 1);
        }

        // The empty or filled layout and the Next button follow presenter.getFiles(), while the
        // count text uses the size of the list from refreshUploadedFiles. For example, 2 files
        // give the plural text for 2 and enable Next.
        if (presenter.getFiles().isEmpty()) {
            // hide the uploaded ones/show the empty message
            emptyLayout.setVisibility(View.VISIBLE);
            documentsLayout.setVisibility(View.GONE);
            btnNext.setEnabled(false);
        } else {
            // hide empty message/show the uploaded ones
            emptyLayout.setVisibility(View.GONE);
            documentsLayout.setVisibility(View.VISIBLE);
            documentsQantity.setText(
                    getResources()
                            .getQuantityString(R.plurals.verification_document, files.size(),
                                    files.size()));
            btnNext.setEnabled(true);
        }
    }

    private void submitVerification() {
        // The progress bar also blocks touches on the activity window until hideProgress runs.
        showProgress();

        // Validation runs on the io scheduler and the listener's completable runs only after it
        // completes. doFinally clears the progress on success, error or dispose. On success the
        // listener is told and the sheet closes; on error onError handles it and the sheet stays
        // open.
        compositeDisposable.add(presenter.submitValidation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(buildSubmitCompletable())
                .doFinally(this::hideProgress)
                .subscribe(() -> {
                    notifyListenerClosed();
                    getDialog().dismiss();
                }, this::onError));
    }

    private Completable buildSubmitCompletable() {
        // Deferred so that the listener is read when validation has finished, not when the chain
        // is built; with no listener this step completes at once.
        return Completable.defer(() -> {
            UploadListener listener = listenerRef.get();
            if (listener != null) {
                return listener.getSubmitCompletable();
            }
            return Completable.complete();
        });
    }

    @Override
    protected void setUp(View view) {
        // Must come before the first refresh and before any upload or submit adds to the
        // container.
        compositeDisposable = new CompositeDisposable();
        refreshCurrentDocument();
    }

    private void updateUploadProgress(int count, Double progress) {
        // Treats progress as a fraction and truncates it to a percent: 0.42 gives 42 and 0.999
        // gives 99. With the third of 5 images at 0.42, the label is formatted with 3, 5 and 42.
        int progressNumber = (int) (progress * 100);
        uploadProgress.setProgress(progressNumber);
        documentsQantity.setText(getString(R.string.upload_progress, uploadCount, count,
                progressNumber));
    }

    private void showCurrentViewContent() {
        // Make the input panel visible
        uploadScrollView.setVisibility(View.VISIBLE);
        btnNext.setText(getString(R.string.action_next));

        // Get and show the text from the presenter given we're not on review
        VerificationViewContent content = presenter.getCurrentViewContent();

        verificationTitle.setText(resolveStringId(content.getTitle()));
        tipExample.setText(resolveStringId(content.getExample()));

        // The tips container is cleared first so that a step change does not stack tips. Each tip
        // is inflated without attaching and then added at index i, which keeps the presenter's
        // order.
        tipsContainer.removeAllViews();
        for (int i = 0; i < content.getTips().size(); i++) {
            VerificationViewContent.Tip tip = content.getTips().get(i);

            View tipView =
                    LayoutInflater.from(getActivity())
                            .inflate(R.layout.marker_verification_tip, tipsContainer, false);

            TextView title = tipView.findViewById(R.id.verification_tip_title);
            title.setText(resolveStringId(tip.getTitle()));
            TextView content2 = tipView.findViewById(R.id.verification_tip_content);
            content2.setText(resolveStringId(tip.getContent()));
            tipsContainer.addView(tipView, i);
        }
    }

    private void showSubmissionState(boolean authority, boolean ownership, boolean ID) {
        // Hides the input panel and shows ic_done_review or ic_error_review for each document
        // according to whether it has files.
        uploadScrollView.setVisibility(View.GONE);
        btnNext.setText(getString(R.string.action_submit_verification));
        verificationTitle.setText(getString(R.string.submission_title));

        // Get docs status
        idCheckImg
                .setImageDrawable(ID ? getResources().getDrawable(R.drawable.ic_done_review) :
                        getResources().getDrawable(R.drawable.ic_error_review));
        authCheckImg.setImageDrawable(
                authority ? getResources().getDrawable(R.drawable.ic_done_review) :
                        getResources().getDrawable(R.drawable.ic_error_review));
        ownershipCheckImg.setImageDrawable(
                ownership ? getResources().getDrawable(R.drawable.ic_done_review) :
                        getResources().getDrawable(R.drawable.ic_error_review));

        // Submission is possible only when all three documents have files.
        btnNext.setEnabled(authority && ID && ownership);
    }

    private void showProgress() {
        // The visibility guard makes a repeated call do nothing, so the touch-blocking flag is set
        // only once.
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
            getActivity()
                    .getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void hideProgress() {
        // Mirrors showProgress: the flag is cleared only when the bar was shown.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            getActivity()
                    .getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    // multi upload support
    private void uploadImages(List<Image> images) {
        // Images are uploaded one at a time in order.
        timber.log.Timber.d("Images size: %d", images.size());

        // Reset so the first image of the batch counts as 1.
        uploadCount = 0;

        compositeDisposable.add(
                Flowable.fromIterable(images)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .concatMap(image -> {
                            // concatMap subscribes to the next image's upload only after the
                            // previous one completes. An error in one upload ends the whole batch,
                            // and later images in it are not uploaded.
                            onUploadStarted();
                            String filePath = image.getPath();
                            UploadedFile uploadFile = presenter.createUploadedFile(filePath);
                            timber.log.Timber.d("start %s", uploadFile.getLocalFilePath());
                            return presenter.uploadFile(uploadFile)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(progress -> {
                                        timber.log.Timber.d("%s progress: %f", uploadFile.getLocalFilePath(),
                                                progress);
                                        updateUploadProgress(images.size(), progress);
                                    })
                                    .doOnComplete(() -> {
                                        timber.log.Timber.d("Upload done for %s",
                                                uploadFile.getLocalFilePath());
                                        // The finished file is given to the adapter right away, so
                                        // it appears before the batch ends.
                                        documentAdapter.updateFiles(uploadFile);
                                    });
                        })
                        .doFinally(() -> {
                            // Runs on completion, error or dispose: hides the bar and rebuilds the
                            // list, which re-enables Next if any files exist.
                            hideUploadProgress();
                            presenter.refreshUploadedFiles();
                            refreshDocumentList();
                        })
                        .subscribe(
                                value -> {
                                    // Progress values reach updateUploadProgress here as well as
                                    // in doOnNext.
                                    updateUploadProgress(images.size(), value);
                                },
                                throwable -> {
                                    timber.log.Timber.e(throwable, "Error during the upload");
                                    onError(throwable);
                                },
                                () -> timber.log.Timber.d("Done")));
    }

    private int resolveStringId(String resName) {
        // getIdentifier returns 0 when the package has no string with that name.
        return getResources()
                .getIdentifier(resName, "string", getBaseActivity().getPackageName());
    }

    /**
     * Defines the callback when the {@link UploadFragment} is dismissed or canceled.
     */
    public interface UploadListener {

        /**
         * Called after the close button, a cancel or a successful submit.
         */
        void onClosed();

        /**
         * Runs after the presenter's validation. If it fails, onError runs and the sheet stays
         * open.
         */
        Completable getSubmitCompletable();
    }
}
