/*
 * Presenter contract for the property verification upload flow. It tracks which verification
 * document is current, lists, creates, removes and uploads files for documents, decides whether
 * navigation to another document is allowed, and sends screen analytics events. Submission returns
 * a Completable and an upload returns a Flowable of Double values.
 */
package ae.zalbenor.ui.propertyverification;

import ae.zalbenor.data.model.UploadedFile;
import ae.zalbenor.data.model.VerificationDocument;
import ae.zalbenor.data.model.VerificationViewContent;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

public interface UploadMvpPresenter<V extends UploadView> extends MvpPresenter<V> {
  boolean canMoveTo(VerificationDocument position);
  UploadedFile createUploadedFile(String filePath);
  VerificationDocument getCurrentDocument();
  VerificationViewContent getCurrentViewContent();
  List<UploadedFile> getFiles();
  boolean hasFilesForDocument(VerificationDocument document);
  void nextVerificationDocument();
  List<UploadedFile> refreshUploadedFiles();
  void removeUploadFile(UploadedFile file);
  void sendAuthorizationScreenEvent();
  void sendIdentificationScreenEvent();
  void sendOwnershipScreenEvent();
  void sendPictureSelectionEvent();
  void sendSubmissionScreenEvent();
  void setPropertyId(String id);
  Completable submitValidation();
  void updateCurrentDocument(VerificationDocument document);
  Flowable<Double> uploadFile(UploadedFile file);
}
