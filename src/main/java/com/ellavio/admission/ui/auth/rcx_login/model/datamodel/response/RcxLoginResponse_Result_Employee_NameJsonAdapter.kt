/*
 * Reads and writes the employee Name of the login response as a JSON object with four optional
 * string keys: first, initials, last and middle. fromJson records in a bit mask which keys
 * arrived. If all four came, it builds the object through the plain constructor. Otherwise it uses
 * a defaults constructor, which it looks up by reflection and caches in constructorRef. toJson
 * writes the four keys in a fixed order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RcxLoginResponse_Result_Employee_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Name>() {
  /**
   * This order sets the index that selectName returns, so it must match the when branches and the
   * mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first", "initials",
      "last", "middle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "first")

  @Volatile
  private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Name>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("RcxLoginResponse.Result.Employee.Name").append(')')
  }

  override fun fromJson(reader: JsonReader):
      RcxLoginResponse.Result.Employee.Name {
    var first: String? = null
    var initials: String? = null
    var last: String? = null
    var middle: String? = null
    // All bits start set, and reading a key clears its bit: first is bit 0 and middle is bit 3. A
    // key sent as JSON null still clears its bit, so the property gets null rather than its
    // default. If a key repeats, the later value overwrites the earlier one.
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
    // Only when all four keys are present are exactly the low four bits clear. Example:
    // {"first":"A","last":"B"} leaves 0xfffffffa, and bits 1 and 3 tell the constructor to use
    // defaults for initials and middle.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RcxLoginResponse.Result.Employee.Name(
          first = first,
          initials = initials,
          last = last,
          middle = middle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<RcxLoginResponse.Result.Employee.Name>? =
          this.constructorRef
      if (localConstructor == null) {
        localConstructor =
            RcxLoginResponse.Result.Employee.Name::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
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

  override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result.Employee.Name?) {
    // A null Name is refused, so callers that write nullable values need the nullSafe wrapper that
    // the message names.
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
