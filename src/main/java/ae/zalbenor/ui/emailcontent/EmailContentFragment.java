/*
 * Shows one email lead (sender address, formatted date and message body) and lets the user reply
 * through an email app. newInstance stores the lead in the arguments bundle. onCreateView binds
 * the views, hands the lead to the presenter and attaches it. setUp reads the lead back through
 * presenter getters to fill the three views. A tap on the sender button or the reply menu item
 * tracks the click through the presenter, then starts an intent that DeviceManager builds from the
 * presenter's address, subject and message.
 */
package ae.zalbenor.ui.emailcontent;

import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.utils.DeviceManager;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class EmailContentFragment extends BaseFragment implements EmailContentView {

  @Inject EmailContentMvpPresenter<EmailContentView> presenter;
  @Inject DeviceManager deviceManager;

  @BindView(R.id.from_btn) protected Button fromContent;
  @BindView(R.id.date_content) protected TextView dateContent;
  @BindView(R.id.mail_content) protected TextView mailContent;

  public static EmailContentFragment newInstance(EmailLead emailLead) {
    EmailContentFragment fragment = new EmailContentFragment();
    Bundle args = new Bundle();
    // The key must match the one read back in onCreateView; arguments set here are restored when
    // the system re-creates the fragment.
    args.putParcelable("EXTRA_EMAIL_LEAD", emailLead);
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
    return R.menu.menu_email_content;
  }

  @Override
  public String getScreenName() {
    return "email_content";
  }

  @Override
  protected boolean shouldShowHomeAsUp() {
    return true;
  }

  @Override
  public boolean isAuthRequired() {
    return true;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed for this fragment's menu to be shown and for onOptionsItemSelected to receive the
    // reply item.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_email_content, container, false);
    setUnBinder(ButterKnife.bind(this, view));
    Bundle args = getArguments();
    // With no arguments no lead is set, and every presenter getter used by setUp and the reply
    // path reads the lead directly.
    if (args != null) {
      presenter.setEmailLead((EmailLead) args.getParcelable("EXTRA_EMAIL_LEAD"));
    }
    // Attached only after the lead is set, so the presenter's onAttach runs with the lead in
    // place.
    presenter.onAttach(this);

    // Clears the activity title and paints the action bar white to match this screen's background
    // colour.
    getBaseActivity().getSupportActionBar().setTitle("");
    getBaseActivity().getSupportActionBar()
        .setBackgroundDrawable(new ColorDrawable(getResources().getColor((R.color.white))));

    return view;
  }

  @Override public void onDestroyView() {
    // Detaching before the view is torn down stops the presenter from holding this view.
    presenter.onDetach();
    super.onDestroyView();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_reply) {
      // Passing the bound sender button makes the menu path log the same view as a direct tap on
      // it.
      replyClicked(fromContent);
    }
    // The superclass result is returned even after the reply has been handled.
    return super.onOptionsItemSelected(item);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {

  }

  @OnClick(R.id.from_btn) public void replyClicked(View view) {
    logInteractionOnCrashlytics(view);
    // The tap is tracked before the intent is built and started.
    presenter.replyMailBtnClicked();
    Intent emailIntent =
        deviceManager.createEmailIntent(presenter.getEmailAddress(), presenter.getEmailSubject(), presenter.getEmailMessage());
    startActivity(emailIntent);
  }

  /**
   * Fills the sender button, date and body text; all three reads need the lead to be set.
   */
  @Override protected void setUp(View view) {
    fromContent.setText(presenter.getEmailAddress());
    dateContent.setText(presenter.getEmailFormattedDate());
    mailContent.setText(presenter.getEmailContent());
  }
}
