/*
 * Supplies amenity names to a list view, one cell_amenity row per name. The row count is either
 * capped at a given number or equal to the full list size, and setLimited switches between the
 * two.
 */
package ae.zalbenor.ui.propertydetails;

import ae.zalbenor.manager.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class AmenityAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> amenities;
    /**
     * Row count used while limited. getView indexes the list directly, so this must not exceed the
     * list size.
     */
    private final int amenityCount;
    private boolean limited;

    public AmenityAdapter(Context context, List<String> amenities, int amenityCount, boolean limited) {
        this.context = context;
        this.amenityCount = amenityCount;
        this.amenities = amenities;
        this.limited = limited;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    @Override
    public int getCount() {
        // setLimited only changes what this returns. The list keeps showing its old row count
        // until notifyDataSetChanged is called on the adapter.
        return limited ? amenityCount : amenities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_amenity, parent, false);
        }
        final TextView name = convertView.findViewById(R.id.amenity_name);
        name.setText(amenities.get(position));
        return convertView;
    }
}
