/*
 * Holds the reply to a file upload: a links block with a link and a full link, and a data block
 * whose attributes carry an expiration date. Each getter walks its path with null checks and
 * returns an empty string when any step or the value itself is missing, so callers never get null.
 */
package ae.zalbenor.data.network.model.validation;

import com.google.gson.annotations.SerializedName;

public class UploadFileResponse {

    @SerializedName("links")
    private Links links = new Links();
    @SerializedName("data")
    private Data data = new Data();

    public String getExpirationDate() {
        if (data!= null && data.attributes != null && data.attributes.expirationDate != null)
            return data.attributes.expirationDate;
        return "";
    }

    public String getFullLink() {
        if (links != null && links.fullLink != null)
            return links.fullLink;
        return "";
    }

    public String getLink() {
        if (links != null && links.link != null)
            return links.link;
        return "";
    }

    class Data {

        @SerializedName("attributes")
        private Attributes attributes = new Attributes();

        class Attributes {

            @SerializedName("expiration_date")
            private String expirationDate;

        }
    }

    class Links {

        @SerializedName("full_link")
        private String fullLink;
        @SerializedName("link")
        private String link;

    }
}
