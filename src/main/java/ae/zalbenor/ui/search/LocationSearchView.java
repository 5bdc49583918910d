/*
 * Search field wired to LocationSearchPresenter. The constructor injects the presenter.
 * onFinishInflate then builds the suggestion adapter, shares it with the presenter, and routes
 * debounced typed or submitted text to presenter.search. Window attach and detach hand the
 * presenter this view and then take it back. A tap on a suggestion maps the row back to the
 * presenter's stored location, fills the field with its name, and notifies the optional listener.
 */
package ae.zalbenor.ui.search;

import ae.zalbenor.app.ZalbeNorApplication;
import ae.zalbenor.data.model.SearchLocation;
import ae.zalbenor.di.module.ViewModule;
import ae.zalbenor.utils.SearchDebouncer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

/**
 * Search field that asks the presenter for location suggestions and reports a tapped suggestion to
 * the listener. Its context must be a FragmentActivity whose application is a
 * ZalbeNorApplication, or the casts below throw.
 */
public class LocationSearchView extends SearchView implements LocationSearchMvpView {

    /**
     * Filled by the injection in the constructor, so it is set before onFinishInflate and the
     * field initializers use it.
     */
    @Inject
    LocationSearchPresenter presenter;

    OnLocationSelectedListener locationListener;


    public LocationSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        ((ZalbeNorApplication) context.getApplicationContext()).getAppComponent()
                .viewComponent(new ViewModule())
                .inject(this);


    }

    @Override
    public void showProgress(boolean show) {
        // The first show call inflates the loading icon, inserts it and returns without animating.
        // After that, once a view with id search_progress_bar is in the plate, show and hide fade
        // its alpha over 200 ms and leave it in the layout.
        View root = this.findViewById(ae.zalbenor.manager.R.id.search_plate);
        View progress = root.findViewById(ae.zalbenor.manager.R.id.search_progress_bar);
        if (show) {
            if(progress == null) {
                // First time: put the loading indicator into the search plate
                View progressBar = (View) LayoutInflater.from(getContext()).inflate(ae.zalbenor.manager.R.layout.loading_icon, null);
                ((ViewGroup) this.findViewById(ae.zalbenor.manager.R.id.search_plate))
                        .addView(progressBar, 1);
                return;
            }
            progress.animate()
                    .setDuration(200)
                    .alpha(1.f)
                    .start();



        } else {
            // Hiding before any indicator was found does nothing.
            if(progress == null) return;
            progress.animate()
                    .setDuration(200)
                    .alpha(0.f)
                    .start();
        }
    }

public void clearSuggestions() {
        presenter.clearSuggestions();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
        timber.log.Timber.d("SuggestionSearch view attached");

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView();
        timber.log.Timber.d("SuggestionSearch view detached");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter starts with no cursor and does not requery; rows arrive only through the
        // presenter's changeCursor calls.
        LocationSuggestionAdapter suggestionsAdapter = new LocationSuggestionAdapter(getContext(), null, false);
        setSuggestionsAdapter(suggestionsAdapter);
        setOnSuggestionListener(suggestionListener);
        queryListener.attachTo(this);

        // The same adapter instance is given to SearchView and the presenter, so the presenter's
        // cursor swaps show up in the dropdown.
        presenter.setSuggestionsAdapter(suggestionsAdapter);
    }

    /**
     * Field initializers run right after the super constructor, so getContext already returns the
     * context passed in.
     */
    private SearchDebouncer queryListener = new SearchDebouncer((FragmentActivity) this.getContext(), new SearchDebouncer.ImmediateQueryListener() {
        @Override
        public void onQueryChanged(String s) {
            // An empty query clears the list; any other replaces a request that is still running.
            if(s.isEmpty() || s.length() <= 0){
                timber.log.Timber.d("SuggestionSearch skipped");
                presenter.clearSuggestions();
                return;
            }
            presenter.search(s);
        }

        @Override
        public void onQuerySubmitted(String s) {
            // A submit is handled the same way as a text change.
            if(s.isEmpty() || s.length() <= 0){
                timber.log.Timber.d("SuggestionSearch skipped");
                presenter.clearSuggestions();
                return;
            }
            presenter.search(s);
        }
    });

    private SearchView.OnSuggestionListener suggestionListener = new SearchView.OnSuggestionListener() {
        @Override
        public boolean onSuggestionSelect(int i) {
            // Returning true marks selection as handled, so SearchView skips its default response
            // to a highlighted row.
            return true;
        }

        @Override
        public boolean onSuggestionClick(int i) {
            // i is the cursor position, which matches the presenter's list index.
            SearchLocation l = presenter.getLocation(i);
            timber.log.Timber.d("SuggestionSearch: onSuggestionClick id: %s,name: %s", l.getId(), l.getName());
            // The false argument puts the name in the field without submitting it.
            LocationSearchView.this.setQuery(l.getName(), false);
            if(locationListener != null)
                locationListener.onLocationSelected(l);
            // Returning true keeps SearchView's default suggestion-click handling from running.
            return true;
        }
    };



    /**
     * While no listener is set, a click only fills the field.
     */
    public final void setOnLocationsSearchClickListener(OnLocationSelectedListener listener){
        this.locationListener = listener;
    }

    public interface OnLocationSelectedListener{
        void onLocationSelected(SearchLocation location);
    }
}
