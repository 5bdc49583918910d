/*
 * Shows one email lead: name, phone, date, message, linked property and a note, with actions to
 * call, text, email, message on WhatsApp, share the lead and edit the note. The lead comes in the
 * fragment arguments and is given to the presenter in onCreateView. setUp then reads every
 * displayed value back from the presenter. The property fetch and the note update and delete run
 * on the io scheduler and deliver results on the main thread. Each of these requests is held in
 * disposables and wrapped by showProgress and hideProgress. Note edits go through one reusable
 * dialog whose buttons route back to onClick.
 */
package ae.zalbenor.ui.emailleadsdetails;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseToolbarFragment;
import ae.zalbenor.ui.emailcontent.EmailContentFragment;
import ae.zalbenor.ui.leadshare.LeadShareFragment;
import ae.zalbenor.ui.properties.PropertyCellView;
import ae.zalbenor.ui.propertydetails.PropertyDetailsFragment;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PermissionEnum;
import ae.zalbenor.utils.PermissionHelper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EmailLeadsDetailsFragment extends BaseToolbarFragment implements EmailLeadsDetailsMvpView, View.OnClickListener
{

    /**
     * Created in setUp, so setUp must run before any request starts; disposed in onDestroyView.
     */
    private CompositeDisposable disposables;

    @Inject
    EmailLeadsDetailsMvpPresenter<EmailLeadsDetailsMvpView> presenter;

    @Inject
    DeviceManager deviceManager;

    @Inject
    PermissionHelper permissionUtil;

    @Inject
    GlideUtils glideUtils;

    @Inject
    DataDogLogger dogLogger;

    @BindView(R.id.email_name)
    protected CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.email_phone)
    protected TextView customerPhone;

    @BindView(R.id.email_date)
    protected TextView emailDate;

    @BindView(R.id.layout_sms_action)
    protected LinearLayout layoutSmsAction;

    @BindView(R.id.layout_call_action)
    protected LinearLayout layoutCallAction;

    @BindView(R.id.layout_whatsapp_action)
    protected ViewGroup layoutWhatsApp;

    @BindView(R.id.mail_from_content)
    protected Button mailFromBtn;

    @BindView(R.id.mail_date)
    protected TextView mailDetailDate;

    @BindView(R.id.mail_content)
    protected TextView mailDetailContent;

    @BindView(R.id.read_more_btn)
    protected Button readMoreBtn;

    @BindView(R.id.property_cell)
    protected PropertyCellView cellView;

    @BindView(R.id.layout_mail_content)
    protected RelativeLayout mailLayout;

    @BindView(R.id.layout_details)
    protected LinearLayout detailsLayout;

    @BindView(R.id.layout_actions)
    protected LinearLayout actionsLayout;

    @BindView(R.id.progress)
    protected ProgressBar progressBar;

    @BindView(R.id.note_content)
    protected TextView noteContent;

    @BindView(R.id.edit_btn)
    protected Button editNoteButton;

    @BindView(R.id.delete_btn)
    protected TextView deleteNoteButton;

    @BindView(R.id.add_btn)
    protected Button addNoteButton;

    @BindView(R.id.layout_note)
    protected RelativeLayout noteLayout;

    @BindView(R.id.property_header)
    protected View propertyCellHeader;

    /**
     * Built once in setUpNoteDialog and reused for both adding and editing; dismissNoteDialog and
     * showNoteEditor assume it already exists.
     */
    private Dialog noteDialog;

    private void openPropertyDetails(String propertyId)
    {
        crashlyticsUtils.logEvent("[ViewInteractions]", "Property on Email Lead click",
                String.format("id: %s ", propertyId), 0L);

        // The progress overlay blocks touches until doFinally removes it, on success or on error.
        showProgress();
        hideKeyboard();
        disposables.add(presenter.getProperty(propertyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideProgress)
                .subscribe(property ->
                {
                    dogLogger.logPropertyFetched(property, "Email Lead Detail", null);

                    // Hidden early so the overlay is gone before the details fragment is pushed.
                    // The later doFinally call finds the bar already gone and does nothing.
                    hideProgress();
                    presenter.trackPropertyDetail();
                    PropertyDetailsFragment propertyDetailsFragment = PropertyDetailsFragment.newInstance(property, true);
                    getBaseActivity().addFragment(propertyDetailsFragment);
                }, e ->
                {
                    // On failure the logger gets a null property with the error, and the error
                    // then goes to the shared onError handler.
                    dogLogger.logPropertyFetched((Property)null, "Email Lead Detail", (Throwable)e);
                    onError(e);
                }));
    }

    private void showNoteText(String note)
    {
        // A null or empty note shows only the add button. Any other text shows the note with the
        // edit and delete buttons.
        if (note != null && !note.isEmpty())
        {
            noteContent.setText(note);
            editNoteButton.setVisibility(View.VISIBLE);
            deleteNoteButton.setVisibility(View.VISIBLE);
            addNoteButton.setVisibility(View.GONE);
        }
        else
        {
            noteContent.setText("");
            editNoteButton.setVisibility(View.GONE);
            deleteNoteButton.setVisibility(View.GONE);
            addNoteButton.setVisibility(View.VISIBLE);
        }
    }

    private void confirmDeleteNote()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.delete_note_confirmation));
        // Nothing is deleted until the positive button is pressed. The negative button has no
        // listener, so it only closes the dialog.
        builder.setPositiveButton(getString(R.string.action_delete_it), (dialog, which) ->
        {
            showProgress();

            disposables.add(presenter.deleteNote()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideProgress)
                    .subscribe(() ->
                    {
                        Toast.makeText(getActivity(), getString(R.string.note_delete_success), Toast.LENGTH_LONG).show();
                        // An empty string puts the note area back into its add-note state.
                        showNoteText("");
                    }, this::onError));
        });
        builder.setNegativeButton(getString(R.string.action_keep_it), null);
        builder.show();
    }

    private void setUpNoteDialog()
    {
        // Both buttons use this fragment as their listener, and onClick tells them apart by view
        // id.
        noteDialog = new Dialog(getActivity());
        noteDialog.setContentView(R.layout.dialog_note);

        Button btnDismiss = noteDialog.findViewById(R.id.cancel_btn);
        btnDismiss.setOnClickListener(this);

        Button btnSave = noteDialog.findViewById(R.id.save_btn);
        btnSave.setOnClickListener(this);
    }

    private void openEmailContent()
    {
        // The screen event is sent before the content fragment is added.
        EmailContentFragment emailContentFragment = EmailContentFragment.newInstance(presenter.getEmailLead());
        presenter.sendScreenContentEvent();
        getBaseActivity().addFragment(emailContentFragment);
    }

    public static EmailLeadsDetailsFragment newInstance(EmailLead emailLead)
    {
        EmailLeadsDetailsFragment fragment = new EmailLeadsDetailsFragment();
        Bundle args = new Bundle();
        // onCreateView and shareLeadClicked read the lead back under this same key.
        args.putParcelable("EXTRA_EMAIL_LEAD", emailLead);
        fragment.setArguments(args);

        return fragment;
    }

    // Shows the progress bar and blocks touches on the window while loading
    private void showProgress()
    {
        // The visibility check makes repeated calls harmless. A single hideProgress undoes any
        // number of showProgress calls.
        if (progressBar.getVisibility() == View.GONE)
        {
            progressBar.setVisibility(View.VISIBLE);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void hideProgress()
    {
        if (progressBar.getVisibility() == View.VISIBLE)
        {
            progressBar.setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void showNoteEditor(String noteContent)
    {
        // Prefills the editor: empty for a new note, or the current note text for an edit.
        EditText noteContentEditText = noteDialog.findViewById(R.id.note_content);
        noteContentEditText.setText(noteContent);

        // Clearing these flags lets the EditText take focus and the soft keyboard open.
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to appear with the dialog.
        noteDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        noteDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Full width, with the height fitted to the content; set before the dialog is shown.
        noteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        noteDialog.show();

        presenter.showNote();
    }

    @Override
    public int getBackgroundColorRes()
    {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle()
    {
        // The collapsing toolbar carries the lead name, which setUp sets.
        return "";
    }

    @Override
    public String getScreenName()
    {
        return "email_lead_details";
    }

    @Override
    protected boolean shouldShowHomeAsUp()
    {
        return true;
    }

    @Override
    public boolean isAuthRequired()
    {
        return false;
    }

    public void dismissNoteDialog()
    {
        noteDialog.dismiss();
        hideKeyboard();
    }

    public void saveNote()
    {
        // The keyboard is hidden with this EditText's window token while the dialog is still
        // showing, and the dialog is dismissed after that.
        EditText noteContent = noteDialog.findViewById(R.id.note_content);
        ((InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(noteContent.getWindowToken(), 0);

        noteDialog.dismiss();

        showProgress();

        // The text to send is read here. On success the same EditText is read again to refresh the
        // note area.
        disposables.add(presenter.updateNote(noteContent.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideProgress)
                .subscribe(() ->
                {
                    Toast.makeText(getActivity(), getString(R.string.note_update_success), Toast.LENGTH_LONG).show();
                    showNoteText(noteContent.getText().toString());
                }, this::onError));
    }

    @OnClick(R.id.add_btn)
    public void addNoteClicked(View view)
    {
        logInteractionOnCrashlytics(view);
        showNoteEditor("");
    }

    @OnClick(R.id.call_btn)
    public void callContactClicked(View view)
    {
        logInteractionOnCrashlytics(view);
        presenter.callContactClicked();
        // The call intent is handed to the permission helper. Once CALL_PHONE is granted,
        // onRequestPermissionsResult builds the intent again and starts it.
        permissionUtil.requestPermission(this, PermissionEnum.CALL_PHONE, deviceManager.getCallIntent(presenter.getEmailLeadPhone()));
    }

    @OnClick(R.id.delete_btn)
    public void deleteNoteClicked(View view)
    {
        logInteractionOnCrashlytics(view);
        confirmDeleteNote();
    }

    @OnClick(R.id.edit_btn)
    public void editNoteClicked(View view)
    {
        logInteractionOnCrashlytics(view);
        // Prefilled from the note TextView, so the editor changes what is currently displayed.
        showNoteEditor(noteContent.getText().toString());
    }

    @OnClick({R.id.mail_btn, R.id.mail_from_content})
    public void mailBtnClicked(View view)
    {
        logInteractionOnCrashlytics(view);
        presenter.replyMailBtnClicked();
        startActivity(deviceManager.getEmailIntent(presenter.getEmailLeadAddress(), presenter.getEmailSubject(), presenter.getEmailMessage()));
    }

    @Override
    public void onClick(View v)
    {
        logInteractionOnCrashlytics(v);
        // hideNote is reported for both dialog buttons before the switch, whether the note is
        // saved or cancelled.
        presenter.hideNote();

        switch (v.getId())
        {
            case R.id.cancel_btn:
                dismissNoteDialog();
                break;

            case R.id.save_btn:
                saveNote();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_leads_email_details, container, false);
        setUnBinder(ButterKnife.bind(this, view));

        Bundle args = getArguments();

        // Without arguments the presenter is never given a lead, yet setUp reads the lead from the
        // presenter.
        if (null != args)
        {
            EmailLead lead = args.getParcelable("EXTRA_EMAIL_LEAD");
            presenter.setEmailLead(lead);
        }

        presenter.onAttach(this);

        // The activity's action bar is hidden; this layout's own toolbar handles back navigation.
        getBaseActivity().getSupportActionBar().hide();

        Toolbar toolbar = view.findViewById(R.id.lead_detail_toolbar);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());


        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Order: detach the presenter, close the note dialog if it was built, then dispose pending
        // requests so their callbacks no longer touch destroyed views, and only then call super.
        presenter.onDetach();
        if (noteDialog != null)
        {
            noteDialog.dismiss();
        }
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {

        // Empty result arrays are ignored entirely.
        if ((permissions.length != 0) && (grantResults.length != 0))
        {
            switch (PermissionEnum.fromRequestCode(requestCode))
            {
                case CALL_PHONE:
                    // Only the first entry is checked. 0 is PackageManager.PERMISSION_GRANTED, so
                    // the call starts only when CALL_PHONE was granted.
                    if ((permissions[0].equalsIgnoreCase(PermissionEnum.CALL_PHONE.getKey()))
                            && (grantResults[0] == 0))
                    {
                        startActivity(deviceManager.getCallIntent(presenter.getEmailLeadPhone()));
                    }
                    break;
                // Request codes that map to UNDEFINDED are passed on to the base fragment.
                case UNDEFINDED:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.read_more_btn)
    public void readMoreBtnClicked(View view)
    {
        logInteractionOnCrashlytics(view);
        openEmailContent();
    }

    @Override
    protected void setUp(View view)
    {
        disposables = new CompositeDisposable();

        collapsingToolbarLayout.setTitle(presenter.getEmailLeadName());
        customerPhone.setText(presenter.getFormattedEmailLeadPhone());
        emailDate.setText(presenter.getEmailLeadDate());

        // The WhatsApp row is hidden only when both packages are missing; either one being
        // installed shows it.
        if (!deviceManager.isAppInstalled("com.whatsapp", getContext())
                && !deviceManager.isAppInstalled("com.whatsapp.w4b", getContext()))
        {
            layoutWhatsApp.setVisibility(View.GONE);
        }
        else
        {
            layoutWhatsApp.setVisibility(View.VISIBLE);
        }

        // Call and SMS need both telephony and a non-empty phone number; failing either check
        // hides both rows.
        if (!deviceManager.hasTelephony() || presenter.getEmailLeadPhone() == null || presenter.getEmailLeadPhone().isEmpty())
        {
            layoutSmsAction.setVisibility(View.GONE);
            layoutCallAction.setVisibility(View.GONE);
        }
        else
        {
            layoutSmsAction.setVisibility(View.VISIBLE);
            layoutCallAction.setVisibility(View.VISIBLE);
        }

        mailFromBtn.setText(presenter.getEmailLeadName());
        mailDetailDate.setText(getString(R.string.mail_date_format, presenter.getEmailLeadDate()));
        mailDetailContent.setText(presenter.getEmailLeadMessage());
        // A lead without a property hides the property header and cell. Otherwise, tapping the
        // cell fetches that property by its id.
        if (presenter.getEmailLead().getProperty() != null)
        {
            cellView.bind(presenter.getEmailLead().getProperty(), glideUtils);

            cellView.findViewById(R.id.cell_layout).setOnClickListener(v -> openPropertyDetails(presenter.getEmailLead().getProperty().getId()));
        }
        else
        {
            propertyCellHeader.setVisibility(View.GONE);
            cellView.setVisibility(View.GONE);
        }

        // The note dialog is built before showNoteText, so the add and edit buttons it reveals
        // find the dialog ready.
        setUpNoteDialog();

        showNoteText(presenter.getNote());
    }

    @OnClick(R.id.shareLead)
    public void shareLeadClicked(View view)
    {
        // Takes the lead straight from the fragment arguments, so getArguments must be non-null
        // here.
        LeadShareFragment leadShareFragment = LeadShareFragment.newInstance((EmailLead) getArguments().getParcelable("EXTRA_EMAIL_LEAD"));
        leadShareFragment.show(getActivity().getSupportFragmentManager(), getTag());
    }

    @OnClick(R.id.sms_btn)
    public void smsContactClicked(View view)
    {
        logInteractionOnCrashlytics(view);
        presenter.smsContactClicked();
        startActivity(deviceManager.getSmsIntent(presenter.getEmailLeadPhone(), presenter.getMessagingText(getResources())));
    }

    @OnClick(R.id.whatsapp_btn)
    public void whatsAppClicked(View view)
    {
        logInteractionOnCrashlytics(view);
        // Uses the same presenter-built text as SMS, but unlike SMS it reports no click event to
        // the presenter.
        startActivity(deviceManager.getWhatsAppIntent(presenter.getEmailLeadPhone(), presenter.getMessagingText(getResources())));
    }

}
