/*
 * Converts LoadAppConfigRequestNew to and from a JSON object using Moshi, handing each of its two
 * properties to the adapter for that property's type. fromJson records which keys appeared in a
 * bitmask. It then builds the object with the primary constructor when both keys appeared, and
 * otherwise with a cached reflective default-argument constructor.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoadAppConfigRequestNewJsonAdapter(moshi: Moshi) :
  JsonAdapter<LoadAppConfigRequestNew>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context",
      "ApplicationConfigurationSearchCriteria")

  /**
   * These nested adapters accept a JSON null and return null.
   */
  private val contextAdapter: JsonAdapter<ServiceContextRequest?> =
      moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

  private val appConfigSearchCriteriaAdapter: JsonAdapter<AppConfigSearchCriteriaNew?> =
      moshi.adapter(AppConfigSearchCriteriaNew::class.java, emptySet(),
      "appConfigSearchCriteria")

  @Volatile
  private var constructorRef: Constructor<LoadAppConfigRequestNew>? = null

  override fun fromJson(reader: JsonReader): LoadAppConfigRequestNew {
    var context: ServiceContextRequest? = null
    var appConfigSearchCriteria: AppConfigSearchCriteriaNew? = null
    // A cleared bit marks a property that was read; set bits fall back to the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is kept as null and still clears bit 0, so null is passed instead of the
          // constructor default.
          context = contextAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          appConfigSearchCriteria = appConfigSearchCriteriaAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, which means both keys were present. If only
    // context came, mask0 is 0xfffffffe and the constructor defaults appConfigSearchCriteria.
    if (mask0 == 0xfffffffc.toInt()) {
      return LoadAppConfigRequestNew(
          context = context,
          appConfigSearchCriteria = appConfigSearchCriteria
      )
    }
    val localConstructor: Constructor<LoadAppConfigRequestNew> = this.constructorRef
        ?: LoadAppConfigRequestNew::class.java.getDeclaredConstructor(
            ServiceContextRequest::class.java, AppConfigSearchCriteriaNew::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The int mask tells the default-argument constructor which of the two parameters to default,
    // and the final null is the marker argument.
    return localConstructor.newInstance(
        context,
        appConfigSearchCriteria,
        mask0,
        null
    )
  }

  /**
   * Both keys are always named. A null property is written as null by its nested adapter, and
   * Moshi drops that pair unless the writer has serializeNulls on.
   */
  override fun toJson(writer: JsonWriter, value_: LoadAppConfigRequestNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.name("ApplicationConfigurationSearchCriteria")
    appConfigSearchCriteriaAdapter.toJson(writer, value_.appConfigSearchCriteria)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("LoadAppConfigRequestNew").append(')')
  }
}
