/*
 * Bottom-sheet dialog where the user picks a category, property type, bedroom count, completion
 * status and source for a trend search, acting as the view half of a presenter pair. onCreateView
 * binds the views and attaches the injected presenter, whose onAttach loads the stored search and
 * pushes property types, completion statuses and sources back through the show and set-visible
 * callbacks. setUp fills the category and bedroom spinners with lists and indices pulled from the
 * presenter. Every spinner forwards its selected position to the presenter, which owns the search
 * state; reset and search delegate to it, and search also notifies the optional listener and
 * dismisses the sheet.
 */
package ae.zalbenor.ui.trendsearch;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import timber.log.Timber;

import javax.inject.Inject;

public class TrendSearchFragment extends BaseBottomSheetFragment implements TrendSearchMvpView {
    /**
     * Fired after the search button has stored the search through the presenter, just before the
     * sheet is dismissed.
     */
    public interface SearchListener {
        void onSearch();
    }

    @BindView(R.id.category_spinner)
    protected AppCompatSpinner categorySpinner;

    @BindView(R.id.property_type_spinner)
    protected AppCompatSpinner propertyTypeSpinner;

    @BindView(R.id.bedrooms_spinner)
    protected AppCompatSpinner bedroomSpinner;

    @BindView(R.id.completion_status_spinner)
    protected AppCompatSpinner completionStatusSpinner;

    @BindView(R.id.source_spinner)
    protected AppCompatSpinner sourceSpinner;

    /**
     * Rows that the presenter hides or shows as a whole through setBedroomsVisible,
     * setCompletionVisible and setSourceVisible.
     */
    @BindView(R.id.bedrooms_layout)
    protected LinearLayout bedroomsLayout;

    @BindView(R.id.completion_layout)
    protected LinearLayout completionLayout;

    @BindView(R.id.source_layout)
    protected LinearLayout sourceLayout;

    /**
     * Shown and hidden together with the source row in setSourceVisible.
     */
    @BindView(R.id.transaction_filter)
    protected TextView trendFilterTitle;

    /**
     * Used from onCreateView onward; attached there and detached in onDestroyView.
     */
    @Inject
    TrendSearchMvpPresenter<TrendSearchMvpView> presenter;

    private SearchListener listener;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance is the way to pass a listener.
     */
    public TrendSearchFragment() {
    }

    /**
     * The listener is held only in this field, so it is null after the system recreates this
     * fragment. searchClicked skips the call in that case.
     */
    public static TrendSearchFragment newInstance(SearchListener searchListener) {
        TrendSearchFragment fragment = new TrendSearchFragment();
        fragment.listener = searchListener;
        return fragment;
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked(View view) {
        logInteractionOnCrashlytics(view);
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes super.onCreateDialog returns a BottomSheetDialog; any other dialog type
        // would throw ClassCastException here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs when the dialog is shown, so the sheet opens fully expanded, and skipCollapsed
        // makes a downward drag hide it instead of stopping at the collapsed height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetBehavior bottomSheet = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
            bottomSheet.setSkipCollapsed(true);
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }


    //region Lifecycle
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_trend_search, container, false);
        // The unbinder goes to the base class, which holds it for the view's lifetime.
        setUnBinder(ButterKnife.bind(this, view));
        // Attaching triggers the presenter's load, which immediately calls showPropertyTypes and
        // the other view methods, so the views must already be bound here or those calls would
        // touch null fields.
        presenter.onAttach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before super so the presenter drops its view before the base class tears the
        // view down.
        presenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Reads the presenter's loaded search for both selected indices, so onAttach must already have
     * run; the category position equals the Category ordinal, and the bedroom position is 0 for
     * all or ordinal plus one.
     */
    @Override
    protected void setUp(View view) {

        {
            // Set Categories
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, presenter.getCategories());
            categorySpinner.setAdapter(adapter);
            categorySpinner.setSelection(presenter.getCategorySelected(), true);
            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    logInteractionOnCrashlytics(view);
                    // The presenter then rebuilds property types, completion statuses and sources
                    // for this category and calls back into the show methods below.
                    presenter.setCategorySelected(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        {
            // Spinner Bedroom
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, presenter.getBedrooms());
            bedroomSpinner.setAdapter(adapter);
            bedroomSpinner.setSelection(presenter.getBedroomSelected(), true);
            bedroomSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    logInteractionOnCrashlytics(view);
                    // Position 0 is the leading all entry; position n stands for
                    // Bedroom.values()[n - 1].
                    presenter.setBedroomSelected(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Timber.d("Category nothing selected");
                }
            });
        }
    }
    //endregion

    //region inner actions
    @OnClick(R.id.btn_reset)
    public void onResetClicked(View view) {
        logInteractionOnCrashlytics(view);
        // The presenter clears everything but the location and reselects the default category,
        // refreshing the dependent spinners.
        presenter.resetTrendSearch();
    }

    @OnClick(R.id.btn_search_trend)
    public void searchClicked(View view) {
        logInteractionOnCrashlytics(view);
        // Stored before the listener runs, so onSearch is called only after the repository holds
        // the new search.
        presenter.saveTrendSearch();

        if (listener != null) {
            listener.onSearch();
        }

        dismiss();

    }


    @Override
    public void setBedroomSelected(int selected) {
        // The presenter calls this with 0 when the property type is cleared to all.
        bedroomSpinner.setSelection(selected, true);
    }

    /**
     * Rebuilt with a fresh adapter and listener each time the presenter recomputes sources for the
     * category and completion status; with a single entry the row and its title are hidden because
     * there is no choice to make.
     */
    @Override
    public void showSources(String[] sources, int selected) {
        // hide if it has only one element
        setSourceVisible(sources.length > 1);

        // Set Sources
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, sources);
        sourceSpinner.setAdapter(adapter);
        if (selected > 0)
            sourceSpinner.setSelection(selected);
        sourceSpinner.
                setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        logInteractionOnCrashlytics(view);
                        // position indexes the presenter's trendSources list as it was when this
                        // adapter was filled.
                        presenter.setSourceSelected(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        Timber.d("Category nothing selected");
                    }
                });

    }

    @Override
    public void setSourceVisible(boolean visible) {
        sourceLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        trendFilterTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilt whenever the category changes; a single status hides the row, as with sources.
     */
    @Override
    public void showCompletionStatuses(String[] completionStatus, int selected) {
        // hide if it has only one status
        setCompletionVisible(completionStatus.length > 1);

        // Set Status
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, completionStatus);
        completionStatusSpinner.setAdapter(adapter);
        if (selected > 0)
            completionStatusSpinner.setSelection(selected);
        completionStatusSpinner.
                setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        logInteractionOnCrashlytics(view);
                        // position indexes the presenter's completionStatuses list from the last
                        // category change.
                        presenter.setCompletionStatusSelected(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        Timber.d("Category nothing selected");
                    }
                });
    }

    /**
     * Position 0 is the all entry and position n stands for the presenter's propertyTypes[n - 1].
     */
    @Override
    public void showPropertyTypes(String[] propertyTypes, int selected) {
        // Spinner PropertyType
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, propertyTypes);
        propertyTypeSpinner.setAdapter(adapter);
        // Unlike sources and statuses, index 0 is applied here, so the all entry is reselected
        // when a new category's list replaces the old one.
        if (selected >= 0)
            propertyTypeSpinner.setSelection(selected, true);
        propertyTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                logInteractionOnCrashlytics(view);
                presenter.setPropertyTypeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Timber.d("Category nothing selected");
            }
        });
    }

    @Override
    public void selectCategory(int position) {
        // Used by reset when the old category differs from the default; the resulting selection
        // event reaches presenter.setCategorySelected through the category listener.
        categorySpinner.setSelection(position, true);
    }

    @Override
    public void setBedroomsVisible(boolean visible) {
        bedroomsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCompletionVisible(boolean visible) {
        completionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
