/*
 * Builds a PropertyVerification from an included network element by copying the id, reason and
 * status and parsing the submission date with a formatter held by the instance.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.data.model.PropertyVerification;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.data.network.model.brokerProperties.BrokerNetworkIncluded;

import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PropertyVerificationMapper {

    final private SimpleDateFormat dateFormat;

    public PropertyVerificationMapper() {
        // The Z in the pattern reads a numeric offset such as +0400.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    }

    public PropertyVerification toPropertyVerification(BrokerNetworkIncluded element) {
        PropertyVerification.Builder builder = PropertyVerification.builder()
                                                                   .withPropertyId(element.getId())
                                                                   .withReason(element.getReason())
                                                                   .withStatus(VerificationStatus.fromParamName(element.getStatus()));
        // A bad or missing date only leaves out the submission date: each failure is logged, and
        // the verification is still built from the other fields.
        try {
            builder.withSubmissionDate(dateFormat.parse(element.getSubmissionDate())).build();
        } catch (ParseException e) {
            Timber.e(e, "Error parsing the date of a verification property: %s", element.getSubmissionDate());
        } catch (NullPointerException null_ex) {
            Timber.e(null_ex, "Error parsing the date because submissionDate is Null");
        }
        return builder.build();
    }
}
