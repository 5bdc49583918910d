/*
 * Converts Identity.Attributes to and from JSON using the snake_case keys agent_id, broker_id,
 * name, photo_url and user_id. Two shared adapters serve all five fields: one for Int and one for
 * String. fromJson gathers each value into a nullable local and rejects JSON null on the spot.
 * After the object closes it requires all five values, so a single missing key fails the whole
 * Attributes, and the exception passes to whoever called fromJson.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Identity_AttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Identity.Attributes>() {
    /**
     * The order fixes the branch indexes, from agent_id at 0 through user_id at 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "agent_id",
            "broker_id",
            "name",
            "photo_url",
            "user_id",
        )

    /**
     * It is requested with the primitive int type and reused for agent_id, broker_id and user_id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "agentId",
        )

    /**
     * This adapter is reused for both name and photo_url.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Identity.Attributes)"

    override fun fromJson(reader: JsonReader): Identity.Attributes {
        // The locals are nullable so that absence can be told apart from a value. A key that never
        // appears leaves its local null until the checks after endObject.
        var agentId: Int? = null
        var brokerId: Int? = null
        var name: String? = null
        var photoUrl: String? = null
        var userId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, naming the field and the reader's current path. A
                // repeated key overwrites the earlier value.
                0 ->
                    agentId =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException("Non-null value 'agentId' was null at ${reader.path}")

                1 ->
                    brokerId =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException("Non-null value 'brokerId' was null at ${reader.path}")

                2 ->
                    name =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")

                3 ->
                    photoUrl =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException("Non-null value 'photoUrl' was null at ${reader.path}")

                4 ->
                    userId =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException("Non-null value 'userId' was null at ${reader.path}")

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so when agent_id and name are both absent,
        // the message names agentId.
        return Identity.Attributes(
            agentId =
                agentId
                    ?: throw JsonDataException("Required property 'agentId' missing at ${reader.path}"),
            brokerId =
                brokerId
                    ?: throw JsonDataException("Required property 'brokerId' missing at ${reader.path}"),
            name =
                name
                    ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
            photoUrl =
                photoUrl
                    ?: throw JsonDataException("Required property 'photoUrl' missing at ${reader.path}"),
            userId =
                userId
                    ?: throw JsonDataException("Required property 'userId' missing at ${reader.path}"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Identity.Attributes?,
    ) {
        // Null input throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the fixed order of options, not in the order they were read.
        writer.beginObject()
        writer.name("agent_id")
        intAdapter.toJson(
            writer,
            value.agentId,
        )
        writer.name("broker_id")
        intAdapter.toJson(
            writer,
            value.brokerId,
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value.name,
        )
        writer.name("photo_url")
        stringAdapter.toJson(
            writer,
            value.photoUrl,
        )
        writer.name("user_id")
        intAdapter.toJson(
            writer,
            value.userId,
        )
        writer.endObject()
    }
}
