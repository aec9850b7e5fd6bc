/*
 * Converts the employee Organisation of the login response between JSON and objects, covering the
 * keys address, birthDate, email, id and name. The nested address and name objects go through the
 * adapters that Moshi supplies for those types, and birthDate goes through Moshi's untyped
 * adapter. The two string keys share one String adapter. fromJson records the keys present in a
 * five-bit mask, which picks either the direct constructor or the reflective defaults constructor.
 * toJson writes all five keys in the same order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RcxLoginResponse_Result_Employee_OrganisationJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Organisation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "birthDate",
      "email", "id", "name")

  private val nullableAddressAdapter: JsonAdapter<RcxLoginResponse.Result.Employee.Organisation.Address?>
      = moshi.adapter(RcxLoginResponse.Result.Employee.Organisation.Address::class.java, emptySet(),
      "address")

  /**
   * birthDate is untyped, so it comes back as whatever Moshi's Object adapter yields for the JSON
   * value: a String, Double, Map, List, Boolean or null.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "birthDate")

  /**
   * Both email and id use this one adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nullableNameAdapter: JsonAdapter<RcxLoginResponse.Result.Employee.Organisation.Name?>
      = moshi.adapter(RcxLoginResponse.Result.Employee.Organisation.Name::class.java, emptySet(),
      "name")

  /**
   * Set when the first object with a missing key is read, then reused. It is volatile so that a
   * constructor stored by one thread is seen by the others.
   */
  @Volatile
  private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Organisation>? = null

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("RcxLoginResponse.Result.Employee.Organisation")
      .append(')')
  }

  override fun fromJson(reader: JsonReader):
      RcxLoginResponse.Result.Employee.Organisation {
    var address: RcxLoginResponse.Result.Employee.Organisation.Address? = null
    var birthDate: Any? = null
    var email: String? = null
    var id: String? = null
    var name: RcxLoginResponse.Result.Employee.Organisation.Name? = null
    // Bit i is cleared when the key at options index i is read, from address at bit 0 up to name
    // at bit 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = nullableAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          birthDate = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          name = nullableNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all five keys are present are exactly the low five bits clear. Example: if only id
    // and name are present, the mask is 0xffffffe7, so address, birthDate and email take their
    // defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RcxLoginResponse.Result.Employee.Organisation(
          address = address,
          birthDate = birthDate,
          email = email,
          id = id,
          name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<RcxLoginResponse.Result.Employee.Organisation>? =
          this.constructorRef
      if (localConstructor == null) {
        // The parameter types must be the five properties in declaration order, followed by the
        // Int mask and the marker class. If the class has no such constructor,
        // getDeclaredConstructor throws NoSuchMethodException.
        localConstructor =
            RcxLoginResponse.Result.Employee.Organisation::class.java.getDeclaredConstructor(
            RcxLoginResponse.Result.Employee.Organisation.Address::class.java, Any::class.java,
            String::class.java, String::class.java,
            RcxLoginResponse.Result.Employee.Organisation.Name::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor

      }
      // The trailing marker argument is passed as null; only its declared type matters, for
      // selecting the constructor.
      return localConstructor.newInstance(
          /* address = */ address, 
          /* birthDate = */ birthDate, 
          /* email = */ email, 
          /* id = */ id, 
          /* name = */ name,
          /* constructor mask = */ mask0,
          /* default constructor marker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result.Employee.Organisation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value_.address)
    writer.name("birthDate")
    nullableAnyAdapter.toJson(writer, value_.birthDate)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableNameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
