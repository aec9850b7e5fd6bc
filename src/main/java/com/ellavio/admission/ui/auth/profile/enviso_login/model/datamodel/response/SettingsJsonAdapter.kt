/*
 * Converts Settings to and from a JSON object with thirteen keys: twelve strings and one boolean.
 * fromJson reads the object once, maps each key to an index through options, and decodes it with
 * the string or boolean adapter. Only the supportsDaylightSavingTime key updates mask0, because
 * that is the only Settings parameter with a default. When that key was present the primary
 * constructor is used; otherwise the cached synthetic defaults constructor runs so that the
 * default false applies. toJson writes all thirteen keys in declaration order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor


class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {

    /**
     * selectName returns positions in this list, so indexes 0 to 12 in fromJson, including 9 for
     * the boolean, depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cultureDisplayName",
        "cultureName",
        "cultureNativeName",
        "currency",
        "currencyFormat",
        "currencyIsoCode",
        "currencySymbol",
        "dateFormat",
        "numberFormat",
        "supportsDaylightSavingTime",
        "timeFormat",
        "timeZoneName",
        "timeZoneOffset"
    )

    /**
     * One adapter serves all twelve string keys; the name argument only labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "cultureDisplayName"
    )

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null decodes to null instead of
     * failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "supportsDaylightSavingTime"
    )

    /**
     * Cached defaults constructor, looked up on the first object that lacks the boolean key;
     * volatile so the stored reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Settings>? =
        null

    override fun fromJson(reader: JsonReader): Settings {
        reader.beginObject()
        var cultureDisplayName: kotlin.String? = null
        var cultureName: kotlin.String? = null
        var cultureNativeName: kotlin.String? = null
        var currency: kotlin.String? = null
        var currencyFormat: kotlin.String? = null
        var currencyIsoCode: kotlin.String? = null
        var currencySymbol: kotlin.String? = null
        var dateFormat: kotlin.String? = null
        var numberFormat: kotlin.String? = null
        var supportsDaylightSavingTime: kotlin.Boolean? = null
        var timeFormat: kotlin.String? = null
        var timeZoneName: kotlin.String? = null
        var timeZoneOffset: kotlin.String? = null
        // Starts at -1; only bit 9 is ever cleared, which matches parameter position 9.
        var mask0: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown key's name is skipped before its value, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // String keys touch no mask bit: their parameters have no default, so an absent
                // key just leaves null.
                0 -> cultureDisplayName = nullableStringAdapter.fromJson(reader)
                1 -> cultureName = nullableStringAdapter.fromJson(reader)
                2 -> cultureNativeName = nullableStringAdapter.fromJson(reader)
                3 -> currency = nullableStringAdapter.fromJson(reader)
                4 -> currencyFormat = nullableStringAdapter.fromJson(reader)
                5 -> currencyIsoCode = nullableStringAdapter.fromJson(reader)
                6 -> currencySymbol = nullableStringAdapter.fromJson(reader)
                7 -> dateFormat = nullableStringAdapter.fromJson(reader)
                8 -> numberFormat = nullableStringAdapter.fromJson(reader)

                9 -> {
                    supportsDaylightSavingTime = nullableBooleanAdapter.fromJson(reader)
                    // 0x200 is bit 9 (512); clearing it records that the key appeared, even when
                    // its value was null.
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> timeFormat = nullableStringAdapter.fromJson(reader)
                11 -> timeZoneName = nullableStringAdapter.fromJson(reader)
                12 -> timeZoneOffset = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -513 is -1 with bit 9 cleared. When the key is present, even as null, the primary
        // constructor receives that value. When it is absent, mask0 stays -1 and the defaults
        // constructor substitutes false.
        return if (mask0 == -513) {
            Settings(
                cultureDisplayName,
                cultureName,
                cultureNativeName,
                currency,
                currencyFormat,
                currencyIsoCode,
                currencySymbol,
                dateFormat,
                numberFormat,
                supportsDaylightSavingTime,
                timeFormat,
                timeZoneName,
                timeZoneOffset
            )
        } else {
            // The signature is the thirteen parameter types, then the int mask and the marker that
            // Kotlin adds to constructors with defaults. The lookup fails if the shape of Settings
            // changes without this list changing too.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Settings> = this.constructorRef
                ?: Settings::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace; the final null fills the
            // marker slot.
            localConstructor.newInstance(
                cultureDisplayName,
                cultureName,
                cultureNativeName,
                currency,
                currencyFormat,
                currencyIsoCode,
                currencySymbol,
                dateFormat,
                numberFormat,
                supportsDaylightSavingTime,
                timeFormat,
                timeZoneName,
                timeZoneOffset,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Settings?) {
        if (value_ == null) {
            // Null input throws instead of writing JSON null; wrap the adapter with nullSafe() to
            // accept it. Keys are written in the same order as options.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("cultureDisplayName")
            this.nullableStringAdapter.toJson(writer, value_.cultureDisplayName)
            writer.name("cultureName")
            this.nullableStringAdapter.toJson(writer, value_.cultureName)
            writer.name("cultureNativeName")
            this.nullableStringAdapter.toJson(writer, value_.cultureNativeName)
            writer.name("currency")
            this.nullableStringAdapter.toJson(writer, value_.currency)
            writer.name("currencyFormat")
            this.nullableStringAdapter.toJson(writer, value_.currencyFormat)
            writer.name("currencyIsoCode")
            this.nullableStringAdapter.toJson(writer, value_.currencyIsoCode)
            writer.name("currencySymbol")
            this.nullableStringAdapter.toJson(writer, value_.currencySymbol)
            writer.name("dateFormat")
            this.nullableStringAdapter.toJson(writer, value_.dateFormat)
            writer.name("numberFormat")
            this.nullableStringAdapter.toJson(writer, value_.numberFormat)
            writer.name("supportsDaylightSavingTime")
            this.nullableBooleanAdapter.toJson(writer, value_.supportsDaylightSavingTime)
            writer.name("timeFormat")
            this.nullableStringAdapter.toJson(writer, value_.timeFormat)
            writer.name("timeZoneName")
            this.nullableStringAdapter.toJson(writer, value_.timeZoneName)
            writer.name("timeZoneOffset")
            this.nullableStringAdapter.toJson(writer, value_.timeZoneOffset)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Settings)"
    }
}
