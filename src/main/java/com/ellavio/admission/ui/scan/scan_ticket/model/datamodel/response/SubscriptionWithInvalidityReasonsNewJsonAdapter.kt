/*
 * Moshi adapter for SubscriptionWithInvalidityReasonsNew. It reads subscriptionId as a nullable
 * string and invalidityReasons through a list-of-Int adapter. invalidityReasons may be missing, in
 * which case the default empty list is supplied by the cached default-argument constructor. An
 * explicit JSON null for it makes fromJson throw. toJson writes both keys.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.GenericTypes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionWithInvalidityReasonsNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionWithInvalidityReasonsNew>() {
    @Volatile
    var constructorRef: Constructor<SubscriptionWithInvalidityReasonsNew>? = null
    val options: JsonReaderOptions = JsonReaderOptions.of("subscriptionId", "invalidityReasons")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subId")
    /**
     * The list elements use the boxed Integer type, since a generic list type cannot hold
     * primitives.
     */
    val reasonsAdapter: JsonAdapter<MutableList<Int>?> = moshi.adapter(
        GenericTypes.listType(Int::class.javaObjectType), emptySet(), "invalidReason"
    )

    override fun fromJson(reader: JsonReader): SubscriptionWithInvalidityReasonsNew? {
        var mask0 = -1
        reader.beginObject()
        var subId: String? = null
        var invalidReason: MutableList<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subId = stringAdapter.fromJson(reader)
                    // -2 equals 1.inv(), so this clears bit 0 for subscriptionId.
                    mask0 = mask0 and -2
                }

                1 -> {
                    invalidReason = reasonsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invalidReason", "invalidityReasons", reader)
                    mask0 = mask0 and -3
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were read. Bit 1 is only cleared after a non-null list was read,
        // which is what makes the !! below hold.
        return if (mask0 == -4) {
            SubscriptionWithInvalidityReasonsNew(subId, invalidReason!!)
        } else {
            // When invalidityReasons is missing, invalidReason stays null but bit 1 stays set, so
            // the constructor replaces it with a new empty list.
            val localConstructor: Constructor<SubscriptionWithInvalidityReasonsNew> =
                this.constructorRef
                    ?: SubscriptionWithInvalidityReasonsNew::class.java.getDeclaredConstructor(
                        String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(subId, invalidReason, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionWithInvalidityReasonsNew?) {
        // A null value is rejected here rather than written; callers must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("invalidityReasons")
        reasonsAdapter.toJson(writer, value_.invalidityReasons)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionWithInvalidityReasonsNew)"
    }
}
