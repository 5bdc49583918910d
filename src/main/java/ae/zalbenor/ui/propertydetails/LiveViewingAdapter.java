/*
 * Shows a list of live viewings as cards, each with a thumbnail, the time it went live, a publish
 * status line and a publish switch. updateList replaces the data and finds the published row, and
 * onBindViewHolder fills each card from that list. prevSelection is shared by binding, the switch
 * handler and updateList. It is used so that turning one row's switch on marks the previously
 * published row unpublished. Thumbnail taps and switch toggles are passed to a LiveViewingListener
 * that each ViewHolder holds only weakly.
 */
package ae.zalbenor.ui.propertydetails;

import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.manager.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LiveViewingAdapter extends RecyclerView.Adapter<LiveViewingAdapter.ViewHolder> {
    /**
     * Index of the row last seen as published, or -1 for none; updateList, onBindViewHolder and
     * the switch handler all write it.
     */
    private int prevSelection = -1;
    /**
     * Formats as day/month/year with a 12-hour clock and AM/PM marker, using the device's default
     * locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());

    List<LiveViewing> liveViewings = new ArrayList<>();

    LiveViewingListener listener;

    public LiveViewingAdapter(LiveViewingListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return liveViewings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so its resource id doubles as the view type that
        // onCreateViewHolder inflates directly.
        return R.layout.cell_upload_video;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        LiveViewing liveViewing = liveViewings.get(position);

        Context context = holder.thumbnail.getContext();

        if (liveViewing.isPublished()) {
            holder.publishSwitch.setChecked(true);
            holder.publishingDate.setText(context.getString(R.string.live_upload_card_published_on, dateFormat.format(liveViewing.getPublishedDate())));
            // A published row that is being bound becomes the current selection, so a later toggle
            // on another row knows which row to unpublish.
            prevSelection = position;
        } else {
            holder.publishSwitch.setChecked(false);
            holder.publishingDate.setText(context.getString(R.string.live_upload_card_not_published));
        }

        holder.viewingDate.setText(context.getString(R.string.live_upload_card_went_live, dateFormat.format(liveViewing.getStartDate())));


        // Click handlers are attached only while the listener is still reachable through the
        // holder's weak reference.
        if (holder.listenerRef.get() != null) {
            holder.thumbnail.setOnClickListener(v -> {
                holder.listenerRef.get().onItemClick(liveViewing);
            });

            holder.publishSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Switch has already flipped when onClick runs, so isChecked is the state
                    // the user just chose.
                    boolean isChecked = ((CompoundButton) v).isChecked();
                    if (isChecked) {
                        liveViewing.setPublished(true);
                        liveViewing.setPublishedDate(new Date());
                        // Turning on a different row unpublishes the old one and rebinds it; e.g.
                        // prevSelection 2 and row 5 switched on: item 2 is set unpublished and
                        // refreshed, then prevSelection becomes 5.
                        if (position != prevSelection) {
                            if (prevSelection >= 0) {
                                liveViewings.get(prevSelection).setPublished(false);
                                notifyItemChanged(prevSelection);
                            }
                        }
                        prevSelection = position;
                        holder.publishingDate.setText(context.getString(R.string.live_upload_card_published_on, dateFormat.format(liveViewing.getPublishedDate())));
                    } else {
                        liveViewing.setPublished(false);
                        holder.publishingDate.setText(context.getString(R.string.live_upload_card_not_published));
                    }

                    if (holder.listenerRef.get() != null) {
                        // The listener sees the item after its local published flag and date have
                        // already been changed, and receives the switch view itself.
                        holder.listenerRef.get().onPublishToggled(liveViewing, (CompoundButton) v);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view, listener);
    }

    /**
     * Copies the elements into the adapter's own list instead of keeping the caller's list object.
     */
    public void updateList(List<LiveViewing> liveViewings) {
        this.liveViewings.clear();
        this.liveViewings.addAll(liveViewings);
        // Resets and rescans so the first published item becomes the selection; an empty list or
        // one with nothing published leaves -1.
        prevSelection = -1;
        for (int i = 0; i < this.liveViewings.size(); i++) {
            if (this.liveViewings.get(i).isPublished()) {
                prevSelection = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Held weakly so a holder does not keep the listener alive; once it is collected, clicks
         * on this row do nothing.
         */
        WeakReference<LiveViewingListener> listenerRef;
        ImageView thumbnail;
        TextView viewingDate;
        TextView publishingDate;
        Switch publishSwitch;

        ViewHolder(View itemView, LiveViewingListener listener) {
            super(itemView);

            listenerRef = new WeakReference<>(listener);

            thumbnail = itemView.findViewById(R.id.cell_upload_video_thumbnail);
            viewingDate = itemView.findViewById(R.id.upload_video_cell_viewing_date);
            publishingDate = itemView.findViewById(R.id.upload_video_cell_publishing_date);
            publishSwitch = itemView.findViewById(R.id.upload_video_cell_switch);
        }
    }

    /**
     * Callbacks for a tap on a card's thumbnail and for a change to a card's publish switch.
     */
    public interface LiveViewingListener {
        void onItemClick(LiveViewing liveViewing);

        void onPublishToggled(LiveViewing liveViewing, CompoundButton v);
    }
}
