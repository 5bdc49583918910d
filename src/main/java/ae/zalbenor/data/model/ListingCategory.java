/*
 * Immutable pair of category id and name. It is created directly or through the Builder, compared
 * by both fields, and passed between Android components as a Parcel.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ListingCategory implements Parcelable {
    /* Fields */
    private final String id;
    private final String categoryName;

    /* Constructor */
    public ListingCategory(String id, String categoryName) {
        this.id = id;
        this.categoryName = categoryName;
    }

	/**
	 * Reads id then name, the same order writeToParcel writes them.
	 */
	protected ListingCategory(Parcel in){
		id = in.readString();
		categoryName = in.readString();
	}

    /* Factory methods */
	public static Builder builder(){
		return new Builder();
	}

    /* Builder */
    public static class Builder {
        private String id;
        private String categoryName;

        public Builder withName(String categoryName){
			this.categoryName = categoryName;
			// Builder.this is this builder, so setter calls can be chained.
			return Builder.this;
		}

        public Builder withId(String id){
            this.id = id;
            return Builder.this;
        }

        public ListingCategory build(){
            // Fields never set stay null; nothing is checked.
            return new ListingCategory(
                    this.id,
                    this.categoryName);
        }
	}

    /* Methods */
    public String getCategoryName() {
        return categoryName;
    }

	public String getId() {
		return id;
	}

    @Override
    public int hashCode() {
        return Objects.hash(id, categoryName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means only objects of the exact same class can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        ListingCategory that = (ListingCategory) o;
        // Equal only when both id and name match, compared null-safely, so the same id with
        // different names is not equal.
        return Objects.equals(id, that.id) && Objects.equals(categoryName, that.categoryName);
    }

	/* Parcelable implementation */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must stay in step with the Parcel constructor.
		dest.writeString(id);
		dest.writeString(categoryName);
	}
	public static final Creator<ListingCategory> CREATOR = new Creator<ListingCategory>() {
		@Override
		public ListingCategory createFromParcel(Parcel in) {
			return new ListingCategory(in);
		}

		@Override
		public ListingCategory[] newArray(int size) {
			return new ListingCategory[size];
		}
	};
}
