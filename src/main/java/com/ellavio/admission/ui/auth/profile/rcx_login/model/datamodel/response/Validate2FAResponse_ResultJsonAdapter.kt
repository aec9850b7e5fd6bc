/*
 * Reads and writes a Validate2FAResponse.Result as a JSON object with one "validated" key, using
 * Moshi. fromJson walks the object's names, decodes "validated" through a nullable Boolean adapter
 * and records in a bit mask whether the key was seen. toJson writes the single field back. When
 * the key is absent, the object is built through a reflected constructor that also takes the mask,
 * and that constructor is cached in constructorRef for later calls.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

import unnamed.Errors
import unnamed.StringBuilders

class Validate2FAResponse_ResultJsonAdapter(moshi: Moshi): JsonAdapter<Validate2FAResponse.Result>() {
    val options: JsonReader.Options = JsonReader.Options.of("validated")

    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "validated")

    @Volatile
    var constructorRef: Constructor<Validate2FAResponse.Result>? = null
    override fun fromJson(reader: JsonReader): Validate2FAResponse.Result {
        reader.beginObject()

        var validated: Boolean? = null
        // mask0 starts with every bit set, and clearing bit 0 marks "validated" as present. A bit
        // still set tells the mask-taking constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { validated = booleanAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffe.toInt() }
            }
        }
        reader.endObject()
        // For example, {"validated":true} or {"validated":null} leaves mask0 = 0xfffffffe, so the
        // primary constructor runs. {} leaves mask0 = -1, so the default path is taken.
        if (mask0 == 0xfffffffe.toInt()) {
            return Validate2FAResponse.Result(validated)
        } else {
            val localConstructorRef = constructorRef
            // Reading the volatile field once keeps the null check and use consistent. Two racing
            // threads at most repeat the reflective lookup.
            val constructor = localConstructorRef
                ?: Validate2FAResponse.Result::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            return constructor.newInstance(validated, mask0, null)
        }
    }
    override fun toJson(writer: JsonWriter, value_: Validate2FAResponse.Result?) {
        if (value_ == null) {
            Errors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("validated")
        booleanAdapter.toJson(writer,value_.validated)
        writer.endObject()
    }
    override fun toString(): String = StringBuilders.build(48, "GeneratedJsonAdapter(Validate2FAResponse.Result)")
}
