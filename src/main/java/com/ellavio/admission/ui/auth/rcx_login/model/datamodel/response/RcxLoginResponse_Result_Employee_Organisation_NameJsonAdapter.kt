/*
 * Converts the name inside an employee's Organisation to and from JSON. It uses the same four
 * optional string keys as the employee's own Name: first, initials, last and middle. Reading fills
 * locals and a presence mask, which decides between the plain constructor and a reflective
 * defaults constructor that is cached after first use. Writing outputs the four keys in a fixed
 * order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RcxLoginResponse_Result_Employee_Organisation_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Organisation.Name>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first", "initials",
      "last", "middle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "first")

  /**
   * Stays null until an object with a missing key is read. Later partial reads reuse the stored
   * constructor instead of looking it up again.
   */
  @Volatile
  private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Organisation.Name>?
      = null

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("RcxLoginResponse.Result.Employee.Organisation.Name")
      .append(')')
  }

  override fun fromJson(reader: JsonReader):
      RcxLoginResponse.Result.Employee.Organisation.Name {
    var first: String? = null
    var initials: String? = null
    var last: String? = null
    var middle: String? = null
    // Each matched key clears one bit: first is bit 0, initials bit 1, last bit 2 and middle bit
    // 3. An empty JSON object {} leaves the mask at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          first = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          initials = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          last = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          middle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"initials":"AB"} clears only bit 1, giving 0xfffffffd. That differs from
    // 0xfffffff0, so the reflective path runs: first, last and middle take their defaults, and
    // initials is "AB".
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RcxLoginResponse.Result.Employee.Organisation.Name(
          first = first,
          initials = initials,
          last = last,
          middle = middle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor:
          Constructor<RcxLoginResponse.Result.Employee.Organisation.Name>? = this.constructorRef
      if (localConstructor == null) {
        // The four String types, the Int mask and the marker type must match the class's defaults
        // constructor exactly, or the lookup throws NoSuchMethodException.
        localConstructor =
            RcxLoginResponse.Result.Employee.Organisation.Name::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor

      }
      return localConstructor.newInstance(
          /* first = */ first, 
          /* initials = */ initials, 
          /* last = */ last, 
          /* middle = */ middle,
          /* constructor mask = */ mask0,
          /* default constructor marker = */ null
      )
    }
  }

  /**
   * Each property is passed to the string adapter even when it is null. Whether the null appears
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter,
      value_: RcxLoginResponse.Result.Employee.Organisation.Name?) {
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
