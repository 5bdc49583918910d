/*
 * Gson-mapped content for one verification screen: title, example text, document kind and a list
 * of titled tips. Each field is bound to a JSON key through SerializedName and exposed only
 * through getters.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VerificationViewContent {

    @SerializedName("example")
    private String example;

    @SerializedName("title")
    private String title;

    /**
     * Gson fills this from the JSON codes "0" to "4" declared on the VerificationDocument
     * constants.
     */
    @SerializedName("verificationDocument")
    private VerificationDocument verificationDocument;

    /**
     * Starts as an empty list, so a parsed object keeps an empty list when the JSON has no tips
     * key.
     */
    @SerializedName("tips")
    private List<Tip> tips = new ArrayList<>();

    public String getExample() {
        return example;
    }

    public List<Tip> getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public VerificationDocument getVerificationDocument() {
        return verificationDocument;
    }

    /**
     * A non-static inner class, so each Tip instance holds a reference to an enclosing
     * VerificationViewContent.
     */
    public class Tip {

        @SerializedName("content")
        private String content;

        @SerializedName("title")
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
