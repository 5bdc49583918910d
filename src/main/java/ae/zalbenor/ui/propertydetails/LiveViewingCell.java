/*
 * Compound view for a property's live viewing that shows one of three states by hiding and showing
 * four containers from an inflated layout. The states are schedule, go-live, and scheduled with a
 * countdown. setLiveViewing is the entry point: it stores the viewing, then chooses the state from
 * its status. The scheduled path reads that stored field when it decides whether the start is
 * close enough to switch to go-live. The field must therefore be set before setScheduledState
 * runs, as setLiveViewing does.
 */
package ae.zalbenor.ui.propertydetails;

import ae.zalbenor.data.model.LiveBroadcastStatus;
import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.manager.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

public class LiveViewingCell extends LinearLayout {

    private ViewGroup scheduledContainer;
    private ViewGroup goLiveContainer;
    private ViewGroup toScheduledContainer;
    private TextView toScheduledDate;
    private ViewGroup scheduleContainer;

    LiveViewing liveViewing;

    public LiveViewingCell(Context context) {
        super(context);
        initViews(context);
    }

    public LiveViewingCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LiveViewingCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Go-live state: only the go-live container is visible.
     */
    private void showGoLiveState() {
        scheduledContainer.setVisibility(GONE);
        goLiveContainer.setVisibility(VISIBLE);
        scheduleContainer.setVisibility(GONE);
        toScheduledContainer.setVisibility(GONE);
    }

    private void initViews(Context context) {
        // Inflates with this view as root, so the layout's children are attached directly to this
        // LinearLayout.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cell_property_live_viewing, this);

        scheduledContainer = view.findViewById(R.id.live_viewing_plp_scheduled_container);
        toScheduledDate = view.findViewById(R.id.live_viewing_plp_to_scheduled_container_date);
        scheduleContainer = view.findViewById(R.id.live_viewing_plp_schedule);
        goLiveContainer = view.findViewById(R.id.live_viewing_plp_go_live);
        toScheduledContainer = view.findViewById(R.id.live_viewing_plp_to_scheduled);

    }

    /**
     * Schedule state: only the schedule container is visible.
     */
    private void showScheduleState() {
        scheduledContainer.setVisibility(GONE);
        goLiveContainer.setVisibility(GONE);
        scheduleContainer.setVisibility(VISIBLE);
        toScheduledContainer.setVisibility(GONE);
    }

    /**
     * Scheduled state shows the scheduled container plus the countdown container, then fills the
     * countdown text.
     */
    private void setScheduledState(LiveViewing liveViewing) {
        scheduledContainer.setVisibility(VISIBLE);
        goLiveContainer.setVisibility(GONE);
        scheduleContainer.setVisibility(GONE);
        toScheduledContainer.setVisibility(VISIBLE);

        setScheduledText(liveViewing.getStartDate());
    }

    private void setScheduledText(Date scheduledDate) {
        // Milliseconds until the start; negative once the start time has passed.
        long diffInMilliSeconds = scheduledDate.getTime() - new Date().getTime();

        // Splits the gap into whole days, hours and minutes; e.g. 90,061,000 ms gives 1 day, then
        // remainder 3,661,000 gives 1 hour, then 61,000 gives 1 minute. Java division truncates
        // toward zero, so a past start yields parts that are zero or negative.
        long days = diffInMilliSeconds / (24 * 60 * 60 * 1000);
        diffInMilliSeconds = diffInMilliSeconds % (24 * 60 * 60 * 1000);

        long hours = diffInMilliSeconds / (60 * 60 * 1000);
        diffInMilliSeconds = diffInMilliSeconds % (60 * 60 * 1000);


        long minutes = (diffInMilliSeconds / (60 * 1000));
        diffInMilliSeconds = diffInMilliSeconds % (60 * 1000);

        // Only the largest positive unit is shown, so 1 day 1 hour reads as the days text with 1.
        // Negative minutes are shown as 0.
        if (days > 0) {
            toScheduledDate.setText(getResources().getQuantityString(R.plurals.scheduling_in_days_detail, (int) days, (int) days));
        } else {
            if (hours > 0) {
                toScheduledDate.setText(getResources().getQuantityString(R.plurals.scheduling_in_hours_detail, (int) hours, (int) hours));
            } else {
                if (minutes >= 0) {
                    toScheduledDate.setText(getResources().getQuantityString(R.plurals.scheduling_in_minutes_detail, (int) minutes, (int) minutes));
                } else {
                    toScheduledDate.setText(getResources().getQuantityString(R.plurals.scheduling_in_minutes_detail, (int) 0, (int) 0));
                }
            }
        }

        // Switches to go-live when a SCHEDULED viewing starts within 15 minutes or has already
        // started, or when the status is TESTING or LIVE. E.g. 10 minutes left gives 0/0/10 and
        // switches; 16 minutes left stays scheduled.
        if ((days <= 0 && hours <= 0 && minutes <= 15 && liveViewing.getStatus() == LiveBroadcastStatus.SCHEDULED) ||
                liveViewing.getStatus() == LiveBroadcastStatus.TESTING ||
                liveViewing.getStatus() == LiveBroadcastStatus.LIVE) {
            showGoLiveState();
        }

    }

    public void setLiveViewing(LiveViewing liveViewing) {

        // If there no liveViewing, show schedule state.
        if (liveViewing == null) {
            // The stored liveViewing field is not cleared here, so it keeps any earlier value.
            showScheduleState();
            return;
        }

        this.liveViewing = liveViewing;
        switch (liveViewing.getStatus()) {

            // Only SCHEDULED reaches the countdown path.
            case SCHEDULED:
                setScheduledState(liveViewing);
                break;

            case TESTING:
            case READY:
            case LIVE:
                showGoLiveState();
                break;

            // Finished, cancelled and unverified viewings all fall back to the schedule state.
            case FINISHED:
            case CANCELLED:
            case UNVERIFIED:
                showScheduleState();

        }

    }
}
