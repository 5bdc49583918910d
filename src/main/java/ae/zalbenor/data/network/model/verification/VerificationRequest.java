/*
 * Builds a request that sends one property's uploaded documents for verification. The property id
 * goes into the data id and the type is fixed. Each file's name is sorted into one of four lists
 * by the document kind it is tagged with: authorization, identification, ownership or others. All
 * sorting happens once in the constructor, and each list keeps the input order.
 */
package ae.zalbenor.data.network.model.verification;

import ae.zalbenor.data.model.UploadedFile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VerificationRequest {

    private static final String REQUEST_TYPE = "property_documents";

    @SerializedName("data")
    private final Data data;

    public VerificationRequest(String propertyId, List<UploadedFile> files) {
        data = new Data(propertyId, files);
    }

    class Data {

        @SerializedName("type")
        private final String type;
        @SerializedName("id")
        private final String propertyId;
        @SerializedName("attributes")
        private final Attributes attributes;

        public Data(String propertyId, List<UploadedFile> files) {
            type = REQUEST_TYPE;
            this.propertyId = propertyId;
            attributes = new Attributes(files);
        }

        class Attributes {

            @SerializedName("authorization")
            private final List<String> authorizations = new ArrayList<>();
            @SerializedName("identification")
            private final List<String> ids = new ArrayList<>();
            @SerializedName("ownership")
            private final List<String> ownership = new ArrayList<>();
            @SerializedName("others")
            private final List<String> misc = new ArrayList<>();

            private Attributes(List<UploadedFile> files) {
                fillLists(files);
            }

            private void fillLists(List<UploadedFile> files) {
                // A null files list throws here; an empty list leaves all four lists empty, and
                // they are still serialized as empty arrays.
                for (UploadedFile file : files) {
                    List<String> ids;
                    switch (file.getVerificationDocument()) {
                        case ID:
                            ids = this.ids;
                            break;
                        case OWNERSHIP:
                            ids = this.ownership;
                            break;
                        case AUTHORIZATION:
                            ids = this.authorizations;
                            break;
                        // Any kind other than ID, OWNERSHIP or AUTHORIZATION lands in others; a
                        // null kind throws at the switch before reaching this.
                        default:
                            ids = this.misc;
                            break;
                    }
                    ids.add(file.getFileName());
                }
            }
        }
    }
}
