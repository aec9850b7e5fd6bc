/*
 * Reads and writes RcxLoginResponse.Result, whose six properties are an Employee (handled by its
 * own Moshi adapter) plus boxed Int, Boolean and String values. fromJson walks the object's keys
 * once, stores each recognised value in a local and clears that property's bit in mask0. The mask
 * then decides between the plain constructor and the reflective one that supplies defaults. toJson
 * writes the same six keys in the order of the options list.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ErrorHelper
import unnamed.StringHelper

class RcxLoginResponse_ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RcxLoginResponse.Result>() {

    /**
     * A name's position here is its selectName index, its when branch, its mask bit and its
     * constructor parameter position, so a new key has to go in at the same spot in all of them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employee", "error", "hasSucceeded", "lastLoginDate", "personCardId", "personId")

    private val employeeAdapter: JsonAdapter<RcxLoginResponse.Result.Employee?> = moshi.adapter(RcxLoginResponse.Result.Employee::class.java, emptySet(), "employee")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "error")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSucceeded")

    /**
     * One String adapter serves lastLoginDate, personCardId and personId; the field name given
     * here is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastLoginDate")

    override fun fromJson(reader: JsonReader): RcxLoginResponse.Result {
        var mask0 = -1
        var employee: RcxLoginResponse.Result.Employee? = null
        var error: Int? = null
        var hasSucceeded: Boolean? = null
        var lastLoginDate: String? = null
        var personCardId: String? = null
        var personId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key or -1, so unknown keys are skipped rather
            // than rejected and leave mask0 unchanged.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    employee = employeeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    error = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    hasSucceeded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lastLoginDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    personCardId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    personId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 is -1 with the six low bits cleared, which means every key was present. If
        // only "error" and "hasSucceeded" arrive, mask0 ends as 0xfffffff9: bits 0, 3, 4 and 5
        // stay set, and those four properties take their defaults.
        return if (mask0 == 0xffffffc0.toInt()) {
            RcxLoginResponse.Result(
                employee = employee,
                error = error,
                hasSucceeded = hasSucceeded,
                lastLoginDate = lastLoginDate,
                personCardId = personCardId,
                personId = personId
            )
        } else {
            // Some fields were missing: use the synthetic constructor that fills in defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RcxLoginResponse.Result> =
                this.constructorRef ?: RcxLoginResponse.Result::class.java.getDeclaredConstructor(RcxLoginResponse.Result.Employee::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the constructor order, then the mask as a primitive int matching
            // Integer.TYPE, then null for the marker parameter.
            localConstructor.newInstance(employee, error, hasSucceeded, lastLoginDate, personCardId, personId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RcxLoginResponse.Result?) {
        // A null value writes nothing; its message goes to ErrorHelper.throwNullPointer, which
        // points callers at nullSafe() for nullable values.
        if (value == null) {
            ErrorHelper.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("employee")
        employeeAdapter.toJson(writer, value.employee)
        writer.name("error")
        nullableIntAdapter.toJson(writer, value.error)
        writer.name("hasSucceeded")
        nullableBooleanAdapter.toJson(writer, value.hasSucceeded)
        writer.name("lastLoginDate")
        nullableStringAdapter.toJson(writer, value.lastLoginDate)
        writer.name("personCardId")
        nullableStringAdapter.toJson(writer, value.personCardId)
        writer.name("personId")
        nullableStringAdapter.toJson(writer, value.personId)
        writer.endObject()
    }


    /**
     * Resolved by reflection on the first read that lacks a key and reused after that; volatile so
     * a value stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<RcxLoginResponse.Result>? = null

    override fun toString(): String = StringHelper.withCapacity(45, "GeneratedJsonAdapter(RcxLoginResponse.Result)")
}
