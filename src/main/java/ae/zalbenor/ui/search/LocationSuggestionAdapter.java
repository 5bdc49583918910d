/*
 * Cursor adapter for the search dropdown. newView inflates one cell per row, and bindView puts the
 * row's name column into the title and its path column into the subtitle.
 */
package ae.zalbenor.ui.search;

import ae.zalbenor.manager.R;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

public class LocationSuggestionAdapter extends CursorAdapter {

    private LayoutInflater inflater;

    public LocationSuggestionAdapter(Context mContext, Cursor mCursor, boolean autoRequery) {
        super(mContext, mCursor, autoRequery);
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent. The
        // cursor must therefore use the column names that the presenter defines.
        String name = cursor.getString(cursor.getColumnIndexOrThrow("SearchLocationName"));
        String path = cursor.getString(cursor.getColumnIndexOrThrow("SearchLocationPath"));
        TextView t = view.findViewById(R.id.location_suggestion_title);
        TextView v = view.findViewById(R.id.location_suggestion_subtitle);
        t.setText(name);
        v.setText(path);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing false for attachToRoot keeps layout params from the parent but leaves adding the
        // cell to the list.
        return inflater.inflate(R.layout.cell_location_suggestion, parent, false);
    }
}
