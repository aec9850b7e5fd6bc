/*
 * Converts GetTodaysVisitorsResponse to and from JSON objects with the keys "$type" and
 * "subscriptionLogs", handing each value to an adapter taken from the given Moshi instance.
 * fromJson records which keys it has read in a bit mask. When both keys are present it builds the
 * object directly; otherwise it uses a reflectively found defaults constructor, cached for later
 * calls. toJson writes both keys in that order for a non-null value.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ThrowHelper
import com.squareup.moshi.internal.Util
import unnamed.JsonTypes
import com.squareup.moshi.JsonReader.Options as xn1

class GetTodaysVisitorsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetTodaysVisitorsResponse>() {
    /**
     * Volatile so a constructor looked up by one thread is seen by others; concurrent first
     * lookups just resolve the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GetTodaysVisitorsResponse>? = null

    /**
     * The index of each name here must match the branch numbers in fromJson: 0 is $type and 1 is
     * subscriptionLogs.
     */
    private val options: xn1 = xn1.of("\$type", "subscriptionLogs")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "\$type")

    private val subscriptionLogsAdapter: JsonAdapter<List<SubscriptionLog>> = moshi.adapter(JsonTypes.listOf(SubscriptionLog::class.java),
        emptySet(), "subscriptionLogs")

    override fun fromJson(reader: JsonReader): GetTodaysVisitorsResponse {
        var type: String? = null
        var subscriptionLogs: List<SubscriptionLog>? = null
        // All bits start set, and each property read clears its bit. A set bit later tells the
        // defaults constructor to use that property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    subscriptionLogs = subscriptionLogsAdapter.fromJson(reader)
                    // An explicit JSON null is rejected for subscriptionLogs but accepted for
                    // $type.
                    if (subscriptionLogs == null) {
                        throw Util.unexpectedNull("subscriptionLogs", "subscriptionLogs", reader)
                    }
                    mask0 = mask0 and 1.shl(1).inv()
                }
                -1 -> {
                    // Keys not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, so both keys were read. With only $type present
        // the mask is -2, and bit 1 keeps subscriptionLogs at its default.
        if (mask0 == -4) {
            // subscriptionLogs cannot be null here, because bit 1 is cleared only after the null
            // check.
            return GetTodaysVisitorsResponse(type, subscriptionLogs!!)
        } else {
            // Properties missing from the JSON keep their defaults via the synthetic constructor
            var constructor = constructorRef
            if (constructor == null) {
                constructor = GetTodaysVisitorsResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            val instance: GetTodaysVisitorsResponse =
                constructor.newInstance(type, subscriptionLogs, mask0, null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: GetTodaysVisitorsResponse?) {
        if (value == null) {
            ThrowHelper.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            // Nothing is written for a null value.
            return
        }
        writer.beginObject()
        writer.name("\$type")
        typeAdapter.toJson(writer, value?.`$type`)
        writer.name("subscriptionLogs")
        subscriptionLogsAdapter.toJson(writer, value?.subscriptionLogs)
        writer.endObject()
    }

    override fun toString(): String {
        return ByteConverter.decode(47, "GeneratedJsonAdapter(GetTodaysVisitorsResponse)")
    }
}
