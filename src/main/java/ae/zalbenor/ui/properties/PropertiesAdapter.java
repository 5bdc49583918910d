/*
 * Shows a list of Property objects in a RecyclerView, one inflated item_property_cell per row, and
 * reports taps as property ids. onCreateViewHolder builds a PropertyViewHolder that wires the
 * click, and onBindViewHolder hands each row's Property and the shared GlideUtils to its
 * PropertyCellView. The holder is an inner class, so its click handler reads the adapter's current
 * properties list by position. After updateProperties swaps that list, the caller must notify the
 * adapter itself.
 */
package ae.zalbenor.ui.properties;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

public class PropertiesAdapter extends RecyclerView.Adapter<PropertiesAdapter.PropertyViewHolder> {
    /**
     * Replaced as a whole by updateProperties. Binding and the click handler both index into
     * whichever list is current, so it has to match what the RecyclerView was last notified of.
     */
    private List<Property> properties;
    /**
     * Held strongly here and passed to each new holder, which keeps only a weak reference to it.
     */
    private final OnPropertyClickListener listener;
    private final GlideUtils glideUtils;

    public PropertiesAdapter(List<Property> properties, OnPropertyClickListener listener,
                             GlideUtils glideUtils) {
        this.properties = properties;
        this.listener = listener;
        this.glideUtils = glideUtils;
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyViewHolder holder, int position) {
        Property property = properties.get(position);
        holder.cellView.bind(property, glideUtils);
    }

    @Override
    @NonNull
    public PropertyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PropertyViewHolder(inflater.inflate(R.layout.item_property_cell, parent, false), listener);
    }

    /**
     * Swaps the list reference without notifying the RecyclerView.
     * PropertiesFragment.showProperties2 calls notifyDataSetChanged right after this.
     */
    public void updateProperties(List<Property> properties) {
        this.properties = properties;
    }

    interface OnPropertyClickListener {
        void onPropertyClick(String id);
    }

    public class PropertyViewHolder extends RecyclerView.ViewHolder {

        private PropertyCellView cellView;
        private WeakReference<OnPropertyClickListener> listenerRef;

        PropertyViewHolder(View itemView, OnPropertyClickListener listener) {
            super(itemView);
            listenerRef = new WeakReference<>(listener);
            cellView = itemView.findViewById(R.id.propertyCellView);
            View propertyLayout = cellView.findViewById(R.id.cell_layout);
            propertyLayout.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // getAdapterPosition gives NO_POSITION (-1) when the holder has no current
                // position in the adapter, for example while an update is still pending. Such taps
                // are dropped rather than indexing the list with -1.
                if (position != RecyclerView.NO_POSITION) {
                    listenerRef.get().onPropertyClick(properties.get(position).getId());
                }
            });
        }
    }
}
