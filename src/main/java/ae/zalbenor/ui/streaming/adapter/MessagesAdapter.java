/*
 * Shows chat messages in a RecyclerView, each row giving the author, the text and the creation
 * time on a 12-hour clock in the device's current time zone. The backing list is sorted by the
 * messages' natural order and then reversed, both when one message is added and when the whole
 * list is replaced. Every change triggers a full rebind rather than an item-level update.
 */
package ae.zalbenor.ui.streaming.adapter;

import ae.zalbenor.data.model.LoggedInEvent;
import ae.zalbenor.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {

	private List<LoggedInEvent.Message> messages;
	/**
	 * One formatter is shared by all rows, and its zone is reset on every bind; a creation time of
	 * 15:07 shows as 03:07 with the locale's PM marker.
	 */
	private DateFormat df = new SimpleDateFormat("hh:mm a");

	public MessagesAdapter(List<LoggedInEvent.Message> messages) {
		this.messages = messages;
	}

	/**
	 * Mutates the list given to the constructor, so that list must be modifiable. Sorting and then
	 * reversing leaves the messages in the reverse of Message's natural order.
	 */
	public void addMessage(LoggedInEvent.Message message) {
		messages.add(message);
		Collections.sort(messages);
		Collections.reverse(messages);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return messages.size();
	}

	@Override
	public void onBindViewHolder(MessageViewHolder holder, int i) {
		holder.authorView.setText(messages.get(i).getAuthor());
		holder.messageView.setText(messages.get(i).getMessage());

		try {
			// The default zone is read again on each bind, so a zone change on the device shows in
			// rows bound later. The fallback formats with whatever zone df already holds.
			TimeZone timeZone = Calendar.getInstance().getTimeZone();
			df.setTimeZone(TimeZone.getTimeZone(timeZone.getID()));
			holder.dateView.setText(df.format(messages.get(i).getCreatedAtDate()));
		} catch (Exception e) {
			holder.dateView.setText(df.format(messages.get(i).getCreatedAtDate()));
		}

	}

	@Override
	public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_message, viewGroup, false);

		return new MessageViewHolder(view);
	}

	/**
	 * Adopts the given list and sorts it in place, so the caller's own list is reordered too.
	 */
	public void updateAll(List<LoggedInEvent.Message> messages) {
		this.messages = messages;
		Collections.sort(messages);
		Collections.reverse(messages);
		notifyDataSetChanged();
	}

	static class MessageViewHolder extends RecyclerView.ViewHolder {
		TextView authorView;
		TextView messageView;
		TextView dateView;

		MessageViewHolder(View itemView) {
			super(itemView);
			authorView = (TextView) itemView.findViewById(R.id.stream_cell_username);
			messageView = (TextView) itemView.findViewById(R.id.stream_cell_message);
			dateView = (TextView) itemView.findViewById(R.id.stream_cell_date);
		}
	}
}
