/*
 * Binds an email-lead details layout into the fragment's view fields and routes clicks on ten
 * views to the fragment's handler methods; unbind undoes both. The constructor looks up each
 * required id under source and casts it when the field has a narrower type. It also keeps every
 * clickable view in a field of its own, so that unbind can later detach that view's listener. Call
 * unbind once, after construction, because a second call throws IllegalStateException. Every
 * listener is a ButterKnife DebouncingOnClickListener, which ignores a click that arrives while an
 * earlier one is still being handled.
 */
package ae.zalbenor.ui.emailleadsdetails;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.properties.PropertyCellView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class EmailLeadsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. Set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private EmailLeadsDetailsFragment fragment;

  /**
   * The clickable-view fields exist only so unbind can remove listeners. The share, mail, call,
   * sms and WhatsApp views have no fragment field at all, so these fields are the only references
   * to them.
   */
  private View editBtnView;

  private View deleteBtnView;

  private View readMoreBtnView;

  private View mailFromContentView;

  private View addBtnView;

  private View mailBtnView;

  private View callBtnView;

  private View smsBtnView;

  private View shareLeadView;

  private View whatsappBtnView;

  /**
   * Runs on the UI thread. Each findRequired call throws if its id is absent under source, and the
   * description string, naming the field and method, goes into that error. Plain fields are bound
   * first, then the clickable views.
   */
  @UiThread
  public EmailLeadsDetailsFragment_ViewBinding(final EmailLeadsDetailsFragment fragment,
      View source) {
    this.fragment = fragment;

    View view;
    fragment.detailsLayout = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'detailsLayout'", LinearLayout.class);
    fragment.actionsLayout = Utils.findRequiredViewAsType(source, R.id.layout_actions, "field 'actionsLayout'", LinearLayout.class);
    fragment.noteLayout = Utils.findRequiredViewAsType(source, R.id.layout_note, "field 'noteLayout'", RelativeLayout.class);
    fragment.mailLayout = Utils.findRequiredViewAsType(source, R.id.layout_mail_content, "field 'mailLayout'", RelativeLayout.class);
    fragment.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.email_name, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    fragment.customerPhone = Utils.findRequiredViewAsType(source, R.id.email_phone, "field 'customerPhone'", TextView.class);
    fragment.emailDate = Utils.findRequiredViewAsType(source, R.id.email_date, "field 'emailDate'", TextView.class);
    fragment.noteContent = Utils.findRequiredViewAsType(source, R.id.note_content, "field 'noteContent'", TextView.class);
    fragment.mailDetailDate = Utils.findRequiredViewAsType(source, R.id.mail_date, "field 'mailDetailDate'", TextView.class);
    fragment.mailDetailContent = Utils.findRequiredViewAsType(source, R.id.mail_content, "field 'mailDetailContent'", TextView.class);
    fragment.layoutSmsAction = Utils.findRequiredViewAsType(source, R.id.layout_sms_action, "field 'layoutSmsAction'", LinearLayout.class);
    fragment.layoutCallAction = Utils.findRequiredViewAsType(source, R.id.layout_call_action, "field 'layoutCallAction'", LinearLayout.class);
    fragment.layoutWhatsApp = Utils.findRequiredViewAsType(source, R.id.layout_whatsapp_action, "field 'layoutWhatsApp'", ViewGroup.class);
    fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // The edit button becomes both a fragment field and a click source for editNoteClicked. The
    // same View is kept in editBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editNoteButton' and method 'editNoteClicked'");
    fragment.editNoteButton = Utils.castView(view, R.id.edit_btn, "field 'editNoteButton'", Button.class);
    editBtnView = view;
    // The anonymous listener captures the final fragment parameter, so clicks reach the fragment
    // until unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.editNoteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteNoteButton' and method 'deleteNoteClicked'");
    // The delete control is cast to TextView rather than Button, so a TextView in the layout
    // satisfies the cast.
    fragment.deleteNoteButton = Utils.castView(view, R.id.delete_btn, "field 'deleteNoteButton'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.deleteNoteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_more_btn, "field 'readMoreBtn' and method 'readMoreBtnClicked'");
    fragment.readMoreBtn = Utils.castView(view, R.id.read_more_btn, "field 'readMoreBtn'", Button.class);
    readMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.readMoreBtnClicked(v);
      }
    });
    // mail_from_content calls mailBtnClicked, the same handler as mail_btn below, so tapping
    // either view runs the same fragment method.
    view = Utils.findRequiredView(source, R.id.mail_from_content, "field 'mailFromBtn' and method 'mailBtnClicked'");
    fragment.mailFromBtn = Utils.castView(view, R.id.mail_from_content, "field 'mailFromBtn'", Button.class);
    mailFromContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.mailBtnClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    fragment.propertyCellHeader = Utils.findRequiredView(source, R.id.property_header, "field 'propertyCellHeader'");
    fragment.cellView = Utils.findRequiredViewAsType(source, R.id.property_cell, "field 'cellView'", PropertyCellView.class);
    // Share only gets a listener; the fragment holds no field for this view.
    view = Utils.findRequiredView(source, R.id.shareLead, "method 'shareLeadClicked'");
    shareLeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.shareLeadClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addNoteButton' and method 'addNoteClicked'");
    fragment.addNoteButton = Utils.castView(view, R.id.add_btn, "field 'addNoteButton'", Button.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.addNoteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_btn, "method 'mailBtnClicked'");
    mailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.mailBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "method 'callContactClicked'");
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.callContactClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_btn, "method 'smsContactClicked'");
    smsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.smsContactClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_btn, "method 'whatsAppClicked'");
    whatsappBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.whatsAppClicked(v);
      }
    });
  }

  /**
   * Overrides must call super. Clears every fragment field, then detaches and drops each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmailLeadsDetailsFragment fragment = this.fragment;
    // Throws on a second call instead of failing later on the already-null view fields.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so a repeated call reaches the guard above.
    this.fragment = null;

    fragment.detailsLayout = null;
    fragment.actionsLayout = null;
    fragment.noteLayout = null;
    fragment.mailLayout = null;
    fragment.collapsingToolbarLayout = null;
    fragment.customerPhone = null;
    fragment.emailDate = null;
    fragment.noteContent = null;
    fragment.mailDetailDate = null;
    fragment.mailDetailContent = null;
    fragment.layoutSmsAction = null;
    fragment.layoutCallAction = null;
    fragment.layoutWhatsApp = null;
    fragment.progressBar = null;
    fragment.editNoteButton = null;
    fragment.deleteNoteButton = null;
    fragment.addNoteButton = null;
    fragment.readMoreBtn = null;
    fragment.mailFromBtn = null;
    fragment.propertyCellHeader = null;
    fragment.cellView = null;

    // Setting the listener to null stops the view from calling the fragment. Dropping the
    // reference lets the view be released with the layout.
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    readMoreBtnView.setOnClickListener(null);
    readMoreBtnView = null;
    mailFromContentView.setOnClickListener(null);
    mailFromContentView = null;
    shareLeadView.setOnClickListener(null);
    shareLeadView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    mailBtnView.setOnClickListener(null);
    mailBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    smsBtnView.setOnClickListener(null);
    smsBtnView = null;
    whatsappBtnView.setOnClickListener(null);
    whatsappBtnView = null;
  }
}
