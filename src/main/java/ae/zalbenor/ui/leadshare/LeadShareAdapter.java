/*
 * RecyclerView adapter that keeps one selected index and redraws only the rows whose checked state
 * changes. Each row's click listener in AgentViewHolder calls setSelectedIndex, and
 * onBindViewHolder checks the row whose position equals that index.
 */
package ae.zalbenor.ui.leadshare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Single-choice list of agent names for the lead share sheet. Nothing is selected at first
 * (index -1); tapping a row selects it and clears the previous one.
 */
public class LeadShareAdapter extends RecyclerView.Adapter<LeadShareAdapter.AgentViewHolder> {

    private final List<String> names;
    private int selectedIndex = -1;

    public LeadShareAdapter(List<String> names) {
        this.names = names;
    }

    /** The selected row, or -1 when none is. */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        // Only the old and the new row are rebound. Moving from 2 to 5 refreshes rows 2 and 5, and
        // passing -1 clears the selection by refreshing only the old row.
        int previous = selectedIndex;
        selectedIndex = index;
        if (previous >= 0) notifyItemChanged(previous);
        if (index >= 0) notifyItemChanged(index);
    }

    @NonNull
    @Override
    public AgentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new AgentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AgentViewHolder holder, int position) {
        holder.name.setText(names.get(position));
        // Holders are recycled, so the checked state is set on every bind, false as well as true.
        holder.name.setChecked(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    class AgentViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView name;

        AgentViewHolder(View view) {
            super(view);
            // text1 is the CheckedTextView in the platform single-choice row layout.
            name = view.findViewById(android.R.id.text1);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION comes while the row is being removed or a layout is pending; such
                // clicks are ignored.
                if (position != RecyclerView.NO_POSITION) setSelectedIndex(position);
            });
        }
    }
}
