/*
 * Converts an employee Name to and from JSON using the four nullable string keys first, initials,
 * last and middle. fromJson walks the object and clears one bit of mask0 per recognised key, and
 * it skips any other key. When all four keys were present, it calls the constructor directly. When
 * any key is missing, the cached reflected defaults constructor receives the mask, so the class's
 * own defaults fill the gaps. toJson writes the four keys alphabetically, matching the options
 * order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Name>() {
  /**
   * Index order first 0, initials 1, last 2, middle 3 matches the bits 1, 2, 4 and 8 used in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first", "initials", "last",
      "middle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "first")

  @Volatile
  private var constructorRef: Constructor<EmployeesResponse.Employee.Name>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("EmployeesResponse.Employee.Name").append(')') }

  override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Name {
    var first: String? = null
    var initials: String? = null
    var last: String? = null
    var middle: String? = null
    // Each key read clears its bit: first 1, initials 2, last 4, middle 8. Any bit still set tells
    // the defaults constructor to use that parameter's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be skipped before its value, so together these two calls drop the
          // unknown pair.
          reader.skipValue()
        }
        0 -> {
          first = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          initials = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          last = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          middle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are cleared. For example, first and last alone give -1
    // and ~1 and ~4 = 0xfffffffa, so initials and middle come from their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmployeesResponse.Employee.Name(
          first = first,
          initials = initials,
          last = last,
          middle = middle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantCast")
      var localConstructor: Constructor<EmployeesResponse.Employee.Name>? = this.constructorRef
      if (localConstructor == null) {
        // The argument types are four strings in declaration order, then the int mask and the
        // marker; a change to the class's parameters must be mirrored here.
        localConstructor =
            (EmployeesResponse.Employee.Name::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
      }
      // The marker argument is passed as null, and the mask is what selects which defaults apply.
      return localConstructor.newInstance(
          /* first = */first,
          /* initials = */initials,
          /* last = */last,
          /* middle = */middle,
          /* mask0 = */mask0,
          /* constructorDefaultArgumentsMarker = */null
      )!!
    }
  }

  /**
   * Every property is written even when null. The writer then omits null pairs unless
   * serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: EmployeesResponse.Employee.Name?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    nullableStringAdapter.toJson(writer, value_.first)
    writer.name("initials")
    nullableStringAdapter.toJson(writer, value_.initials)
    writer.name("last")
    nullableStringAdapter.toJson(writer, value_.last)
    writer.name("middle")
    nullableStringAdapter.toJson(writer, value_.middle)
    writer.endObject()
  }
}
