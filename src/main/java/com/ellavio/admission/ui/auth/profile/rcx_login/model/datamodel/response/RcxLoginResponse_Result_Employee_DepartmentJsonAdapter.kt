/*
 * Converts JSON objects to and from RcxLoginResponse.Result.Employee.Department using Moshi. The
 * code, id and name properties are all read and written through a single String adapter. fromJson
 * clears one bit of mask0 for each key it finds. The result decides whether the plain constructor
 * can be used or a reflective constructor must fill defaults for missing keys. The reflective
 * constructor is cached in constructorRef after its first lookup.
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

class RcxLoginResponse_Result_Employee_DepartmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Department>() {
    /**
     * The index of each name is its when branch and its bit position (code 1, id 2, name 4); the
     * order must follow the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name")

    /**
     * Shared by all three properties, even though only "code" is named at lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Department>? = null

    override fun toString(): String = ByteConverter.buildString(65,
        "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Department)")

    override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Department {
        reader.beginObject()
        var code: String? = null
        var id: String? = null
        var name: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    // A name not in options (selectName returns -1) has both its name and its
                    // value skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set mark properties absent from the JSON; the synthetic constructor fills those with defaults.
        if (mask0 == -8) {
            return RcxLoginResponse.Result.Employee.Department(code, id, name)
        } else {
            // The type list is the three String parameters, then Int for the mask and the marker
            // class; it must line up with the arguments passed to newInstance.
            val localConstructor = this.constructorRef
                ?: RcxLoginResponse.Result.Employee.Department::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(code, id, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result.Employee.Department?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("code")
            this.stringAdapter.toJson(writer, value_.code)
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)
            // Properties are always written in code, id, name order, and each name comes before
            // its value.
            writer.endObject()
        } else {
            // When value_ is null nothing is written and ErrorReporter3.throwNullPointer is
            // called.
            ErrorReporter3.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
