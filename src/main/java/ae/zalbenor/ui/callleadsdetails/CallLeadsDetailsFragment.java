/*
 * Shows the details of one call lead and the actions on it: calling, texting, opening a messaging
 * app, playing its recording, sharing, saving it as a contact and keeping a note. The lead arrives
 * as a parcel in the arguments and is handed to the presenter in onCreateView. setUp then fills
 * the views from the presenter and creates the subscription container used by the note actions and
 * the player observer. Note edits go through a dialog and a presenter Completable, with a progress
 * bar that blocks touches until the request finishes. Contact lookup and calling are gated by
 * runtime permissions whose results return through onRequestPermissionsResult.
 */
package ae.zalbenor.ui.callleadsdetails;

import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.manager.R;
import ae.zalbenor.player.PlayerController;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.leadshare.LeadShareFragment;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PermissionEnum;
import ae.zalbenor.utils.PermissionHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CallLeadsDetailsFragment extends BaseFragment
        implements CallLeadsDetailsMvpView, View.OnClickListener {

    /**
     * Toolbar menu, set only when onCreateView inflates it because the lead has no contact name;
     * otherwise it stays null.
     */
    private Menu menu;

    @Inject
    protected PermissionHelper permissionUtil;

    @BindView(R.id.layout_actions)
    protected LinearLayout actionsLayout;

    @BindView(R.id.add_btn)
    protected Button addNoteButton;

    @BindView(R.id.call_details)
    protected TextView callDetails;

    @BindView(R.id.call_status)
    protected TextView callStatus;

    @BindView(R.id.call_number)
    protected CollapsingToolbarLayout collapsingToolbarLayout;

    @Inject
    protected DeviceManager deviceManager;

    @BindView(R.id.delete_btn)
    protected Button deleteNoteButton;

    @BindView(R.id.layout_details)
    protected LinearLayout detailsLayout;

    @BindView(R.id.edit_btn)
    protected Button editNoteButton;

    /**
     * Note editor, built once in setUp and reused for both adding and editing.
     */
    private Dialog dialog;

    /**
     * Created in setUp and disposed in onDestroyView. Note saves, deletes and the player observer
     * all add to it, so none of them may run before setUp.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    @Inject
    protected CallLeadsDetailsMvpPresenter<CallLeadsDetailsMvpView> presenter;

    @BindView(R.id.layout_call_action)
    protected LinearLayout layoutCallAction;

    @BindView(R.id.layout_play_action)
    protected LinearLayout layoutPlayAction;

    @BindView(R.id.layout_sms_action)
    protected LinearLayout layoutSmsAction;

    @BindView(R.id.layout_whatsapp_action)
    protected ViewGroup layoutWhatsAppAction;

    @Inject
    protected PlayerController playerManager;

    @BindView(R.id.note_content)
    protected TextView noteContent;

    @BindView(R.id.play_btn)
    protected ImageButton playButton;

    @BindView(R.id.progress)
    protected ProgressBar progressBar;

    @Override
    public String getScreenName() {
        return "phone_lead_details";
    }

    @Override
    protected boolean shouldShowHomeAsUp() {
        return true;
    }

    public static CallLeadsDetailsFragment newInstance(CallLead callLead) {
        final Bundle args = new Bundle();
        // The same key is read back in onCreateView and in shareLeadClicked.
        args.putParcelable("EXTRA_CALL_LEAD", callLead);
        final CallLeadsDetailsFragment fragment = new CallLeadsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void callContact() {
        // Starts the add-contact intent that the device manager builds for the lead's number.
        startActivity(deviceManager.getAddContactIntent(presenter.getCallPhoneNumber()));
        // Flags the presenter to search contacts again; onViewCreated asks for READ_CONTACTS when
        // that flag is set.
        presenter.searchInContact(true);
    }

    private void confirmDeleteNote() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(getString(R.string.delete_note_confirmation));
        // Deletion runs only from the positive button. The negative button has no listener and
        // just closes the dialog.
        dialogBuilder.setPositiveButton(getString(R.string.action_delete_it), (dialog, which) -> {
            showProgress();
            // Progress shows before the request, and doFinally hides it on success or error. On
            // success, the views switch to the empty-note state.
            compositeDisposable.add(presenter.deleteNote()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideProgress())
                    .subscribe(
                            () -> {
                                Toast.makeText(getActivity(), getString(R.string.note_delete_success), Toast.LENGTH_LONG).show();
                                updateNoteViews("");
                            }, this::onError));
        });
        dialogBuilder.setNegativeButton(getString(R.string.action_keep_it), null);
        dialogBuilder.show();
    }

    private void hideNoteDialog() {
        dialog.dismiss();
        hideKeyboard();
    }

    private void hideProgress() {
        // Acts only when the bar is visible, so extra calls do nothing. Clearing
        // FLAG_NOT_TOUCHABLE lets the window take touches again.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void loadContactName() {
        final String contactName = deviceManager.getContactName(presenter.getCallPhoneNumber());
        // A null name means no matching contact was found, so the phone number stays as the title.
        if (contactName != null) {
            presenter.setCallContactName(contactName);
            // The title update and the hiding of the add-contact item happen only when the menu
            // exists, that is, when the lead had no contact name at creation.
            if (menu != null && menu.findItem(R.id.menu_add_contacts) != null) {
                menu.findItem(R.id.menu_add_contacts).setVisible(false);
                collapsingToolbarLayout.setTitle(contactName);
            }
        }
    }

    private void observePlayerStatus() {
        compositeDisposable.add(playerManager
                .observePlaybackStatus()
                .subscribe(playbackStatus -> {
                    CallLead currentPlayingLead = playerManager.getCallLead();
                    int drawableResId = R.drawable.ic_play;
                    // The pause icon shows only when the player holds a lead whose recording URL
                    // matches this one, ignoring case, and its status is playing or loading. Any
                    // other status, another lead or no lead shows the play icon.
                    if (currentPlayingLead != null && currentPlayingLead.getRecordingUrl().equalsIgnoreCase(presenter.getCallLead().getRecordingUrl())) {
                        switch (playbackStatus) {
                            case PLAYING:
                            case LOADING:
                                drawableResId = R.drawable.ic_pause;
                                this.playButton.setImageDrawable(getActivity().getDrawable(drawableResId));
                                break;
                            default:
                                this.playButton.setImageDrawable(getActivity().getDrawable(drawableResId));
                                break;
                        }
                    } else {
                        this.playButton.setImageDrawable(getActivity().getDrawable(drawableResId));
                    }
                }));
    }

    private void setupNoteDialog() {
        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_note);

        final Button cancelButton = (Button) dialog.findViewById(R.id.cancel_btn);
        // Both buttons route to onClick in this fragment, which tells them apart by id.
        cancelButton.setOnClickListener(this);

        final Button saveButton = (Button) dialog.findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);
    }

    private void showNoteDialog(String note) {
        ((EditText) dialog.findViewById(R.id.note_content)).setText(note);
        // Clearing these flags lets the EditText take focus and input-method input. Together with
        // the visible soft-input mode, this opens the keyboard with the dialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Full screen width, with height fitted to the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        presenter.showNote();
    }

    private void showProgress() {
        // Acts only when the bar is hidden. FLAG_NOT_TOUCHABLE makes the whole window ignore
        // touches until hideProgress clears it.
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void updateNoteViews(String note) {
        // A null or empty note shows only the add button; any text shows the edit and delete
        // buttons instead.
        if (note == null || note.isEmpty()) {
            noteContent.setText("");
            editNoteButton.setVisibility(View.GONE);
            deleteNoteButton.setVisibility(View.GONE);
            addNoteButton.setVisibility(View.VISIBLE);
        } else {
            noteContent.setText(note);
            editNoteButton.setVisibility(View.VISIBLE);
            deleteNoteButton.setVisibility(View.VISIBLE);
            addNoteButton.setVisibility(View.GONE);
        }
    }

    public void updateNote() {
        final EditText editText = (EditText) dialog.findViewById(R.id.note_content);
        final InputMethodManager imm =
                (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the field's window token, before the dialog is dismissed.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
        showProgress();
        compositeDisposable.add(presenter.updateNote(editText.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideProgress())
                .subscribe(
                        () -> {
                            Toast.makeText(getActivity(), getString(R.string.note_update_success), Toast.LENGTH_LONG).show();
                            // Reads the field again. The dismissed dialog keeps its text, so this
                            // is the value that was sent.
                            updateNoteViews(editText.getText().toString());
                        }, this::onError));
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @OnClick(R.id.add_btn)
    public void addNoteClicked(View view) {
        logInteractionOnCrashlytics(view);
        showNoteDialog("");
    }

    @OnClick(2131361990)
    public void callContactClicked(View view) {
        logInteractionOnCrashlytics(view);
        // The presenter is told first, then the call intent goes to the permission helper with the
        // CALL_PHONE request. When the system result arrives, the CALL_PHONE branch of
        // onRequestPermissionsResult starts the same call intent.
        presenter.callContactClicked();
        permissionUtil.requestPermission(this, PermissionEnum.CALL_PHONE, deviceManager.getCallIntent(presenter.getCallPhoneNumber()));
    }

    @OnClick(R.id.delete_btn)
    public void deleteNoteClicked(View view) {
        logInteractionOnCrashlytics(view);
        confirmDeleteNote();
    }

    @OnClick(R.id.edit_btn)
    public void editNoteClicked(View view) {
        logInteractionOnCrashlytics(view);
        // Prefills the editor with the note currently displayed.
        showNoteDialog(noteContent.getText().toString());
    }

    @Override
    public void onClick(View v) {
        logInteractionOnCrashlytics(v);
        // Runs for both dialog buttons before routing; ids other than cancel and save are ignored.
        presenter.hideNote();
        switch (v.getId()) {
            case R.id.cancel_btn -> hideNoteDialog();
            case R.id.save_btn -> updateNote();
            default -> {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads_call_details, container, false);
        // Views must be bound before the presenter or setUp touch them; the binder is handed to
        // setUnBinder.
        setUnBinder(ButterKnife.bind(this, view));
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // The lead reaches the presenter before onAttach, so the presenter holds it once
            // attached. Without arguments, the presenter keeps whatever lead it already had.
            presenter.setCallLead((CallLead) arguments.getParcelable("EXTRA_CALL_LEAD"));
        }
        presenter.onAttach(this);
        // The activity's action bar is hidden because this layout carries its own toolbar.
        getBaseActivity().getSupportActionBar().hide();
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.lead_detail_toolbar);
        if (presenter.hasCallLeadContactName()) {
            // left-to-right mark before the contact name
            collapsingToolbarLayout.setTitle("\u200e" + presenter.getCallContactName());
        } else {
            // The add-contact menu is offered only when no contact name is known. Keeping the menu
            // reference lets loadContactName hide the item later.
            toolbar.inflateMenu(R.menu.menu_call_leads_details);
            menu = toolbar.getMenu();
            toolbar.setOnMenuItemClickListener(item -> onOptionsItemSelected(item));
        }
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is null if setUp never ran.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Detaches and disposes before super, so no subscription callback reaches the views while
        // they are being torn down.
        presenter.onDetach();
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_contacts) {
            // Requests WRITE_CONTACTS with a callback that opens add-contact once granted; a
            // denial does nothing.
            permissionUtil.requestPermissions(this,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onAllGranted() {
                            callContact();
                        }

                        @Override
                        public void onDenied() {
                        }
                    }, PermissionEnum.WRITE_CONTACTS);
        }
        // Every item, handled or not, is also passed to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Empty arrays, as when a request is interrupted, are ignored. Each branch checks only the
        // first permission and the first result.
        if (permissions.length != 0 && grantResults.length != 0) {
            switch (PermissionEnum.fromRequestCode(requestCode)) {
                case READ_CONTACTS -> {
                    if (permissions[0].equalsIgnoreCase(PermissionEnum.READ_CONTACTS.getKey()) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        loadContactName();
                    }
                }
                case WRITE_CONTACTS -> {
                    if (permissions[0].equalsIgnoreCase(PermissionEnum.WRITE_CONTACTS.getKey()) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        callContact();
                    }
                }
                case CALL_PHONE -> {
                    if (permissions[0].equalsIgnoreCase(PermissionEnum.CALL_PHONE.getKey()) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startActivity(deviceManager.getCallIntent(presenter.getCallPhoneNumber()));
                    }
                }
                // Codes that map to no permission go to the base fragment.
                case UNDEFINDED -> super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                default -> {
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while READ_CONTACTS is granted, so a contact saved through
        // callContact shows its name when the screen returns. It also clears the search flag.
        if (deviceManager.hasPermission(PermissionEnum.READ_CONTACTS)) {
            loadContactName();
            presenter.searchInContact(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks for READ_CONTACTS only when the presenter flags a search. On grant it loads the
        // name and clears the flag; on denial the number stays as the title.
        if (presenter.shouldSearchInContact()) {
            permissionUtil.requestPermissions(this,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onAllGranted() {
                            loadContactName();
                            presenter.searchInContact(false);
                        }

                        @Override
                        public void onDenied() {
                        }
                    }, PermissionEnum.READ_CONTACTS);
        }
    }

    @OnClick(R.id.play_btn)
    public void playClicked(View view) {
        logInteractionOnCrashlytics(view);
        presenter.playClicked();
        // The player receives the whole lead, and observePlayerStatus compares its recording URL
        // to pick the icon.
        playerManager.playCallRecording(presenter.getCallLead());
    }

    @Override
    protected void setUp(View view) {
        // Created before anything below subscribes; observePlayerStatus, the last step, depends on
        // it.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        // Uses the contact name when known, otherwise the phone number.
        if (presenter.hasCallLeadContactName()) {
            collapsingToolbarLayout.setTitle(presenter.getCallContactName());
        } else {
            collapsingToolbarLayout.setTitle(presenter.getCallPhoneNumber());
        }

        callDetails.setText(presenter.getCallDate());

        callStatus.setText(presenter.getCallStatus().getResId());
        int colorId;
        // ANSWERED is shown green, NOT_ANSWERED red, and VOICEMAIL or any other status yellow.
        switch (presenter.getCallStatus()) {
            case ANSWERED:
                colorId = R.color.call_status_green;
                this.callStatus.setTextColor(ContextCompat.getColor(getActivity(), colorId));
                break;
            case NOT_ANSWERED:
                colorId = R.color.call_status_red;
                this.callStatus.setTextColor(ContextCompat.getColor(getActivity(), colorId));
                break;
            case VOICEMAIL:
            default:
                colorId = R.color.call_status_yellow;
                this.callStatus.setTextColor(ContextCompat.getColor(getActivity(), colorId));
                break;
        }

        // The messaging action shows when either of the two package names is installed.
        if (deviceManager.isAppInstalled("com.whatsapp", getContext())
                || deviceManager.isAppInstalled("com.whatsapp.w4b", getContext())) {
            layoutWhatsAppAction.setVisibility(View.VISIBLE);
        } else {
            layoutWhatsAppAction.setVisibility(View.GONE);
        }

        // The SMS and call actions need telephony; without it both are hidden.
        if (deviceManager.hasTelephony()) {
            layoutSmsAction.setVisibility(View.VISIBLE);
            layoutCallAction.setVisibility(View.VISIBLE);
        } else {
            layoutSmsAction.setVisibility(View.GONE);
            layoutCallAction.setVisibility(View.GONE);
        }

        updateNoteViews(presenter.getNote());

        // The play action shows only for leads with a recording.
        if (!presenter.hasRecord()) {
            layoutPlayAction.setVisibility(View.GONE);
        } else {
            layoutPlayAction.setVisibility(View.VISIBLE);
        }

        setupNoteDialog();
        observePlayerStatus();
    }

    @OnClick(2131362920)
    public void shareLeadClicked(View view) {
        // Reads the lead from the arguments written by newInstance rather than from the presenter.
        LeadShareFragment leadShareFragment = LeadShareFragment.newInstance((CallLead) getArguments().getParcelable("EXTRA_CALL_LEAD"));
        leadShareFragment.show(getActivity().getSupportFragmentManager(), getTag());
    }

    @OnClick(value = 2131362988)
    public void smsContactClicked(View view) {
        logInteractionOnCrashlytics(view);
        presenter.smsContactClicked();
        // SMS intent carrying the lead's number and a message body the presenter builds from
        // resources.
        startActivity(deviceManager.getSmsIntent(presenter.getCallPhoneNumber(), presenter.getMessagingText(getResources())));

    }

    @OnClick(2131363253)
    public void whatsAppClicked(View view) {
        logInteractionOnCrashlytics(view);
        // Same number and message as the SMS action, sent through the messaging-app intent.
        startActivity(deviceManager.getWhatsAppIntent(presenter.getCallPhoneNumber(), presenter.getMessagingText(getResources())));
    }
}
