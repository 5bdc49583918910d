/*
 * Converts a list of strings to and from a JSON array through a Moshi adapter built once per
 * instance.
 */
package ae.zalbenor.chat.business.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

class StringListJsonAdapter(moshi: Moshi) {
    private val listType: ParameterizedType = Types.newParameterizedType(List::class.java, String::class.java)
    private val adapter: JsonAdapter<List<String>> = moshi.adapter(listType)

    fun serialize(propertiesId: List<String>): String = adapter.toJson(propertiesId)
    /**
     * A null result from the adapter becomes an empty list.
     */
    fun deserialize(json: String): List<String> = adapter.fromJson(json) ?: ArrayList()
}
