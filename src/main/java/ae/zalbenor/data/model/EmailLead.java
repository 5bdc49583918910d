/*
 * Holds one email lead: contact details, a message, its date, a free-text note, a read flag, a
 * lead count and the linked Property. Instances are made through the Builder or the constructor
 * and passed between Android components as a Parcel. Every lead reports the same list view type.
 * Only the note and the read flag can change after construction, through setNote and setRead, and
 * both take part in equals and hashCode.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.ui.agentspecialist.AdapterViewType;
import ae.zalbenor.ui.agentspecialist.TypedItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

public class EmailLead implements Parcelable, TypedItem {
    /* Fields */
    private final long id;
    private final String name;
    private final String phone;
    private final String email;
    private final String message;
    private final Date date;
    private final int totalLeads;
    private final Property property;
    /**
     * These are the only mutable fields. Changing either one changes equals and hashCode, so an
     * instance held in a hash-based collection must not be changed while it is stored there.
     */
    private String note;
    private boolean isRead;

    /* Constructor */
    public EmailLead(long id, String name, String phone, String email, String message, Date date, String note, boolean isRead, int totalLeads, Property property) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.message = message;
        this.date = date;
        this.note = note;
        this.isRead = isRead;
        this.totalLeads = totalLeads;
        this.property = property;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side breaks
     * unparcelling.
     */
    protected EmailLead(Parcel in) {
        id = in.readLong();
        name = in.readString();
        phone = in.readString();
        email = in.readString();
        message = in.readString();
        // A stored -1 stands for a null date, matching writeToParcel.
        long tmpDate = in.readLong();
        date = tmpDate == -1 ? null : new Date(tmpDate);
        note = in.readString();
        // Any non-zero byte counts as read; writeToParcel only writes 1 or 0.
        isRead = in.readByte() != 0;
        totalLeads = in.readInt();
        // Property's own class loader is passed so the nested Parcelable can be instantiated.
        property = in.readParcelable(Property.class.getClassLoader());
    }

    /* Factory methods */
    public static Builder builder() {
        return new Builder();
    }

    /* Builder */
    public static class Builder {
        private long id;
        private String name;
        private String phone;
        private String email;
        private String message;
        private Date date;
        private String note;
        private boolean isRead;
        private int totalLeads;
        private Property property;

        /* Setters */
        public Builder withComment(String comment) {
            this.note = comment;
            return this;
        }

        public Builder withDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder withEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder withId(String id) {
            // The id arrives as text and is parsed here: "42" yields 42L, while a null or
            // non-numeric value such as "12a" throws NumberFormatException at this call.
            this.id = Long.valueOf(id);
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder withProperty(Property property) {
            this.property = property;
            return this;
        }

        public Builder withRead(boolean isRead) {
            this.isRead = isRead;
            return this;
        }

        public Builder withTotalLeads(int totalLeads) {
            this.totalLeads = totalLeads;
            return this;
        }

        /* Build */
        public EmailLead build() {
            // Fields never set keep Java defaults: id 0, isRead false, totalLeads 0 and null
            // references.
            return new EmailLead(id, name, phone, email, message, date, note, isRead, totalLeads, property);
        }
    }

    /* Methods */
    public Date getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPhone() {
        return phone;
    }

    public Property getProperty() {
        return property;
    }

    public int getTotalLeads() {
        return totalLeads;
    }

    public boolean hasNote() {
        // True only for a non-null, non-empty note, so a note of "" reports false.
        return note != null && !note.isEmpty();
    }

    public boolean isRead() {
        return isRead;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * One-way: no method here marks a lead unread again.
     */
    public void setRead() {
        isRead = true;
    }

    @Override
    public AdapterViewType type() {
        // Every EmailLead reports the same view type, EMAIL_LEAD_CELL.
        return AdapterViewType.EMAIL_LEAD_CELL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals an EmailLead.
        if (o == null || EmailLead.class != o.getClass()) {
            return false;
        }
        EmailLead target = (EmailLead) o;
        // All ten fields take part, including the mutable note and read flag, matching hashCode.
        return id == target.id &&
                isRead == target.isRead &&
                totalLeads == target.totalLeads &&
                Objects.equals(name, target.name) &&
                Objects.equals(phone, target.phone) &&
                Objects.equals(email, target.email) &&
                Objects.equals(message, target.message) &&
                Objects.equals(date, target.date) &&
                Objects.equals(note, target.note) &&
                Objects.equals(property, target.property);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, phone, email, message, date, note, isRead, totalLeads, property);
    }

    /* Parcelable implementation */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(message);
        // A null date is written as -1 so the reader can restore null.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeString(note);
        dest.writeByte((byte) (isRead ? 1 : 0));
        dest.writeInt(totalLeads);
        // flags are passed on so Property writes itself under the same write flags.
        dest.writeParcelable(property, flags);
    }

    public static final Creator<EmailLead> CREATOR = new Creator<EmailLead>() {
        @Override
        public EmailLead createFromParcel(Parcel in) {
            return new EmailLead(in);
        }

        @Override
        public EmailLead[] newArray(int size) {
            return new EmailLead[size];
        }
    };
}
