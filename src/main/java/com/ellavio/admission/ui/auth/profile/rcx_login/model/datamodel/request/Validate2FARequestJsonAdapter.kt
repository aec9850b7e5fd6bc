/*
 * Converts Validate2FARequest to and from a JSON object with the keys context and Criteria,
 * handing each value to the Moshi adapter for its type. fromJson tracks which keys it saw in a bit
 * mask. When a key is absent, it builds the object through a cached reflective constructor so the
 * Kotlin defaults apply.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Validate2FARequest.Criteria

import java.lang.reflect.Constructor


class Validate2FARequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Validate2FARequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context", "Criteria")

  private val contextAdapter: JsonAdapter<ServiceContextRequest?> =
      moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

  private val criteriaAdapter: JsonAdapter<Criteria?> = moshi.adapter(Criteria::class.java, emptySet(), "criteria")

  @Volatile
  private var constructorRef: Constructor<Validate2FARequest>? = null

  override fun fromJson(reader: JsonReader): Validate2FARequest {
    var context: ServiceContextRequest? = null
    var criteria: Criteria? = null
    // Bit 1 stands for context and bit 2 for Criteria; both start set and each is cleared when its
    // key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          context = contextAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          criteria = criteriaAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read. If Criteria is missing, bit 2 stays set and the else
    // branch yields an empty Criteria. An explicit JSON null clears the bit and leaves criteria
    // null.
    if (mask == 0xfffffffc.toInt()) {
      return Validate2FARequest(
        context = context,
        criteria = criteria
      )
    } else {
      val localConstructor = constructorRef ?:
          Validate2FARequest::class.java.getDeclaredConstructor(ServiceContextRequest::class.java, Criteria::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
      }
      return localConstructor.newInstance(
        context,
        criteria,
        mask,
        null
      )
    }
  }

  /**
   * A null request throws rather than writing JSON null. Both names are written in this order, and
   * a null value's presence depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Validate2FARequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.name("Criteria")
    criteriaAdapter.toJson(writer, value_.criteria)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Validate2FARequest)"
}
