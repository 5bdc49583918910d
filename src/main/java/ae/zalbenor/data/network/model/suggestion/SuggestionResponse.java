/*
 * Holds one suggestion entry parsed from JSON, with eight string fields filled from keys of the
 * same names. Only desc, id, label and name have getters. The other fields are filled by parsing
 * but cannot be read from outside the class.
 */
package ae.zalbenor.data.network.model.suggestion;

import com.google.gson.annotations.SerializedName;

public class SuggestionResponse {

    @SerializedName("desc")
    private String desc;

    @SerializedName("id")
    private String id;

    @SerializedName("label")
    private String label;

    @SerializedName("level")
    private String level;

    @SerializedName("lower_shortname")
    private String lower_shortname;

    @SerializedName("name")
    private String name;

    @SerializedName("shortname")
    private String shortname;

    @SerializedName("size")
    private String size;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getLabel() { return label; }

    public String getName() {
        return name;
    }
}
