/*
 * Converts EmployeesResponse to and from JSON, mapping the "result" key to the employees list
 * through a list adapter that Moshi supplies. While reading, a bit mask records whether "result"
 * appeared. If it did, the primary constructor is called directly. If not, a cached reflective
 * constructor gets the mask, so the Kotlin default fills in the missing field.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.JsonTypes

/**
 * Generated adapter for EmployeesResponse
 */
class EmployeesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse>() {

    private val options = JsonReader.Options.of("result")

    private val employeesAdapter:
            JsonAdapter<List<EmployeesResponse.Employee>?> =
        moshi.adapter(
            JsonTypes.listOf(EmployeesResponse.Employee::class.java),
            emptySet(),
            "employees"
        )

    @Volatile
    private var constructorRef:
            Constructor<EmployeesResponse>? = null

    override fun fromJson(reader: JsonReader): EmployeesResponse {

        var employeesValue:
                List<EmployeesResponse.Employee>? = null
        // All bits start set. Reading "result" clears bit 0, turning -1 into -2.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    employeesValue = employeesAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            return EmployeesResponse(
                employees = employeesValue
            )
        }

        // The reflective lookup runs once and is cached. Concurrent first calls may each repeat
        // the lookup harmlessly.
        val ctor = constructorRef ?:
        EmployeesResponse::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // A set bit 0 in the mask tells this constructor to use the default for employees.
        return ctor.newInstance(
            employeesValue,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmployeesResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("result")
        employeesAdapter.toJson(writer, value_.employees)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EmployeesResponse)"
}
