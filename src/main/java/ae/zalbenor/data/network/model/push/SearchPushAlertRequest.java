/*
 * Builds the JSON body for subscribing to push alerts on a search. data.type is a fixed constant,
 * and data.attributes carries the frequency, the language and the search filter map. The
 * constructor hands its arguments through Data to Attributes. Attributes keeps the caller's map
 * reference as is, so changes to that map before serialisation show up in the body.
 */
package ae.zalbenor.data.network.model.push;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SearchPushAlertRequest {
    private static final String REQUEST_TYPE = "push_notification_search_alert_subscription";

    @SerializedName("data")
    private final Data data;

    public SearchPushAlertRequest(
        Map<String, String> searchParams,
        String language) {
        data = new Data(searchParams, language);
    }

    class Data {
        @SerializedName("type")
        private final String type;

        @SerializedName("attributes")
        private final Attributes attributes;

        private Data(
            Map<String, String> searchParams,
            String language) {
            type = REQUEST_TYPE;
            attributes = new Attributes(searchParams, language);
        }

        class Attributes {
            @SerializedName("frequency")
            private final String frequency;

            @SerializedName("language")
            private final String language;

            @SerializedName("filter")
            private final Map<String, String> filter;

            private Attributes(
                Map<String, String> searchParams,
                String language) {
                // Frequency is always daily; no constructor argument can change it.
                frequency = "daily";
                this.language = language;
                // Each map entry becomes a key/value pair inside the filter object, e.g. a map
                // holding beds mapped to 2 serialises as "filter":{"beds":"2"}.
                filter = searchParams;
            }
        }
    }
}
