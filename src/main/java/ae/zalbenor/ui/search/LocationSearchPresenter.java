/*
 * Runs location searches through the repository on an IO thread and turns each result list into a
 * MatrixCursor with id, name and path columns, which it hands to the suggestions adapter. The same
 * list is kept so that a tapped row position can be turned back into its SearchLocation.
 * setSuggestionsAdapter must be called before search or clearSuggestions, since both use the
 * adapter without a null check. Each search first drops the previous request, and detachView drops
 * the view and any running request.
 */
package ae.zalbenor.ui.search;

import ae.zalbenor.data.model.SearchLocation;
import ae.zalbenor.data.repositories.SearchLocationRepository;

import android.annotation.SuppressLint;
import android.database.MatrixCursor;
import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.cursoradapter.widget.CursorAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationSearchPresenter implements LocationSearchContract {
    private SearchLocationRepository repository;

    /**
     * LocationSuggestionAdapter reads the name and path columns by these exact strings, so
     * renaming one breaks row binding.
     */
    final String[] columns = { BaseColumns._ID,
            "SearchLocationName",
            "SearchLocationPath" };
    @NonNull
    private LocationSearchMvpView view;
    /**
     * True for the length of one request.
     */
    private final AtomicBoolean searching = new AtomicBoolean(false);
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the rows of the last successful search in cursor order. It stays null until the first
     * result arrives.
     */
    private List<SearchLocation> locations;
    private CursorAdapter suggestionsAdapter;

    public LocationSearchPresenter(SearchLocationRepository repository){
        this.repository = repository;
    }

    /**
     * The position is the cursor row, which equals the list index. An index outside the last
     * result throws IndexOutOfBoundsException.
     */
    public SearchLocation getLocation(int position){
        return this.locations.get(position);
    }


    public void clearSuggestions() {
        // An empty cursor with the same columns empties the dropdown. changeCursor also closes the
        // cursor it replaces.
        MatrixCursor matrixCursor = new MatrixCursor(columns);
        suggestionsAdapter.changeCursor(matrixCursor);
    }


    public void attachView(LocationSearchView view) {
        this.view = view;
    }


    public void setSuggestionsAdapter(CursorAdapter mSuggestionsAdapter) {
        this.suggestionsAdapter = mSuggestionsAdapter;
    }


    @SuppressLint("CheckResult")
    public void search(String name) {
        // Assumes a view is attached at call time. A request still running is dropped, so only
        // the newest query's results reach the list.
        disposables.clear();
        // This runs after the clear above. The dropped request's doFinally has therefore already
        // hidden progress and reset the flag, and it cannot undo these two lines.
        view.showProgress(true);
        searching.set(true);
        // Work runs on an IO thread but results come back on the main thread, which the adapter
        // and view need.
        disposables.add(repository.searchLocations(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(view != null){
                        view.showProgress(false);
                    }
                    searching.set(false);
                })
                .subscribe(locations -> {

                    MatrixCursor matrixCursor = new MatrixCursor(columns);

                    // Row i gets the id i as a string, so results A and B give rows ("0", A name,
                    // A path) and ("1", B name, B path).
                    for (int i = 0; i < locations.size(); i++) {
                        matrixCursor.addRow(new String[] {Integer.toString(i), locations.get(i).getName(), locations.get(i).getPath()});
                    }
                    suggestionsAdapter.changeCursor(matrixCursor);
                    // Stored right after the cursor swap, so positions in the new rows match
                    // indices in this list.
                    this.locations = locations;
                    timber.log.Timber.i("SuggestionSearch: suggestions:%s for query: %s", locations.size(), name);

                }, throwable -> {

                    // Errors are only logged, and the dropdown keeps its previous cursor.
                    timber.log.Timber.e(throwable, "Error during searchRepository.searchLocation");
                }));
    }


    public boolean isSearching() {
        return searching.get();
    }


    /**
     * The view is cleared before disposing, so the doFinally that disposal triggers sees null and
     * skips the view.
     */
    public void detachView() {
        this.view = null;
        disposables.clear();
    }

}
