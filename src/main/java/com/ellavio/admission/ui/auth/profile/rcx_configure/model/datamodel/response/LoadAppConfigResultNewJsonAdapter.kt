/*
 * Converts LoadAppConfigResultNew to and from a JSON object whose only known key is
 * "applicationConfigurations", handing the list itself to a Moshi adapter for List<AppConfigsNew>.
 * fromJson records in a bit mask whether that key appeared, then calls either the primary
 * constructor or a reflectively found default-filling constructor, cached in a volatile field.
 * toJson always writes that one key.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3
import unnamed.JsonTypes

public class LoadAppConfigResultNewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoadAppConfigResultNew>() {
    /**
     * selectName returns 0 for "applicationConfigurations" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationConfigurations")

    private val listOfAppConfigsNullableAdapter: JsonAdapter<List<AppConfigsNew>?> =
        moshi.adapter(JsonTypes.listOf(AppConfigsNew::class.java), emptySet(), "applicationConfigurations")

    /**
     * Looked up only on the first read that lacks the key; volatile so other threads see the
     * stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LoadAppConfigResultNew>? = null

    override fun toString(): String = ByteConverter.toSizedString(44, "GeneratedJsonAdapter(LoadAppConfigResultNew)")

    override public fun fromJson(reader: JsonReader): LoadAppConfigResultNew {
        var value: List<AppConfigsNew>? = null
        // Bit 0 set means the property has not been read; -1 has every bit set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values so the loop resumes at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present, leaving value null.
                    value = listOfAppConfigsNullableAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes -2.
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: key present gives mask -2, so the primary constructor receives the value, even
        // if null.
        return if (mask == -2) {
            LoadAppConfigResultNew(value)
        } else {
            // The property was absent: the synthetic constructor fills in its default.
            val localConstructor = constructorRef
                ?: LoadAppConfigResultNew::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Mask -1 still has bit 0 set, which makes the synthetic constructor use the declared
            // default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                value,
                mask,
                null
            )
        }
    }

    override public fun toJson(writer: JsonWriter, value_: LoadAppConfigResultNew?) {
        // A null value is reported and nothing is written.
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("applicationConfigurations")
        listOfAppConfigsNullableAdapter.toJson(writer, value_.applicationConfigurations)
        writer.endObject()
    }
}
