/*
 * Reads and writes QrDataModel as a JSON object with Moshi. fromJson walks the object's keys,
 * decodes each known key with the shared string or boolean adapter, and clears one mask bit for
 * each property it reads. If all five were read, it calls the primary constructor. Otherwise it
 * passes the mask to the defaults constructor, which is looked up by reflection once and cached in
 * constructorRef. toJson always writes all five keys in a fixed order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

import kotlin.jvm.internal.DefaultConstructorMarker


class QrDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrDataModel>() {

    /**
     * Key order must match the when branches in fromJson, because selectName returns the index in
     * this list: web_shop_id is 0 and isConfigured is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("web_shop_id",
        "web_shop_password",
        "web_shop_url",
        "webShopVersion",
        "isConfigured")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "webShopId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isConfigured")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing
     * here may both look it up, and both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<QrDataModel>? = null

    override fun fromJson(reader: JsonReader): QrDataModel {
        reader.beginObject()
        var webShopId: String? = null
        var webShopPassword: String? = null
        var webShopUrl: String? = null
        var webShopVersion: String? =null
        var isConfigured: Boolean = false
        // Starts with every bit set; bits 0 to 4 are cleared as the five properties are read, so a
        // bit still set marks a property that is left to its default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed to move past the whole unknown name and value pair.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with an exception rather than replaced by
                    // the default, since the property is non-null.
                    webShopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webShopId",
                        "web_shop_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    webShopPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webShopPassword",
                        "web_shop_password", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    webShopUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webShopUrl",
                        "web_shop_url", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    webShopVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webShopVersion",
                        "webShopVersion", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    isConfigured = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isConfigured", "isConfigured", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }

        reader.endObject()
        // This value is -1 with its five low bits cleared, meaning every property was read, so no
        // defaults are needed.
        if (mask == 0xFFFFFFE0.toInt()) {
            // All properties were present.
            return QrDataModel(
                Objects.requireNonNull<String>(webShopId),
                Objects.requireNonNull<String>(webShopPassword),
                Objects.requireNonNull<String>(webShopUrl),
                Objects.requireNonNull<String>(webShopVersion),
                isConfigured
            )
        }


        // Some properties were absent; the synthetic constructor fills in their default values.
        var localConstructorRef = this.constructorRef
        // Example: JSON with only web_shop_id leaves mask at -2, so bits 1 to 4 stay set and the
        // constructor fills the password, URL and version with empty strings and isConfigured with
        // false.
        if (localConstructorRef == null) {
            localConstructorRef = QrDataModel::class.java.getDeclaredConstructor(
                String::class.java,  // webShopId
                String::class.java,  // webShopPassword
                String::class.java,  // webShopUrl
                String::class.java,//webShopVersion
                Boolean::class.javaPrimitiveType,// isConfigured
                Int::class.javaPrimitiveType,/*mask*/
                DefaultConstructorMarker::class.java
            )
            this.constructorRef = localConstructorRef
        }


        // The nulls and false passed for absent properties are not kept; the defaults selected by
        // their mask bits are used instead.
        val instance = localConstructorRef.newInstance(
            webShopId,
            webShopPassword,
            webShopUrl,
            webShopVersion,
            isConfigured,
            mask, /*mask*/
            null/*DefaultConstructorMarker*/
        )


        return instance
    }

    override fun toJson(writer: JsonWriter, value: QrDataModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("web_shop_id")
        stringAdapter.toJson(writer, value.webShopId)
        writer.name("web_shop_password")
        stringAdapter.toJson(writer, value.webShopPassword)
        writer.name("web_shop_url")
        stringAdapter.toJson(writer, value.webShopUrl)
        // webShopVersion and isConfigured have no Json name, so their property names serve as
        // keys, matching the names fromJson reads.
        writer.name("webShopVersion")
        stringAdapter.toJson(writer, value.webShopVersion)
        writer.name("isConfigured")
        booleanAdapter.toJson(writer, value.isConfigured)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "QrDataModel" + ")"
    }
}
