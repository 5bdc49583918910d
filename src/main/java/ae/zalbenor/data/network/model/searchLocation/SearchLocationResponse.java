/*
 * Holds the parsed result of a location search: an errors list or a data array of locations. Each
 * location has an id, a type and attributes that give a name and a path name. Callers test
 * hasErrors(), then read getErrorDetail() or walk getLocations() and read each entry through its
 * getters.
 */
package ae.zalbenor.data.network.model.searchLocation;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationResponse {

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    @SerializedName("data")
    private List<Data> locations = new ArrayList<>();

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void addError() {
        errors.add(new Error());
    }

    /**
     * Only the first error is read; this throws on an empty list, so call it after hasErrors().
     */
    public String getErrorDetail() {
        return errors.get(0).detail;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this response.
     */
    public List<Data> getLocations() {
        return locations;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public class Data {
        @SerializedName("id")
        private String id;

        @SerializedName("type")
        private String type;

        @SerializedName("attributes")
        private Attributes attributes;

        public Data() {
            attributes = new Attributes();
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return attributes.name;
        }

        /**
         * Reads the path_name key; attributes must be non-null, which the Data constructor ensures
         * for objects built in code.
         */
        public String getPath() {
            return attributes.path;
        }

        private class Attributes {
            @SerializedName("name")
            private String name;

            @SerializedName("path_name")
            private String path;
        }
    }

    private class Error {
        @SerializedName("detail")
        private String detail;
    }
}
