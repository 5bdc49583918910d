/*
 * Reads and writes a Mortgage as a JSON object, handing each field's value to a nullable Float,
 * Int or String adapter taken from the Moshi instance. fromJson matches each key against a fixed
 * list of names, so the order of that list must match the numbered branches below. toJson writes
 * all five keys in a fixed order, nulls included.
 */
package ae.zalbenor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MortgageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Mortgage>() {
  /**
   * The position of each name is the index selectName returns, so 0 is interest_rate and 4 is
   * currency_period.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("interest_rate", "payment",
      "period", "currency", "currency_period")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "interestRate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "payment")

  /**
   * One String adapter serves period, currency and currency_period alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "period")

  override fun fromJson(reader: JsonReader): Mortgage {
    var interestRate: Float? = null
    var payment: Int? = null
    var period: String? = null
    var currency: String? = null
    var currencyPeriod: String? = null
    // The Set flags record which keys appeared, so a key sent as JSON null still replaces the
    // default; since every default is null, the result is the same either way.
    var interestRateSet = false
    var paymentSet = false
    var periodSet = false
    var currencySet = false
    var currencyPeriodSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a key outside the list returns -1 and is
      // skipped together with its value.
      when (reader.selectName(options)) {
        0 -> {
          interestRate = nullableFloatAdapter.fromJson(reader)
          interestRateSet = true
        }
        1 -> {
          payment = nullableIntAdapter.fromJson(reader)
          paymentSet = true
        }
        2 -> {
          period = nullableStringAdapter.fromJson(reader)
          periodSet = true
        }
        3 -> {
          currency = nullableStringAdapter.fromJson(reader)
          currencySet = true
        }
        4 -> {
          currencyPeriod = nullableStringAdapter.fromJson(reader)
          currencyPeriodSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from a default Mortgage keeps the constructor defaults for any key the JSON never
    // sent.
    val result = Mortgage()
    return result.copy(
        interestRate = if (interestRateSet) interestRate else result.interestRate,
        payment = if (paymentSet) payment else result.payment,
        period = if (periodSet) period else result.period,
        currency = if (currencySet) currency else result.currency,
        currencyPeriod = if (currencyPeriodSet) currencyPeriod else result.currencyPeriod)
  }

  override fun toJson(writer: JsonWriter, value: Mortgage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interest_rate")
    nullableFloatAdapter.toJson(writer, value.interestRate)
    writer.name("payment")
    nullableIntAdapter.toJson(writer, value.payment)
    writer.name("period")
    nullableStringAdapter.toJson(writer, value.period)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("currency_period")
    nullableStringAdapter.toJson(writer, value.currencyPeriod)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Mortgage)"
}
