/*
 * Reads and writes the JSON object for an organisation address in the login response, mapping
 * eleven keys onto the Address constructor's parameters. fromJson walks the object once. It
 * matches each key against options by index, decodes the value with the String or Any adapter, and
 * clears that key's bit in an Int mask; keys it does not match are skipped. If every key was seen,
 * it calls the constructor directly. Otherwise it passes the mask to Kotlin's synthetic
 * default-arguments constructor, which it looks up by reflection once and caches in
 * constructorRef. toJson writes the same keys in the same fixed order.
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

class RcxLoginResponse_Result_Employee_Organisation_AddressJsonAdapter(moshi: Moshi) : JsonAdapter<RcxLoginResponse.Result.Employee.Organisation.Address>() {
  /**
   * The index that selectName returns is a position in this list, so this order and the when
   * branches in fromJson must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("box", "country",
      "countryDescription", "email", "locationId", "locationName", "number", "street", "telephone",
      "town", "zipCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "box")

  /**
   * Every key except box, number and street is decoded as Any?, so whatever JSON shape arrives for
   * those keys is kept untyped.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "country")

  @Volatile
  private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Organisation.Address>? =
      null

  override fun toString(): String = ByteConverter.buildSized(75,
      "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Organisation.Address)")

  override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Organisation.Address {
    reader.beginObject()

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
    // Starts with all 32 bits set; bit i stands for options index i and is cleared once that key
    // is read. A key that is present with a JSON null still clears its bit, so the parsed value is
    // used rather than the class default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          box = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          country = anyAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          countryDescription = anyAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          email = anyAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          locationId = anyAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          locationName = anyAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          number = stringAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          street = stringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        8 -> {
          telephone = anyAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        9 -> {
          town = anyAdapter.fromJson(reader)
          mask = mask and 512.inv()
        }
        10 -> {
          zipCode = anyAdapter.fromJson(reader)
          mask = mask and 1024.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with the low 11 bits cleared, meaning all eleven keys were seen. Example: a
    // body with only box and street gives -1 and not 1 and not 128 = 0xffffff7e, so the reflective
    // path runs.
    if (mask == 0xfffff800.toInt()) {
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
    }
    // Reflectively invoke the synthetic defaults constructor (the lookup is cached)
    val localConstructor: Constructor<RcxLoginResponse.Result.Employee.Organisation.Address> =
        this.constructorRef ?:
        RcxLoginResponse.Result.Employee.Organisation.Address::class.java.getDeclaredConstructor(
        String::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java,
        Any::class.java, String::class.java, String::class.java, Any::class.java, Any::class.java,
        Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Set bits in mask tell the synthetic constructor which parameters take their declared
    // defaults, and the values passed in those positions are ignored. Argument order must match
    // the parameter types given to getDeclaredConstructor above.
    return localConstructor.newInstance(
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
        mask,
        null// DefaultConstructorMarker
    )
  }

  override fun toJson(jsonWriter: JsonWriter,
      rcxLoginResponseResultEmployeeOrganisation: RcxLoginResponse.Result.Employee.Organisation.Address?) {
    // A null value is passed to ErrorReporter3.fail with a message pointing to nullSafe(), and the
    // method returns without writing anything.
    if (rcxLoginResponseResultEmployeeOrganisation == null) {
      ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Every property is written, in the same order as options, whether or not its value is null.
    jsonWriter.beginObject()
    jsonWriter.name("box")
    stringAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.box)
    jsonWriter.name("country")
    anyAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.country)
    jsonWriter.name("countryDescription")
    anyAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.countryDescription)
    jsonWriter.name("email")
    anyAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.email)
    jsonWriter.name("locationId")
    anyAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.locationId)
    jsonWriter.name("locationName")
    anyAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.locationName)
    jsonWriter.name("number")
    stringAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.number)
    jsonWriter.name("street")
    stringAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.street)
    jsonWriter.name("telephone")
    anyAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.telephone)
    jsonWriter.name("town")
    anyAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.town)
    jsonWriter.name("zipCode")
    anyAdapter.toJson(jsonWriter, rcxLoginResponseResultEmployeeOrganisation.zipCode)
    jsonWriter.endObject()
  }
}
