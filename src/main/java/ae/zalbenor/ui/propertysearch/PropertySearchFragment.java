/*
 * Shows a bottom sheet where the user picks which verification statuses to filter properties by.
 * The dialog opens fully expanded. Creating the view binds the widgets and attaches the presenter,
 * and setUp fills the multi-select spinner from that presenter. Each confirmed selection goes
 * straight to the presenter through selectedItem. The search button only notifies a SearchListener
 * and then closes the sheet.
 */
package ae.zalbenor.ui.propertysearch;

import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;
import ae.zalbenor.ui.utils.MultiSelectionSpinner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import javax.inject.Inject;

public class PropertySearchFragment extends BaseBottomSheetFragment implements PropertySearchView, MultiSelectionSpinner.OnMultipleItemsSelectedListener<VerificationStatus> {
    @BindView(R.id.verification_spinner)
    protected MultiSelectionSpinner<VerificationStatus> verificationSpinner;
    @Inject
    PropertySearchMvpPresenter<PropertySearchView> presenter;
    private SearchListener listener;

    /**
     * The listener is kept in a plain field rather than the arguments bundle, so it is set only
     * when the fragment is created here; after recreation searchClicked falls back to a parent
     * fragment or activity that implements SearchListener.
     */
    public static PropertySearchFragment newInstance(SearchListener listener) {
        PropertySearchFragment frag = new PropertySearchFragment();
        frag.listener = listener;
        return frag;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds only while the base class builds a BottomSheetDialog. The behavior is
        // looked up on show, when the sheet container exists. Skipping the collapsed state makes
        // the sheet open at full height and close without stopping half way.
        BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        d.setOnShowListener(dialog -> {
            BottomSheetBehavior<?> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) d.findViewById(ae.zalbenor.manager.R.id.design_bottom_sheet));
            bottomSheetBehavior.setSkipCollapsed(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_search, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        // Attaching loads the saved filter into the presenter, and the preselection in setUp reads
        // it from there. onDestroyView detaches the presenter again, so each view creation pairs
        // one attach with one detach.
        presenter.onAttach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_search_property)
    public void searchClicked() {
        // The target is chosen in order: the listener from newInstance, then a parent fragment,
        // then the activity. With none found, nothing is notified, but the sheet still closes. No
        // filter is passed, because selections have already gone to the presenter.
        SearchListener target = listener;
        if (target == null && getParentFragment() instanceof SearchListener) {
            target = (SearchListener) getParentFragment();
        } else if (target == null && getActivity() instanceof SearchListener) {
            target = (SearchListener) getActivity();
        }
        if (target != null) {
            target.onSearch();
        }
        dismiss();
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked() {
        dismiss();
    }

    @Override
    public void selectedItem(List<VerificationStatus> items) {
        presenter.updateStatuses(items);
    }

    @Override
    protected void setUp(View view) {
        // The spinner lists every status and preselects those in the presenter's working filter.
        // Registering this fragment last routes confirmed choices to selectedItem.
        verificationSpinner.setContent(presenter.getAllVerificationsStatuses(), getString(R.string.verification_selection_title), getString(R.string.action_ok), getString(R.string.action_cancel));
        verificationSpinner.setSelection(presenter.getVerificationStatuses());
        verificationSpinner.setListener(this);
    }

    /**
     * Notified when the user asks to search with the selected filters
     */
    public interface SearchListener {
        /**
         * Called when search button tapped
         */
        void onSearch();
    }
}
