/*
 * Converts an employee Organisation to and from JSON. Its birthDate, email and id keys are
 * nullable strings sharing one adapter. Its address and name keys are nested objects handled by
 * adapters that Moshi supplies for those types. fromJson dispatches each recognised key to the
 * matching adapter and clears that key's mask bit. It then builds the object directly when all
 * five keys were seen, or otherwise through the cached reflected defaults constructor, so missing
 * keys keep their declared defaults. toJson writes the five keys in the same order, delegating
 * nested values to the same adapters.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_OrganisationJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Organisation>() {
  /**
   * selectName returns the index in this list (address 0, birthDate 1, email 2, id 3, name 4), and
   * these indexes fix the branches and the mask bits 1, 2, 4, 8 and 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "birthDate", "email",
      "id", "name")

  /**
   * Reading or writing an address is fully delegated to the adapter Moshi resolves for that type,
   * so its keys and null handling are defined there.
   */
  private val nullableAddressAdapter:
      JsonAdapter<EmployeesResponse.Employee.Organisation.Address?> =
      moshi.adapter(EmployeesResponse.Employee.Organisation.Address::class.java, emptySet(),
      "address")

  /**
   * The label is used only in error messages; this one adapter handles birthDate, email and id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "birthDate")

  /**
   * This is the Organisation's own Name type, which is distinct from Employee.Name, so it gets its
   * own adapter.
   */
  private val nullableNameAdapter: JsonAdapter<EmployeesResponse.Employee.Organisation.Name?> =
      moshi.adapter(EmployeesResponse.Employee.Organisation.Name::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<EmployeesResponse.Employee.Organisation>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("EmployeesResponse.Employee.Organisation").append(')')
      }

  override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Organisation {
    var address: EmployeesResponse.Employee.Organisation.Address? = null
    var birthDate: String? = null
    var email: String? = null
    var id: String? = null
    var name: EmployeesResponse.Employee.Organisation.Name? = null
    // Bits follow the options indexes. A JSON null still clears the bit, so the constructor
    // receives null rather than the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          address = nullableAddressAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          birthDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          name = nullableNameAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the five low bits cleared. For example, JSON with only id and name
    // gives -1 and ~8 and ~0x10 = 0xffffffe7, so address, birthDate and email come from their
    // defaults through the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmployeesResponse.Employee.Organisation(
          address = address,
          birthDate = birthDate,
          email = email,
          id = id,
          name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantCast")
      var localConstructor: Constructor<EmployeesResponse.Employee.Organisation>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter types must list the constructor's parameters in declaration order,
        // followed by the int mask and the marker. The lookup runs only while constructorRef is
        // still null.
        localConstructor =
            (EmployeesResponse.Employee.Organisation::class.java.getDeclaredConstructor(EmployeesResponse.Employee.Organisation.Address::class.java, String::class.java, String::class.java, String::class.java, EmployeesResponse.Employee.Organisation.Name::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
      }
      return localConstructor.newInstance(
          /* address = */address,
          /* birthDate = */birthDate,
          /* email = */email,
          /* id = */id,
          /* name = */name,
          /* mask0 = */mask0,
          /* constructorDefaultArgumentsMarker = */null
      )!!
    }
  }

  /**
   * Nested null values are passed to the nested adapters like the strings, so whether null pairs
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: EmployeesResponse.Employee.Organisation?) {
    if (value_ == null) {
      // A null Organisation fails here; wrapping the adapter with nullSafe() is the way to write
      // one as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value_.address)
    writer.name("birthDate")
    nullableStringAdapter.toJson(writer, value_.birthDate)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableNameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
