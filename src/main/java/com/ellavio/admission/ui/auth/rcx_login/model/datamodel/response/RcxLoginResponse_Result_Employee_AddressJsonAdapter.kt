/*
 * Converts an employee address JSON object to and from RcxLoginResponse.Result.Employee.Address
 * using Moshi. fromJson matches each key against the options table and reads its value through one
 * of two shared delegates, nullable String or nullable Any. Each key it sees clears one bit of
 * mask0, and the final mask decides whether the plain constructor or a cached reflective
 * constructor that applies defaults builds the result. toJson writes all eleven fields back in the
 * same order through the same delegates.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RcxLoginResponse_Result_Employee_AddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Address>() {
  /**
   * The position of a name in this list is the index selectName returns, and it is also the mask
   * bit that branch clears. For example, index 4 is locationId and clears bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("box", "country",
      "countryDescription", "email", "locationId", "locationName", "number", "street",
      "telephone", "town", "zipCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "box")

  /**
   * Fields with no fixed JSON shape are read as Any?, so the value is whatever standard form Moshi
   * gives that token: a string, a number, a map, a list or a boolean.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "country")

  @Volatile
  private var constructorRef:
      Constructor<RcxLoginResponse.Result.Employee.Address>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Address)"

  override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Address {
    var box: String? = null
    var country: Any? = null
    var countryDescription: Any? = null
    var email: String? = null
    var locationId: Any? = null
    var locationName: Any? = null
    var number: String? = null
    var street: String? = null
    var telephone: String? = null
    var town: Any? = null
    var zipCode: Any? = null
    // mask0 starts with every bit set, so a bit that is still set means its key never appeared. An
    // explicit JSON null still clears the bit, so that field becomes null and not its declared
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          box = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFFE.toInt()
        }
        1 -> {
          country = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFFD.toInt()
        }
        2 -> {
          countryDescription = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFFB.toInt()
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFF7.toInt()
        }
        4 -> {
          locationId = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFEF.toInt()
        }
        5 -> {
          locationName = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFDF.toInt()
        }
        6 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFBF.toInt()
        }
        7 -> {
          street = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFF7F.toInt()
        }
        8 -> {
          telephone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFEFF.toInt()
        }
        9 -> {
          town = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFDFF.toInt()
        }
        10 -> {
          zipCode = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFBFF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and the value must both be consumed, or the reader would not be at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFF800 is -1 with the low eleven bits cleared, meaning every key was present. With only
    // box and email in the body, mask0 becomes 0xFFFFFFF6, which fails this test and takes the
    // reflective path.
    if (mask0 == 0xFFFFF800.toInt()) {
      return RcxLoginResponse.Result.Employee.Address(
          box = box,
          country = country,
          countryDescription = countryDescription,
          email = email,
          locationId = locationId,
          locationName = locationName,
          number = number,
          street = street,
          telephone = telephone,
          town = town,
          zipCode = zipCode
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef =
          this.constructorRef
          if (constructorRef == null) {
            // The Int parameter receives mask0, and the marker parameter selects Kotlin's defaults
            // constructor. Each set bit makes that constructor use the declared default for its
            // argument, so the nulls passed for absent keys are ignored.
            constructorRef =
                RcxLoginResponse.Result.Employee.Address::class.java.getDeclaredConstructor(String::class.java, Any::class.java, Any::class.java, String::class.java, Any::class.java, Any::class.java, String::class.java, String::class.java, String::class.java, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
          }
      return constructorRef.newInstance(
          box, 
          country, 
          countryDescription, 
          email, 
          locationId, 
          locationName, 
          number, 
          street, 
          telephone, 
          town, 
          zipCode, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result.Employee.Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when it is null. Whether a null name/value pair appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("box")
    nullableStringAdapter.toJson(writer, value_.box)
    writer.name("country")
    nullableAnyAdapter.toJson(writer, value_.country)
    writer.name("countryDescription")
    nullableAnyAdapter.toJson(writer, value_.countryDescription)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("locationId")
    nullableAnyAdapter.toJson(writer, value_.locationId)
    writer.name("locationName")
    nullableAnyAdapter.toJson(writer, value_.locationName)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("telephone")
    nullableStringAdapter.toJson(writer, value_.telephone)
    writer.name("town")
    nullableAnyAdapter.toJson(writer, value_.town)
    writer.name("zipCode")
    nullableAnyAdapter.toJson(writer, value_.zipCode)
    writer.endObject()
  }
}
