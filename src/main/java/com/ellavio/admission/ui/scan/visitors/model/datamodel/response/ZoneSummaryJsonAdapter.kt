/*
 * Reads and writes ZoneSummary as JSON through Moshi. fromJson matches four names, decodes them
 * with a shared String adapter and a shared Int adapter, and records which names arrived in a bit
 * mask. With all four present it calls the constructor directly; otherwise a cached reflective
 * defaults constructor fills the missing ones. toJson writes the four names back in the same
 * order.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import unnamed.ByteConverter
import com.squareup.moshi.internal.Util as DefaultMarkers
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class ZoneSummaryJsonAdapter(moshi: ApiHttpClientFactory) : JsonAdapter<ZoneSummary>() {

    /**
     * Index n here selects branch n in fromJson and mask bit n. The second name, quotes included,
     * is matched and written exactly as it stands.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "id",
        "'\$'type",
        "zoneName",
        "zoneVisitors"
    )

    /**
     * This one adapter serves id, type and zoneName alike; the trailing name only labels the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * The boxed Int type means a JSON null for zoneVisitors is stored as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "zoneVisitors"
    )

    /**
     * Found on the first partial object and reused; Volatile makes the cached constructor visible
     * to other threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<ZoneSummary>? = null

    override fun fromJson(reader: JsonReader): ZoneSummary {
        var id: String? = null
        var type: String? = null
        var zoneName: String? = null
        var zoneVisitors: Int? = null

        // A cleared bit marks a property that was present in the JSON.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown names and their whole values are skipped without touching the mask.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    zoneName = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    zoneVisitors = integerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }

        reader.endObject()

        // The direct path runs only if bits 0 to 3 are all cleared, which gives 0xFFFFFFF0.
        // Example: JSON with just id and zoneName gives 0xFFFFFFFA, so the defaults constructor
        // runs, type becomes "" and zoneVisitors becomes 0. An explicit "zoneVisitors": null
        // clears its bit, so the result holds null, not 0.
        if (mask == 0xFFFFFFF0.toInt()) {
            return ZoneSummary(
                id = id,
                type = type,
                zoneName = zoneName,
                zoneVisitors = zoneVisitors
            )
        } else {
            // This is Kotlin's defaults constructor: the four properties, an Int mask whose set
            // bits choose defaults, and a marker type passed as null.
            val localConstructor = cachedConstructor
                ?: ZoneSummary::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }

            val result = localConstructor.newInstance(
                id,
                type,
                zoneName,
                zoneVisitors,
                mask,
                null
            )

            return result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ZoneSummary?
    ) {

        if (value == null) {
            // Nothing is written for a null value; the message goes to ErrorReporter3.reportNull
            // instead.
            ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("id")
            stringAdapter.toJson(writer, value.id)

            writer.name("'\$'type")
            stringAdapter.toJson(writer, value.type)

            writer.name("zoneName")
            stringAdapter.toJson(writer, value.zoneName)

            writer.name("zoneVisitors")
            integerAdapter.toJson(writer, value.zoneVisitors)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return ByteConverter.describe(33, "GeneratedJsonAdapter(ZoneSummary)")
    }
}
