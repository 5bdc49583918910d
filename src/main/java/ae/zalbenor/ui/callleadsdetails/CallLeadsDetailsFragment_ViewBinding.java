/*
 * Connects a call-lead details fragment to its inflated layout. The constructor looks up each
 * required view by id, stores the typed views in the fragment's fields, and gives the clickable
 * views debouncing listeners that forward to the fragment's click methods. Views that get a
 * listener are also kept in this object so that unbind can later detach those listeners. The
 * constructor has to run before the fragment touches any bound field. Unbind reverses the work
 * once: it nulls the fragment's fields, removes the listeners and releases the fragment.
 */
package ae.zalbenor.ui.callleadsdetails;

import ae.zalbenor.manager.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CallLeadsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as released, and
   * unbind uses this to detect a second call.
   */
  private CallLeadsDetailsFragment target;

  /**
   * Each view* field holds a view that was given a click listener, so that unbind can detach it.
   * Views bound only to a fragment field are not kept here.
   */
  private View viewEditBtn;

  private View viewDeleteBtn;

  private View viewAddBtn;

  private View viewCallBtn;

  private View viewPlayBtn;

  private View viewShareLead;

  private View viewSmsBtn;

  private View viewWhatsappBtn;

  @UiThread
  public CallLeadsDetailsFragment_ViewBinding(final CallLeadsDetailsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, from lookup through cast to listener setup.
    View view;
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'detailsLayout'", LinearLayout.class);
    target.actionsLayout = Utils.findRequiredViewAsType(source, R.id.layout_actions, "field 'actionsLayout'", LinearLayout.class);
    // The view with id call_number is bound as the CollapsingToolbarLayout. If that id names
    // another widget type, this cast fails.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.call_number, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.callDetails = Utils.findRequiredViewAsType(source, R.id.call_details, "field 'callDetails'", TextView.class);
    target.callStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'callStatus'", TextView.class);
    target.noteContent = Utils.findRequiredViewAsType(source, R.id.note_content, "field 'noteContent'", TextView.class);
    target.layoutPlayAction = Utils.findRequiredViewAsType(source, R.id.layout_play_action, "field 'layoutPlayAction'", LinearLayout.class);
    target.layoutSmsAction = Utils.findRequiredViewAsType(source, R.id.layout_sms_action, "field 'layoutSmsAction'", LinearLayout.class);
    target.layoutCallAction = Utils.findRequiredViewAsType(source, R.id.layout_call_action, "field 'layoutCallAction'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // A clickable view with a field is first found untyped. The same instance then gets the
    // listener and, once castView has checked its class, fills the field.
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editNoteButton' and method 'editNoteClicked'");
    target.editNoteButton = Utils.castView(view, R.id.edit_btn, "field 'editNoteButton'", Button.class);
    viewEditBtn = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // through. A fast double tap therefore calls editNoteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editNoteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteNoteButton' and method 'deleteNoteClicked'");
    target.deleteNoteButton = Utils.castView(view, R.id.delete_btn, "field 'deleteNoteButton'", Button.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteNoteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addNoteButton' and method 'addNoteClicked'");
    target.addNoteButton = Utils.castView(view, R.id.add_btn, "field 'addNoteButton'", Button.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNoteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playButton' and method 'playClicked'");
    target.playButton = Utils.castView(view, R.id.play_btn, "field 'playButton'", ImageButton.class);
    viewPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playClicked(v);
      }
    });
    // Typed only as ViewGroup, so any container widget with this id is accepted.
    target.layoutWhatsAppAction = Utils.findRequiredViewAsType(source, R.id.layout_whatsapp_action, "field 'layoutWhatsAppAction'", ViewGroup.class);
    // The share, WhatsApp, call and SMS views are bound only for their clicks. The fragment holds
    // no field for them.
    view = Utils.findRequiredView(source, R.id.shareLead, "method 'shareLeadClicked'");
    viewShareLead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareLeadClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_btn, "method 'whatsAppClicked'");
    viewWhatsappBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.whatsAppClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "method 'callContactClicked'");
    viewCallBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callContactClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_btn, "method 'smsContactClicked'");
    viewSmsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.smsContactClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and clearing it first makes a second unbind throw instead of repeating the
    // cleanup.
    CallLeadsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references into the view tree once the layout is no
    // longer in use.
    target.detailsLayout = null;
    target.actionsLayout = null;
    target.collapsingToolbarLayout = null;
    target.callDetails = null;
    target.callStatus = null;
    target.noteContent = null;
    target.layoutPlayAction = null;
    target.layoutSmsAction = null;
    target.layoutCallAction = null;
    target.progressBar = null;
    target.editNoteButton = null;
    target.deleteNoteButton = null;
    target.addNoteButton = null;
    target.playButton = null;
    target.layoutWhatsAppAction = null;

    // The anonymous listeners capture the fragment, so clearing them stops the views from keeping
    // it reachable. These fields are non-null only between the constructor and the first unbind.
    viewEditBtn.setOnClickListener(null);
    viewEditBtn = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewPlayBtn.setOnClickListener(null);
    viewPlayBtn = null;
    viewShareLead.setOnClickListener(null);
    viewShareLead = null;
    viewWhatsappBtn.setOnClickListener(null);
    viewWhatsappBtn = null;
    viewCallBtn.setOnClickListener(null);
    viewCallBtn = null;
    viewSmsBtn.setOnClickListener(null);
    viewSmsBtn = null;
  }
}
