/*
 * Reads and writes a JSON object whose four optional members "phone", "whatsapp", "sms" and
 * "email" each hold a Contact, and maps them onto a ContactOptionType. All four members go through
 * one shared nullable Contact adapter taken from the Moshi instance, so a missing key and an
 * explicit JSON null both end as a null property.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.common.network.model.response.PropertyResponse.Data.Contact
import ae.zalbenor.common.network.model.response.PropertyResponse.Data.ContactOptionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyResponse_Data_ContactOptionTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactOptionType>() {
  /**
   * The order of these names must match the branches in fromJson: selectName returns 0 for
   * "phone", 3 for "email" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "whatsapp", "sms",
      "email")

  private val nullableContactAdapter: JsonAdapter<Contact?> = moshi.adapter(Contact::class.java,
      emptySet(), "phone")

  override fun toString(): String = "GeneratedJsonAdapter(PropertyResponse.Data.ContactOptionType)"

  override fun fromJson(reader: JsonReader): ContactOptionType {
    var phone: Contact? = null
    var whatsApp: Contact? = null
    var sms: Contact? = null
    var email: Contact? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key is repeated, the later value overwrites the earlier one, so the last occurrence
        // wins.
        0 -> phone = nullableContactAdapter.fromJson(reader)

        1 -> whatsApp = nullableContactAdapter.fromJson(reader)

        2 -> sms = nullableContactAdapter.fromJson(reader)

        3 -> email = nullableContactAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // An empty object {} yields a ContactOptionType whose four fields are all null.
    reader.endObject()
    return ContactOptionType(
        phone = phone,
        whatsApp = whatsApp,
        sms = sms,
        email = email
    )
  }

  override fun toJson(writer: JsonWriter, value: ContactOptionType?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four names in a fixed order. Whether null members appear in the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("phone")
    nullableContactAdapter.toJson(writer, value.phone)
    writer.name("whatsapp")
    nullableContactAdapter.toJson(writer, value.whatsApp)
    writer.name("sms")
    nullableContactAdapter.toJson(writer, value.sms)
    writer.name("email")
    nullableContactAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
