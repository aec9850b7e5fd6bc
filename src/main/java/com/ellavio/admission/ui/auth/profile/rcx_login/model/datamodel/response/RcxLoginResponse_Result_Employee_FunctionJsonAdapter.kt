/*
 * Converts JSON objects to and from RcxLoginResponse.Result.Employee.Function using Moshi. The
 * three String properties code, id and name share one adapter. fromJson records which keys it saw
 * in the bits of mask0. If all three were seen it calls the constructor directly; otherwise it
 * calls a reflectively looked-up constructor that fills defaults for the rest. toJson writes the
 * three properties back in options order.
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

class RcxLoginResponse_Result_Employee_FunctionJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Function>() {
    /**
     * A key's position here selects its when branch and the bit it clears: code 1, id 2, name 4.
     * Reordering this list without changing those branches would mix up the properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name")

    /**
     * One String adapter serves code, id and name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Function>? = null

    override fun toString(): String = ByteConverter.buildString(63,
        "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Function)")

    override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Function {
        reader.beginObject()
        var code: String? = null
        var id: String? = null
        var name: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // Reading a duplicate "id" overwrites the previous value; clearing the bit
                    // again has no effect.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Keys that are not in options are skipped with their values, so extra fields
                    // are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set mark properties absent from the JSON; the synthetic constructor fills those with defaults.
        if (mask0 == -8) {
            return RcxLoginResponse.Result.Employee.Function(code, id, name)
        } else {
            // The last two parameter types, Int and the marker class, carry mask0 and a null
            // marker.
            val localConstructor = this.constructorRef
                ?: RcxLoginResponse.Result.Employee.Function::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(code, id, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result.Employee.Function?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("code")
            this.stringAdapter.toJson(writer, value_.code)
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)
            // The output always contains all three names, in the same order as options.
            writer.endObject()
        } else {
            // A null value_ writes nothing; it is handed to ErrorReporter3.throwNullPointer.
            ErrorReporter3.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
