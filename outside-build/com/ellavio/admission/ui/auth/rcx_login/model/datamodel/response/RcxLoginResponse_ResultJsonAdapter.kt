/*
 * Reads and writes RcxLoginResponse.Result as a JSON object with six named fields, handing each
 * value to a Moshi adapter for its type. fromJson gathers values into locals and clears one bit of
 * mask0 for each known key it meets. If all six keys appear, it calls the constructor directly.
 * Otherwise it looks up and caches the synthetic defaults constructor, passing the mask so that
 * absent parameters take their declared Kotlin defaults. toJson always writes all six names in the
 * same fixed order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.RcxLoginResponse.Result.Employee
import java.lang.reflect.Constructor

class RcxLoginResponse_ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RcxLoginResponse.Result>() {
  /**
   * The order of these names sets the index that selectName returns, and index i matches bit i of
   * mask0 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("employee", "error",
      "hasSucceeded", "lastLoginDate", "personCardId", "personId")

  private val nullableEmployeeAdapter: JsonAdapter<RcxLoginResponse.Result.Employee?> =
      moshi.adapter(Employee::class.java, emptySet(), "employee")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "error")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSucceeded")

  /**
   * This one adapter is shared by lastLoginDate, personCardId and personId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastLoginDate")

  /**
   * This caches the reflective constructor after its first lookup. If two threads race, the lookup
   * only runs twice, with the same result.
   */
  @Volatile
  private var constructorRef: Constructor<RcxLoginResponse.Result>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RcxLoginResponse.Result").append(')') }

  override fun fromJson(reader: JsonReader): RcxLoginResponse.Result {
    var employee: Employee? = null
    var error: Int? = null
    var hasSucceeded: Boolean? = null
    var lastLoginDate: String? = null
    var personCardId: String? = null
    var personId: String? = null
    // Every bit starts set, and a cleared bit means that key was read. For example, reading only
    // "error" and "personId" clears bits 1 and 5, leaving 0xffffffdd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, and its bit is already
      // cleared.
      when (reader.selectName(options)) {
        0 -> {
          employee = nullableEmployeeAdapter.fromJson(reader)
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to 0xffffffc0 only when the low six bits are all cleared. That means every key
    // appeared, even if some values were null.
    if (mask0 == 0xffffffc0.toInt()) {
      return RcxLoginResponse.Result(  
          employee = employee,
          error = error,
          hasSucceeded = hasSucceeded,
          lastLoginDate = lastLoginDate,
          personCardId = personCardId,
          personId = personId    )
    }
    // The signature is the six properties followed by an Int mask and the marker type, matching
    // the constructor Kotlin emits for default arguments.
    val localConstructor: Constructor<RcxLoginResponse.Result> = this.constructorRef ?:
        RcxLoginResponse.Result::class.java.getDeclaredConstructor(Employee::class.java,
        Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
        { this.constructorRef = it }
    // The marker argument is always null, because only its type is needed to select this
    // constructor.
    return localConstructor.newInstance(
        employee,
        error,
        hasSucceeded,
        lastLoginDate,
        personCardId,
        personId,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  /**
   * A null value throws here, so nullable results need the adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("employee")
    nullableEmployeeAdapter.toJson(writer, value_.employee)
    writer.name("error")
    nullableIntAdapter.toJson(writer, value_.error)
    writer.name("hasSucceeded")
    nullableBooleanAdapter.toJson(writer, value_.hasSucceeded)
    writer.name("lastLoginDate")
    nullableStringAdapter.toJson(writer, value_.lastLoginDate)
    writer.name("personCardId")
    nullableStringAdapter.toJson(writer, value_.personCardId)
    writer.name("personId")
    nullableStringAdapter.toJson(writer, value_.personId)
    writer.endObject()
  }
}
