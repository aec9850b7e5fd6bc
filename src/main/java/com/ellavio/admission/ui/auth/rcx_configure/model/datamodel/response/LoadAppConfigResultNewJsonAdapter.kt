/*
 * Converts LoadAppConfigResultNew to and from JSON with Moshi, reading its one list property
 * through a List<AppConfigsNew> adapter built from a parameterized type. With a single property,
 * the mask only records whether applicationConfigurations appeared. That choice selects either the
 * primary constructor or the cached reflective defaults constructor.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class LoadAppConfigResultNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoadAppConfigResultNew>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applicationConfigurations")

  private val nullableListOfAppConfigsNewAdapter: JsonAdapter<List<AppConfigsNew>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppConfigsNew::class.java),
      emptySet(), "applicationConfigurations")

  @Volatile
  private var constructorRef: Constructor<LoadAppConfigResultNew>? = null

  @Suppress("ARRAY_OF_NOTHING_TO_VARARG_PARAMETER")
  public override fun fromJson(reader: JsonReader): LoadAppConfigResultNew? {
    var applicationConfigurations: List<AppConfigsNew>? = null
    var mask0 = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          applicationConfigurations = nullableListOfAppConfigsNewAdapter.fromJson(reader)
          // A plain assignment works here instead of an and because bit 0 is the only bit ever
          // cleared.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key was present, even as JSON null, its value goes straight to the primary
    // constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return LoadAppConfigResultNew(
          applicationConfigurations
      )
    } else {
      // This branch is reached only when the key is absent, so the mask stays -1 and the default
      // applies. MutableList::class.java is java.util.List, the erased parameter type of the
      // constructor.
      val constructorRef = this.constructorRef ?:
          LoadAppConfigResultNew::class.java.getDeclaredConstructor(MutableList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return constructorRef.newInstance(
          applicationConfigurations,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LoadAppConfigResultNew?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationConfigurations")
    nullableListOfAppConfigsNewAdapter.toJson(writer, value_.applicationConfigurations)
    writer.endObject()
  }

  /**
   * 44 breaks down as 21 prefix characters, 22 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LoadAppConfigResultNew").append(')') }
}
