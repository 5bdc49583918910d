/*
 * Holds the chosen filter for property lists: a set of verification statuses and one optional live
 * broadcast status, and passes it between Android components as a Parcelable. setStatus and
 * setStatuses replace the set's contents in place, while reset and clearStatuses empty it and
 * leave the broadcast status as it is. writeToParcel writes the set as a list followed by the
 * broadcast ordinal, with -1 for none, and the Parcel constructor reads them back in that order.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class PropertyFilter implements Parcelable {

    private Set<VerificationStatus> statuses;

    private LiveBroadcastStatus liveBroadcastStatus;

    public PropertyFilter() {
        this.statuses = new HashSet<>();
        this.liveBroadcastStatus = null;
    }

    public PropertyFilter(PropertyFilter propertyFilter) {
        // Copies the set, so later changes to either filter's statuses do not affect the other.
        this.statuses = new HashSet<>(propertyFilter.statuses);
        this.liveBroadcastStatus = propertyFilter.liveBroadcastStatus;
    }

    public PropertyFilter(Set<VerificationStatus> statuses) {
        // Stores the given set itself, so later clears and adds act on the caller's set;
        // liveBroadcastStatus keeps its default null.
        this.statuses = statuses;
    }

    protected PropertyFilter(Parcel in) {
        List<VerificationStatus> statuses = new ArrayList<>();
        // Reads the list written by writeToParcel and then builds a HashSet from it, which drops
        // any duplicates.
        in.readList(statuses, null);
        this.statuses = new HashSet<>(statuses);
        int status = in.readInt();
        if (status != -1) {
            liveBroadcastStatus = LiveBroadcastStatus.values()[status];
        } else {
            liveBroadcastStatus = null;
        }
    }

    public static final Creator<PropertyFilter> CREATOR = new Creator<PropertyFilter>() {
        @Override
        public PropertyFilter createFromParcel(Parcel in) {
            return new PropertyFilter(in);
        }

        @Override
        public PropertyFilter[] newArray(int size) {
            return new PropertyFilter[size];
        }
    };


    public void clearStatuses() {
        this.statuses.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PropertyFilter.class != obj.getClass()) {
            return false;
        }
        PropertyFilter propertyFilter = (PropertyFilter) obj;
        return Objects.equals(statuses, propertyFilter.statuses)
                && Objects.equals(liveBroadcastStatus, propertyFilter.liveBroadcastStatus);
    }

    public LiveBroadcastStatus getLiveBroadcastStatus() {
        return liveBroadcastStatus;
    }

    public List<VerificationStatus> getStatuses() {
        // Returns a new list each call; its order follows HashSet iteration rather than the order
        // the statuses were added.
        return new ArrayList<>(statuses);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statuses, liveBroadcastStatus);
    }

    public void reset() {
        this.statuses.clear();
    }

    public void setLiveViewingFilter(LiveBroadcastStatus liveBroadcastStatus) {
        this.liveBroadcastStatus = liveBroadcastStatus;
    }

    public void setStatus(VerificationStatus status) {
        clearStatuses();
        this.statuses.add(status);
    }

    public void setStatuses(List<VerificationStatus> statuses) {
        this.statuses.clear();
        // Replaces the contents; duplicate entries in the argument collapse to one.
        this.statuses.addAll(statuses);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(new ArrayList<>(statuses));
        dest.writeInt((liveBroadcastStatus == null) ? -1 : liveBroadcastStatus.ordinal());
    }
}
