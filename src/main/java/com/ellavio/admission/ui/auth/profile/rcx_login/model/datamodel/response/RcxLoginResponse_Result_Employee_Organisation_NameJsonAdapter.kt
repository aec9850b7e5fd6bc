/*
 * Converts an organisation's JSON name object in the login response to and from the Name class,
 * using four optional String keys: first, initials, last and middle. fromJson records which keys
 * appeared in a bit mask. If all four appeared, it calls the constructor directly. Otherwise the
 * defaults constructor, looked up by reflection and cached in constructorRef, fills the missing
 * parameters from the class defaults. toJson writes all four keys in the options order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class RcxLoginResponse_Result_Employee_Organisation_NameJsonAdapter(moshi: Moshi) : JsonAdapter<RcxLoginResponse.Result.Employee.Organisation.Name>() {
  /**
   * This order fixes the indices 0 to 3 that fromJson's when matches on and the bits 1, 2, 4 and 8
   * that it clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first", "initials", "last", "middle")

  /**
   * One String adapter serves all four keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "first")

  @Volatile
  private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Organisation.Name>? =
      null

  override fun toString(): String = ByteConverter.buildSized(72,
      "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Organisation.Name)")

  override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Organisation.Name {
    reader.beginObject()

    var first: String? = null
    var initials: String? = null
    var last: String? = null
    var middle: String? = null
    // -1 has every bit set; reading a key clears its bit whether its value is a string or null.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          first = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          initials = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          last = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          middle = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffffff0 means the low four bits are clear, so all four keys were present. Example: a body
    // with only first and last gives -1 and not 1 and not 4 = 0xfffffffa, leaving bits 2 and 8 set
    // and sending control to the reflective constructor.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RcxLoginResponse.Result.Employee.Organisation.Name(
          first = first,
          initials = initials,
          last = last,
          middle = middle
      )
    }
    // Reflectively invoke the synthetic defaults constructor (the lookup is cached)
    val localConstructor: Constructor<RcxLoginResponse.Result.Employee.Organisation.Name> =
        this.constructorRef ?:
        RcxLoginResponse.Result.Employee.Organisation.Name::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // In that example the set bits for initials and middle make the constructor use the defaults
    // for those two parameters instead of the nulls passed in.
    return localConstructor.newInstance(
        first,
        initials,
        last,
        middle,
        mask,
        null// DefaultConstructorMarker
    )
  }

  override fun toJson(jsonWriter: JsonWriter,
      rcxLoginResponseResultEmployeeOrganisationName: RcxLoginResponse.Result.Employee.Organisation.Name?) {
    // A null value is passed to ErrorReporter3.fail with a message pointing to nullSafe(), and the
    // method returns without writing anything.
    if (rcxLoginResponseResultEmployeeOrganisationName == null) {
      ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    jsonWriter.beginObject()
    jsonWriter.name("first")
    stringAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisationName.first)
    jsonWriter.name("initials")
    stringAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisationName.initials)
    jsonWriter.name("last")
    stringAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisationName.last)
    jsonWriter.name("middle")
    stringAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisationName.middle)
    jsonWriter.endObject()
  }
}
