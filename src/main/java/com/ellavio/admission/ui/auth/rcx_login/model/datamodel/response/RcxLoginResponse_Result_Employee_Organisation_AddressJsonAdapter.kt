/*
 * Maps the address inside an employee's Organisation to and from a JSON object with eleven
 * optional keys. box, number and street are read as strings. The other eight keys go through
 * Moshi's untyped adapter and keep whatever value shape the JSON carried. fromJson collects the
 * keys into locals and an eleven-bit presence mask, then builds the object either directly or
 * through the cached reflective defaults constructor. toJson writes all eleven keys in a fixed
 * order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RcxLoginResponse_Result_Employee_Organisation_AddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Organisation.Address>() {
  /**
   * The eleven names are indexed 0 to 10, matching the when branches and bits 0 to 10 of the mask.
   * Adding a key means renumbering all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("box", "country",
      "countryDescription", "email", "locationId", "locationName", "number", "street", "telephone",
      "town", "zipCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "box")

  /**
   * This adapter serves country, countryDescription, email, locationId, locationName, telephone,
   * town and zipCode. A JSON number therefore comes back as a Double, and a JSON object as a Map.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "country")

  @Volatile
  private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Organisation.Address>?
      = null

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("RcxLoginResponse.Result.Employee.Organisation.Address")
      .append(')')
  }

  override fun fromJson(reader: JsonReader):
      RcxLoginResponse.Result.Employee.Organisation.Address {
    var box: String? = null
    var country: Any? = null
    var countryDescription: Any? = null
    var email: Any? = null
    var locationId: Any? = null
    var locationName: Any? = null
    var number: String? = null
    var street: String? = null
    var telephone: Any? = null
    var town: Any? = null
    var zipCode: Any? = null
    // All bits start set, and each key read clears its own bit. After the loop, any set bits among
    // the low eleven mark keys that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          box = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          country = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          countryDescription = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          locationId = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          locationName = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          street = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          telephone = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          town = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          zipCode = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops its whole value, including nested
          // arrays or objects, so unknown keys do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all eleven keys are present are the low eleven bits clear, giving 0xfffff800.
    // Example: if only box and street arrive, bits 0 and 7 are cleared, leaving 0xffffff7e, so the
    // other nine properties take their defaults.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RcxLoginResponse.Result.Employee.Organisation.Address(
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
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor:
          Constructor<RcxLoginResponse.Result.Employee.Organisation.Address>? = this.constructorRef
      if (localConstructor == null) {
        // The lookup types list the eleven properties in order, each as String or Any as declared,
        // followed by the Int mask and the marker type. Any mismatch makes getDeclaredConstructor
        // throw NoSuchMethodException.
        localConstructor =
            RcxLoginResponse.Result.Employee.Organisation.Address::class.java.getDeclaredConstructor(
            String::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java,
            Any::class.java, String::class.java, String::class.java, Any::class.java, Any::class.java,
            Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor

      }
      // Values are passed by position, so their order must match the lookup above. Exceptions
      // thrown inside the constructor come back wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          /* box = */ box, 
          /* country = */ country, 
          /* countryDescription = */ countryDescription, 
          /* email = */ email, 
          /* locationId = */ locationId, 
          /* locationName = */ locationName, 
          /* number = */ number, 
          /* street = */ street, 
          /* telephone = */ telephone, 
          /* town = */ town, 
          /* zipCode = */ zipCode,
          /* constructor mask = */ mask0,
          /* default constructor marker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: RcxLoginResponse.Result.Employee.Organisation.Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and each value goes through the adapter that
    // matches its declared type.
    writer.beginObject()
    writer.name("box")
    nullableStringAdapter.toJson(writer, value_.box)
    writer.name("country")
    nullableAnyAdapter.toJson(writer, value_.country)
    writer.name("countryDescription")
    nullableAnyAdapter.toJson(writer, value_.countryDescription)
    writer.name("email")
    nullableAnyAdapter.toJson(writer, value_.email)
    writer.name("locationId")
    nullableAnyAdapter.toJson(writer, value_.locationId)
    writer.name("locationName")
    nullableAnyAdapter.toJson(writer, value_.locationName)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("telephone")
    nullableAnyAdapter.toJson(writer, value_.telephone)
    writer.name("town")
    nullableAnyAdapter.toJson(writer, value_.town)
    writer.name("zipCode")
    nullableAnyAdapter.toJson(writer, value_.zipCode)
    writer.endObject()
  }
}
