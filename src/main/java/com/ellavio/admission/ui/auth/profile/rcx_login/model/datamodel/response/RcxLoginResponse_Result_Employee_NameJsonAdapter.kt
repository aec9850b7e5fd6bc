/*
 * Converts JSON objects to and from RcxLoginResponse.Result.Employee.Name using Moshi. The four
 * String properties first, initials, last and middle all go through one shared adapter. Each key
 * read in fromJson clears its bit in mask0. After the object ends, the mask shows whether every
 * key appeared. If so the constructor is called directly; if not, a cached reflective constructor
 * fills defaults for the missing ones. toJson writes the four properties in options order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class RcxLoginResponse_Result_Employee_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Name>() {
    /**
     * Each index is both the when branch and the bit cleared: first 1, initials 2, last 4, middle
     * 8; the order must match the constructor's parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first", "initials", "last", "middle")

    /**
     * The same adapter reads and writes all four name parts.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "first")

    @Volatile
    private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Name>? = null

    override fun toString(): String = ByteConverter.buildString(59,
        "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Name)")

    override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Name {
        reader.beginObject()
        var first: String? = null
        var initials: String? = null
        var last: String? = null
        var middle: String? = null
        // All bits start set, meaning no key has been read yet.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    first = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    initials = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    last = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    middle = this.stringAdapter.fromJson(reader)
                    // A key present with a null value still clears its bit, so that property
                    // becomes null instead of its default.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    // A name not in options gets -1, and its name and value are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set mark properties absent from the JSON; the synthetic constructor fills those with defaults.
        if (mask0 == -16) {
            return RcxLoginResponse.Result.Employee.Name(first, initials, last,
                middle)
        } else {
            // Parameter types are four Strings, then Int for the mask and the marker class, in the
            // same order as the arguments to newInstance.
            val localConstructor = this.constructorRef
                ?: RcxLoginResponse.Result.Employee.Name::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(first, initials, last, middle, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result.Employee.Name?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("first")
            this.stringAdapter.toJson(writer, value_.first)
            writer.name("initials")
            this.stringAdapter.toJson(writer, value_.initials)
            writer.name("last")
            this.stringAdapter.toJson(writer, value_.last)
            writer.name("middle")
            this.stringAdapter.toJson(writer, value_.middle)
            // Writes every property, null or not; the writer and delegate adapter decide how a
            // null value appears.
            writer.endObject()
        } else {
            // A null value_ produces no output and goes to ErrorReporter3.throwNullPointer.
            ErrorReporter3.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
