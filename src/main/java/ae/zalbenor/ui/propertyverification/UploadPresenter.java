/*
 * Drives the verification upload screens, moving through the authorization, ownership and ID
 * documents before submission. It keeps the current document, the property id and a cached list of
 * the current document's files from the repository; setPropertyId loads that list, so it has to
 * run before the methods that read it. Per-document screen content is read once from a JSON asset
 * and indexed by the document's enum ordinal. Uploads run on the IO scheduler and, like removals
 * and submission, report to analytics when they succeed.
 */
package ae.zalbenor.ui.propertyverification;

import ae.zalbenor.data.model.UploadedFile;
import ae.zalbenor.data.model.VerificationDocument;
import ae.zalbenor.data.model.VerificationViewContent;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.AssetReader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UploadPresenter<V extends UploadView> extends BasePresenter<V>
    implements UploadMvpPresenter<V> {

  /**
   * Starts at AUTHORIZATION and is changed only by nextVerificationDocument or
   * updateCurrentDocument.
   */
  private VerificationDocument currentDocument;
  /**
   * Cached files for currentDocument; null until setPropertyId or refreshUploadedFiles runs, and
   * canMoveTo and getFiles read it.
   */
  private List<UploadedFile> files;
  private String propertyId;
  private final PropertyRepository propertyRepository;
  /**
   * Indexed by VerificationDocument ordinal, so the asset's entries must follow the enum's order.
   */
  private List<VerificationViewContent> viewsContent;

  public UploadPresenter(
      TrackingDispatcher trackingDispatcher,
      ErrorHandler errorHandler,
      PropertyRepository propertyRepository,
      Gson gson,
      AssetReader assetReader) {
    super(trackingDispatcher, errorHandler);
    this.propertyRepository = propertyRepository;
    currentDocument = VerificationDocument.AUTHORIZATION;
    loadViewsContent(assetReader, gson);
  }

  private void loadViewsContent(AssetReader assetReader, Gson gson) {
    String json = assetReader.readAsset("configuration/verificationViewContent.json");
    // The TypeToken subclass keeps the generic element type, which a plain class literal would
    // lose, so Gson builds VerificationViewContent items instead of maps.
    Type type = new TypeToken<ArrayList<VerificationViewContent>>() {}.getType();
    viewsContent = gson.fromJson(json, type);
  }


  /**
   * Backward moves are always allowed, staying on the current document is refused, and forward
   * moves need files for the current document. Example: on AUTHORIZATION with one cached file,
   * moving to OWNERSHIP gives true, while moving to ID also needs ownership files in the
   * repository; with no cached files both give false.
   */
  @Override
  public boolean canMoveTo(VerificationDocument position) {
      //user clicks over a document screen previous to active screen that allows access to the document
      if (position.ordinal()<currentDocument.ordinal()) {
          return true;
          //current document is the one to navigate
      } else if (currentDocument== position) {
          return false;
      } else {
          switch (currentDocument) {
              // from authorization, moving to ID also needs ownership files
              case AUTHORIZATION:
                // do not continue if there are not files for upload so far
                if(files.isEmpty()){
                  return false;
                }
                if (position== VerificationDocument.ID)
                {
                  return (!propertyRepository.getUploadedFiles(propertyId, VerificationDocument.OWNERSHIP).isEmpty());
                } else {
                  return true;
                }
              // For any other current document only its own cached files are checked, whatever the
              // target.
              default: return !files.isEmpty();
          }
      }
  }

  @Override
  public UploadedFile createUploadedFile(String source) {
    // The file is tagged with the property id and document current at the moment of the call.
    return new UploadedFile(propertyId, currentDocument, source);
  }

  @Override
  public VerificationDocument getCurrentDocument() {
    return currentDocument;
  }

  @Override
  public VerificationViewContent getCurrentViewContent() {
    // Uses the ordinal as the list index; an ordinal past the asset's last entry throws.
    return viewsContent.get(currentDocument.ordinal());
  }

  @Override
  public List<UploadedFile> getFiles() {
    // Returns the list cached by the last refresh; nothing is reloaded here.
    return files;
  }

  @Override
  public boolean hasFilesForDocument(VerificationDocument document) {
    // Queries the repository rather than the cache, so it works for any document, not just the
    // current one.
    return !propertyRepository.getUploadedFiles(propertyId, document).isEmpty();
  }

  @Override
  public void nextVerificationDocument() {
    // Advances one step in the order AUTHORIZATION, OWNERSHIP, ID, SUBMIT; from any other value it
    // logs an error and sets MISC. The cached file list is not reloaded here.
    switch (currentDocument) {
      case AUTHORIZATION:
        currentDocument = VerificationDocument.OWNERSHIP;
        break;
      case OWNERSHIP:
        currentDocument = VerificationDocument.ID;
        break;
      case ID:
        currentDocument = VerificationDocument.SUBMIT;
        break;
      default:
        timber.log.Timber.e(
            "nextVerificationDocument: %s, SHOULD NEVER HAPPEN",
            currentDocument);
        currentDocument = VerificationDocument.MISC;
    }
  }

  @Override
  public void onAttach(V view) {
    super.onAttach(view);
  }

  @Override
  public void onDetach() {
    // Clearing keeps the composite usable, so a later attach can subscribe again.
    compositeDisposable.clear();
    super.onDetach();
  }

  @Override
  public List<UploadedFile> refreshUploadedFiles() {
    // Replaces the cache with the repository's files for the current document; setPropertyId
    // relies on this.
    files = propertyRepository.getUploadedFiles(propertyId, currentDocument);
    return files;
  }

  @Override
  public void removeUploadFile(UploadedFile file) {
    // Analytics fire only when the repository reports the file as removed; the cached list is left
    // unchanged.
    if(propertyRepository.removeVerificationFile(file)){
      getAnalyticsManager().trackDocumentRemoved(file.getVerificationDocument());
    }
  }

  /**
   * The screen-event methods differ only in the screen name passed to trackScreenView.
   */
  @Override
  public void sendAuthorizationScreenEvent() {
    getAnalyticsManager().trackScreenView("authorization");
  }

  @Override
  public void sendIdentificationScreenEvent() {
    getAnalyticsManager().trackScreenView("identification");
  }

  @Override
  public void sendOwnershipScreenEvent() {
    getAnalyticsManager().trackScreenView("ownership");
  }

  @Override
  public void sendPictureSelectionEvent() {
    getAnalyticsManager().trackScreenView("photo_library_preview");
  }

  @Override
  public void sendSubmissionScreenEvent() {
    getAnalyticsManager().trackScreenView("upload_summary");
  }

  @Override
  public void setPropertyId(String propertyId) {
    // The id is set before the refresh because the refresh queries by it.
    this.propertyId = propertyId;
    refreshUploadedFiles();
  }

  @Override
  public Completable submitValidation() {
    // On completion the per-document file counts are read before removeVerificationFiles runs, so
    // they reflect the files as they stood at submission.
    return propertyRepository.submitPropertyVerification(propertyId)
        .doOnComplete(() -> {
          getAnalyticsManager().trackVerificationSubmitted(
              propertyRepository.getUploadedFiles(propertyId, VerificationDocument.AUTHORIZATION).size(),
              propertyRepository.getUploadedFiles(propertyId, VerificationDocument.OWNERSHIP).size(),
              propertyRepository.getUploadedFiles(propertyId, VerificationDocument.ID).size()
          );
          propertyRepository.removeVerificationFiles(propertyId);
        });
  }

  @Override
  public void updateCurrentDocument(VerificationDocument document) {
    this.currentDocument = document;
  }

  @Override
  public Flowable<Double> uploadFile(UploadedFile file) {
    // Subscription, and so the upload work, moves to the IO scheduler; the analytics event is sent
    // only on normal completion, not on error or cancellation.
    return propertyRepository.uploadVerificationFile(file)
        .subscribeOn(Schedulers.io())
        .doOnComplete(() -> getAnalyticsManager().trackDocumentUploaded(file.getVerificationDocument()));
  }
}
