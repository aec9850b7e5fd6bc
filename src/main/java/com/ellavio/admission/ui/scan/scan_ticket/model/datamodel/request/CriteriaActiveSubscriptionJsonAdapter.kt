/*
 * Reads and writes CriteriaActiveSubscription as a JSON object with the keys "SubscriptionId" and
 * "IsActive", each value handled by a String or Boolean adapter from Moshi. During fromJson, each
 * key seen clears a mask bit, and the mask decides between the primary constructor and a cached
 * defaults constructor. toJson writes the two names in a fixed order.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import com.squareup.moshi.internal.Util as tu3
import com.squareup.moshi.JsonReader.Options as xn1

class CriteriaActiveSubscriptionJsonAdapter(
    moshi: k72
) : hn1<CriteriaActiveSubscription>() {

    private val options: xn1 = xn1.of("SubscriptionId", "IsActive")

    private val subscriptionIdAdapter: hn1<String?> =
        moshi.adapter(String::class.java, emptySet(), "SubscriptionId")

    /**
     * javaObjectType requests the adapter for the boxed java.lang.Boolean rather than primitive
     * boolean, which matches the nullable property.
     */
    private val isActiveAdapter: hn1<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsActive")

    @Volatile
    private var cachedConstructor: Constructor<CriteriaActiveSubscription>? = null

    override fun fromJson(reader: co1): CriteriaActiveSubscription? {
        var subscriptionId: String? = null
        var isActive: Boolean? = null
        // All bits are set at first. "SubscriptionId" clears bit 0 and "IsActive" clears bit 1, so
        // an object with only IsActive ends at -3.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionId = subscriptionIdAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    isActive = isActiveAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()


                }
            }
        }

        reader.endObject()
        if (mask == -4) {
            return CriteriaActiveSubscription(subscriptionId, isActive)
        }

        // Missing properties: use the synthetic constructor that applies the defaults
        var localConstructor: Constructor<CriteriaActiveSubscription>? = cachedConstructor
        if (localConstructor == null) {

            // The parameter list mirrors the defaults constructor: the two property types, then
            // the Int mask, then the marker class. java.lang.Boolean matches the nullable Boolean
            // parameter.
            localConstructor = CriteriaActiveSubscription::class.java.getDeclaredConstructor(
                String::class.java,
                java.lang.Boolean::class.java,
                Integer.TYPE,
                tu3.DEFAULT_CONSTRUCTOR_MARKER
            )

            cachedConstructor = localConstructor
        }
        return localConstructor.newInstance(subscriptionId, isActive, mask, null)
    }

    override fun toJson(writer: do1, value: CriteriaActiveSubscription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SubscriptionId")
        subscriptionIdAdapter.toJson(writer, value.SubscriptionId)
        writer.name("IsActive")
        isActiveAdapter.toJson(writer, value.IsActive)
        writer.endObject()
    }

    override fun toString(): String {
        return ByteConverter.sizedString(48, "GeneratedJsonAdapter(CriteriaActiveSubscription)")
    }
}
