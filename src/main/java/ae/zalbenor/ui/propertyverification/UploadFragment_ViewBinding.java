/*
 * Wires the upload fragment's layout to it. The constructor looks up each required view by id,
 * assigns it to a field of the fragment, and attaches debounced click listeners that call the
 * fragment's handler methods. Views that only carry a listener are kept in fields here so that
 * unbind can detach them later. unbind may run only once: it clears the fragment's view fields and
 * every listener, and a second call throws. Each document's image button and its check layout
 * share one handler, so a tap on either the picture or the check area runs the same method.
 */
package ae.zalbenor.ui.propertyverification;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtomato.android.ui.widget.CarouselView;

public class UploadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private UploadFragment target;

  /**
   * Views kept only so unbind can remove their click listeners; the fragment has no field for the
   * close button, the check layouts or the add-document button.
   */
  private View authorizationImgButton;
  private View ownershipImgButton;
  private View idImgButton;
  private View nextButton;
  private View closeButton;
  private View authorizationCheckLayout;
  private View ownershipCheckLayout;
  private View idCheckLayout;
  private View addDocumentButton;

  /**
   * Must run on the UI thread. Each findRequiredView call throws if the id is absent from source,
   * and its description string names the field or method, so a layout lacking any of these ids
   * cannot be bound.
   */
  @UiThread
  public UploadFragment_ViewBinding(UploadFragment target, View source) {
    this.target = target;

    target.verificationTitle = Utils.findRequiredViewAsType(source, R.id.verification_title, "field 'verificationTitle'", TextView.class);
    // Reused holder for views that need both a field and a listener: each is found once, cast to
    // the field's type, stored for unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.authorization_img, "field 'authorizationImg' and method 'authorizationImgClicked'");
    target.authorizationImg = Utils.castView(view, R.id.authorization_img, "field 'authorizationImg'", ImageButton.class);
    authorizationImgButton = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable has run on the
    // main thread, so a rapid double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.authorizationImgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ownership_img, "field 'ownershipImg' and method 'ownershipImgClicked'");
    target.ownershipImg = Utils.castView(view, R.id.ownership_img, "field 'ownershipImg'", ImageButton.class);
    ownershipImgButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ownershipImgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img, "field 'idImg' and method 'idImgClicked'");
    target.idImg = Utils.castView(view, R.id.id_img, "field 'idImg'", ImageButton.class);
    idImgButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.idImgClicked();
      }
    });
    // Plain view fields with no listener are found and cast in one call, which fails if the view
    // in the layout has a different type.
    target.authorizationTxt = Utils.findRequiredViewAsType(source, R.id.authorization_txt, "field 'authorizationTxt'", TextView.class);
    target.ownershipTxt = Utils.findRequiredViewAsType(source, R.id.ownership_txt, "field 'ownershipTxt'", TextView.class);
    target.idTxt = Utils.findRequiredViewAsType(source, R.id.id_txt, "field 'idTxt'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.verification_documents_empty, "field 'emptyLayout'", RelativeLayout.class);
    target.documentsLayout = Utils.findRequiredViewAsType(source, R.id.verification_documents, "field 'documentsLayout'", RelativeLayout.class);
    target.documentsCarousel = Utils.findRequiredViewAsType(source, R.id.documents_carousel, "field 'documentsCarousel'", CarouselView.class);
    target.documentsQantity = Utils.findRequiredViewAsType(source, R.id.document_quantity, "field 'documentsQantity'", TextView.class);
    target.tipExample = Utils.findRequiredViewAsType(source, R.id.verification_tip_example, "field 'tipExample'", TextView.class);
    target.tipsContainer = Utils.findRequiredViewAsType(source, R.id.verification_tips_content, "field 'tipsContainer'", LinearLayout.class);
    // The next button is both a fragment field and the trigger for nextClicked.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClicked();
      }
    });
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", ProgressBar.class);
    target.uploadScrollView = Utils.findRequiredViewAsType(source, R.id.upload_scrollView, "field 'uploadScrollView'", ScrollView.class);
    target.submissionLayout = Utils.findRequiredViewAsType(source, R.id.submission_layout, "field 'submissionLayout'", LinearLayout.class);
    target.authCheckImg = Utils.findRequiredViewAsType(source, R.id.authorization_check, "field 'authCheckImg'", ImageView.class);
    target.ownershipCheckImg = Utils.findRequiredViewAsType(source, R.id.ownership_check, "field 'ownershipCheckImg'", ImageView.class);
    target.idCheckImg = Utils.findRequiredViewAsType(source, R.id.id_check, "field 'idCheckImg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // The close button has no field on the fragment; only its listener is bound, with closeClicked
    // as the handler.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'closeClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClicked();
      }
    });
    // The check layouts route to the same handlers as the image buttons above, so a tap on either
    // part selects that document.
    view = Utils.findRequiredView(source, R.id.authorization_check_layout, "method 'authorizationImgClicked'");
    authorizationCheckLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.authorizationImgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ownership_check_layout, "method 'ownershipImgClicked'");
    ownershipCheckLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ownershipImgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_check_layout, "method 'idImgClicked'");
    idCheckLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.idImgClicked();
      }
    });
    // The add-document button, like the close button, is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.btn_add_document, "method 'addDocumentClicked'");
    addDocumentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDocumentClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then nulled before anything is cleared, so a second unbind hits the null
    // check and throws instead of clearing again.
    UploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the fragment holding no view from the hierarchy that was
    // bound.
    target.verificationTitle = null;
    target.authorizationImg = null;
    target.ownershipImg = null;
    target.idImg = null;
    target.authorizationTxt = null;
    target.ownershipTxt = null;
    target.idTxt = null;
    target.emptyLayout = null;
    target.documentsLayout = null;
    target.documentsCarousel = null;
    target.documentsQantity = null;
    target.tipExample = null;
    target.tipsContainer = null;
    target.btnNext = null;
    target.uploadProgress = null;
    target.uploadScrollView = null;
    target.submissionLayout = null;
    target.authCheckImg = null;
    target.ownershipCheckImg = null;
    target.idCheckImg = null;
    target.progressBar = null;

    // Listeners are removed as well, because each anonymous listener captures the fragment through
    // target and would keep it reachable from the views.
    authorizationImgButton.setOnClickListener(null);
    authorizationImgButton = null;
    ownershipImgButton.setOnClickListener(null);
    ownershipImgButton = null;
    idImgButton.setOnClickListener(null);
    idImgButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    authorizationCheckLayout.setOnClickListener(null);
    authorizationCheckLayout = null;
    ownershipCheckLayout.setOnClickListener(null);
    ownershipCheckLayout = null;
    idCheckLayout.setOnClickListener(null);
    idCheckLayout = null;
    addDocumentButton.setOnClickListener(null);
    addDocumentButton = null;
  }
}
