/*
 * Reads and writes ActiveSubscriptionRequest as a JSON object with the keys "context" and
 * "criteria", passing each value to a nested adapter obtained from Moshi. fromJson records which
 * keys it has seen in a bit mask. When both keys were seen it calls the primary constructor;
 * otherwise it calls a cached defaults constructor that takes the mask.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import com.squareup.moshi.internal.Util as tu3
import com.squareup.moshi.JsonReader.Options as xn1

class ActiveSubscriptionRequestJsonAdapter(
    moshi: k72
) : hn1<ActiveSubscriptionRequest>() {

    /**
     * The order here sets the indexes that selectName returns, and the when branches in fromJson
     * rely on those indexes.
     */
    private val options: xn1 = xn1.of("context", "criteria")

    private val contextAdapter: hn1<ServiceContextRequest?> = moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

    private val criteriaAdapter: hn1<CriteriaActiveSubscription?> = moshi.adapter(CriteriaActiveSubscription::class.java, emptySet(), "criteria")

    /**
     * This is filled on the first read that lacks a key. It is volatile so other threads see the
     * stored constructor, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ActiveSubscriptionRequest>? = null

    override fun fromJson(reader: co1): ActiveSubscriptionRequest? {
        var localContext: ServiceContextRequest? = null
        var localCriteria: CriteriaActiveSubscription? = null
        // The mask starts with every bit set, and each key read clears its own bit. Reading only
        // "context" leaves -2, and reading both keys leaves -4.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localContext = contextAdapter.fromJson(reader)

                    // An explicit JSON null still clears the bit, so null is passed to the
                    // constructor instead of the default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    localCriteria = criteriaAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()


                }
            }
        }

        reader.endObject()
        if (mask == -4) {
            return ActiveSubscriptionRequest(localContext, localCriteria)
        }

        // Missing properties: use the synthetic constructor that applies the defaults
        var localConstructor: Constructor<ActiveSubscriptionRequest>? = cachedConstructor
        if (localConstructor == null) {

            localConstructor = ActiveSubscriptionRequest::class.java.getDeclaredConstructor(ServiceContextRequest::class.java, CriteriaActiveSubscription::class.java, Integer.TYPE, tu3.DEFAULT_CONSTRUCTOR_MARKER)

            cachedConstructor = localConstructor
        }
        // Bits still set in the mask tell the constructor which parameters take their declared
        // defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(localContext, localCriteria, mask, null)
    }

    override fun toJson(writer: do1, value: ActiveSubscriptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.name("criteria")
        criteriaAdapter.toJson(writer, value.criteria)
        writer.endObject()
    }

    override fun toString(): String {
        return ByteConverter.sizedString(47, "GeneratedJsonAdapter(ActiveSubscriptionRequest)")
    }
}
