/*
 * Converts QrDataModel to and from JSON with Moshi, using one shared string adapter for the four
 * text fields and a boolean adapter for the flag. Reading records which keys appeared in a bit
 * mask. When all five keys are present it calls the normal constructor; otherwise it passes the
 * mask to Kotlin's synthetic defaults constructor, which it finds by reflection and caches.
 * Writing always emits all five keys in a fixed order.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QrDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrDataModel>() {
    /**
     * Index order here is what the when branches in fromJson match: 0 is web_shop_id, through to 4
     * for isConfigured.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("web_shop_id", "web_shop_password",
            "web_shop_url", "webShopVersion", "isConfigured")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "webShopId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isConfigured")

    /**
     * Filled on the first read that lacks a key. Volatile makes the cached constructor visible to
     * other threads, and concurrent first reads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<QrDataModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(QrDataModel)"

    override fun fromJson(reader: JsonReader): QrDataModel {
        var webShopId: String? = null
        var webShopPassword: String? = null
        var webShopUrl: String? = null
        var webShopVersion: String? = null
        var isConfigured: Boolean? = false
        // Starts with every bit set, and each key found clears its own bit, from bit 0 for
        // web_shop_id to bit 4 for isConfigured. A repeated key overwrites the earlier value and
        // clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default.
                    webShopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webShopId",
                            "web_shop_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    webShopPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webShopPassword",
                            "web_shop_password", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    webShopUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webShopUrl",
                            "web_shop_url", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    webShopVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webShopVersion",
                            "webShopVersion", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isConfigured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConfigured",
                            "isConfigured", reader)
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
        // Equals -1 with the low five bits cleared, meaning every key was read.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return QrDataModel(
                webShopId = webShopId!!,
                webShopPassword = webShopPassword!!,
                webShopUrl = webShopUrl!!,
                webShopVersion = webShopVersion!!,
                isConfigured = isConfigured!!
            )
        }
        // Some parameters fall back to their defaults, so the synthetic defaults constructor is used via reflection
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<QrDataModel> = this.constructorRef ?:
                QrDataModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits tell the constructor which defaults to apply. For input with only web_shop_id
        // and web_shop_url, mask0 is 0xfffffffa, so password, version and isConfigured take their
        // declared defaults.
        return localConstructor.newInstance(webShopId, webShopPassword, webShopUrl, webShopVersion, isConfigured,
                mask0, null)
    }

    /**
     * A null value throws; wrapping the adapter with nullSafe lets it write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: QrDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("web_shop_id")
        stringAdapter.toJson(writer, value_.webShopId)

        writer.name("web_shop_password")
        stringAdapter.toJson(writer, value_.webShopPassword)

        writer.name("web_shop_url")
        stringAdapter.toJson(writer, value_.webShopUrl)

        writer.name("webShopVersion")
        stringAdapter.toJson(writer, value_.webShopVersion)

        writer.name("isConfigured")
        booleanAdapter.toJson(writer, value_.isConfigured)
        writer.endObject()
    }
}
