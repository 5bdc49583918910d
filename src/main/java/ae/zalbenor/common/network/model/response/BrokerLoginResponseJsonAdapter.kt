/*
 * Reads and writes BrokerLoginResponse JSON by hand, using delegate adapters that the constructor
 * obtains from the given Moshi for the data object and the error list. fromJson matches each
 * object key against a fixed option table, and toJson writes the data and errors keys in that
 * order. A null data value is accepted, an explicit null errors value is rejected, and a missing
 * errors key takes the model default.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BrokerLoginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrokerLoginResponse>() {
    /**
     * selectName returns index 0 for data and 1 for errors, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

    private val nullableDataAdapter: JsonAdapter<BrokerLoginResponse.Data?> =
        moshi.adapter<BrokerLoginResponse.Data?>(BrokerLoginResponse.Data::class.java, emptySet(), "data")

    private val listOfErrorAdapter: JsonAdapter<List<BrokerLoginResponse.Error>> =
        moshi.adapter<List<BrokerLoginResponse.Error>>(
            Types.newParameterizedType(
                List::class.java,
                BrokerLoginResponse.Error::class.java,
            ),
            emptySet(),
            "errors",
        )

    override fun fromJson(reader: JsonReader): BrokerLoginResponse {
        reader.beginObject()

        var data: BrokerLoginResponse.Data? = null
        // Kept nullable so that an absent key can be told apart from a present one.
        var errors: List<BrokerLoginResponse.Error>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableDataAdapter.fromJson(reader)
                // An explicit JSON null for errors fails here instead of falling back to the
                // default.
                1 -> errors =
                    listOfErrorAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'errors' was null at " +
                                reader.getPath(),
                        )

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing "errors" falls back to the constructor's default list.
        return BrokerLoginResponse(
            data = data,
            errors = errors ?: BrokerLoginResponse(null).errors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BrokerLoginResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.name("errors")
        listOfErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BrokerLoginResponse)"
}
