/*
 * Converts between Licenses and a JSON object whose keys Admin, Booking, Eloxx, Sales and Trade
 * each hold a nullable list of strings. fromJson matches key names through options and reads each
 * list with one shared list adapter. It records in a bitmask which keys appeared, and that mask
 * decides between the plain constructor and a reflective defaults constructor cached in
 * constructorRef. toJson writes all five keys back in a fixed order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

import unnamed.JsonTypes

class LicensesJsonAdapter(moshi: Moshi) : JsonAdapter<Licenses>() {

    /**
     * Index order here must match the when branches in fromJson: index 0 is Admin through index 4
     * is Trade.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Admin", "Booking", "Eloxx", "Sales", "Trade")

    /**
     * One adapter serves all five fields because they share the same list type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        JsonTypes.listOf(
            String::class.java
        ), emptySet(), "admin"
    )

    /**
     * Looked up on the first object with missing keys and reused afterwards; volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Licenses>? = null

    override fun fromJson(reader: JsonReader): Licenses {
        reader.beginObject()
        var admin: List<String>? = null
        var booking: List<String>? = null
        var eloxx: List<String>? = null
        var sales: List<String>? = null
        var trade: List<String>? = null
        // All bits start set, and each key that is read clears its own bit, so the bits still set
        // mark absent keys.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null still clears the bit, so null is kept instead of the
                // default.
                0 -> { admin = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv() }

                1 -> { booking = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> { eloxx = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> { sales = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> { trade = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with the low five bits cleared, which means every key was present and no
        // defaults are needed.
        if (mask == -32) {
            return Licenses(admin, booking, eloxx, sales, trade)
        } else {
            // Example: if only Admin and Sales appear, mask is -10, leaving bits 2, 4 and 16 set,
            // so booking, eloxx and trade take their defaults through the constructor that accepts
            // the mask and marker.
            val localConstructor: Constructor<Licenses> = constructorRef
                ?: Licenses::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(admin, booking, eloxx, sales, trade, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Licenses?) {
        if (value_ == null) {
            // Null values are rejected here; writing one requires wrapping the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All five keys are always written, including those whose lists are null.
            writer.beginObject()
            writer.name("Admin")
            this.nullableListOfStringAdapter.toJson(writer, value_.admin)
            writer.name("Booking")
            this.nullableListOfStringAdapter.toJson(writer, value_.booking)
            writer.name("Eloxx")
            this.nullableListOfStringAdapter.toJson(writer, value_.eloxx)
            writer.name("Sales")
            this.nullableListOfStringAdapter.toJson(writer, value_.sales)
            writer.name("Trade")
            this.nullableListOfStringAdapter.toJson(writer, value_.trade)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Licenses)"
    }
}
