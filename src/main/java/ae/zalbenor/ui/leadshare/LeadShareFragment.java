/*
 * Shows a bottom-sheet dialog that lists agent names and, once one is picked, passes the lead held
 * in the fragment arguments to the presenter, which builds an email chooser intent. newInstance
 * stores the lead; onCreateView binds the views and attaches the presenter; setUp loads the names
 * in the background and fills the list; onDoneClicked reads the selected row back from the
 * adapter. onDestroyView detaches the presenter and cancels any pending load.
 */
package ae.zalbenor.ui.leadshare;

import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The view and controller of the lead share dialog.
 *
 */
public class LeadShareFragment extends BaseBottomSheetFragment implements LeadShareView {

    @Inject
    LeadShareMvpPresenter<LeadShareView> presenter;

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.share_list)
    RecyclerView shareAgentsList;

    /**
     * Stays null until a non-empty list of names arrives, and onDoneClicked treats null as no
     * selection.
     */
    LeadShareAdapter adapter;

    /**
     * Holds the name-loading subscription so onDestroyView can cancel it before the views it
     * touches go away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Both factories store the lead under the same key, so onDoneClicked can read either type back
     * as a plain Parcelable and leave the presenter to tell them apart by type.
     */
    public static LeadShareFragment newInstance(CallLead lead) {
        LeadShareFragment fragmentLeadShare = new LeadShareFragment();

        Bundle args = new Bundle();
        args.putParcelable("EXTRA_LEAD", lead);
        fragmentLeadShare.setArguments(args);
        return fragmentLeadShare;
    }

    public static LeadShareFragment newInstance(EmailLead lead) {
        LeadShareFragment fragmentLeadShare = new LeadShareFragment();

        Bundle args = new Bundle();
        args.putParcelable("EXTRA_LEAD", lead);
        fragmentLeadShare.setArguments(args);
        return fragmentLeadShare;
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked(View view) {
        logInteractionOnCrashlytics(view);
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity()) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                dismiss();
            }
        };
        // The sheet's behavior can only be reached once the dialog is shown and its container view
        // exists, so the starting half-expanded state and the state callback are set here.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(ae.zalbenor.manager.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(false);
            behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            behavior.setBottomSheetCallback(new LeadShareSheetCallback(LeadShareFragment.this, behavior));
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view =  inflater.inflate(
                R.layout.fragment_lead_share,
                container,
                false);
        setUnBinder(ButterKnife.bind(this, view));
        presenter.onAttach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        disposables.clear();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_share)
    public void onDoneClicked(View view) {

        // A selected index below zero means no row is chosen, so -1 shows the toast. An index such
        // as 2 is passed on unchanged, and the presenter uses it as a position in the agent list
        // it cached when the names were loaded.
        if (adapter != null && adapter.getSelectedIndex() >= 0) {

            Bundle args = getArguments();
            if (args != null) {
                Intent intent = presenter.buildEmailIntent(
                    args.getParcelable("EXTRA_LEAD"),
                    adapter.getSelectedIndex()
                );

                // The chooser starts only when some activity can handle it; otherwise nothing
                // happens and the dialog stays open.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                    dismiss();
                }
            }
        } else {
            Toast.makeText(getContext(), R.string.lead_share_dialog_no_selection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void setUp(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        shareAgentsList.setLayoutManager(layoutManager);
        shareAgentsList.setHasFixedSize(true);

        // The fetch runs on the io scheduler and results come back on the main thread. The
        // progress bar is shown on subscribe and hidden when the stream ends by success, error or
        // disposal. If nothing arrives within 10000 ms (10 seconds), the stream fails with a
        // timeout, and that failure is logged by the error handler below.
        Disposable disposable = presenter.getAgentNames()
                                         .subscribeOn(Schedulers.io())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .doOnSubscribe(disposable1 -> progressBar.setVisibility(View.VISIBLE))
                                         .doFinally(() -> progressBar.setVisibility(View.INVISIBLE))
                                         .timeout(10000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                         .subscribe(
                                            names -> {
                                                // An empty name array leaves the adapter null, so
                                                // the share button keeps showing the no-selection
                                                // toast.
                                                if (names.length > 0) {
                                                    adapter = new LeadShareAdapter(Arrays.asList(names));
                                                    shareAgentsList.setAdapter(adapter);
                                                }
                                            },
                                            throwable -> {
                                                Crashlytics.logException(throwable);
                                                timber.log.Timber.e(throwable, "Exception while loading data Agent Share list");
                                            }
                                         );
        disposables.add(disposable);
    }

}
