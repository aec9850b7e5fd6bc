package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Write helper of the generated JSON adapters: writes a value, then the name of the next property. */
object JsonWrites {
    @JvmStatic fun <T> writeBooleanThenName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }
}
