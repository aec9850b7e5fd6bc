package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

class CriteriaActiveSubscriptionJsonAdapter(
    moshi: k72
) : hn1<CriteriaActiveSubscription>() {

    private val options: xn1 = xn1.a("SubscriptionId", "IsActive")

    private val subscriptionIdAdapter: hn1<String?> =
        moshi.a(String::class.java, emptySet(), "SubscriptionId")

    /**
     * The boxed Boolean type lets a missing or null value be held as null.
     */
    private val isActiveAdapter: hn1<Boolean?> =
        moshi.a(Boolean::class.javaObjectType, emptySet(), "IsActive")

    @Volatile
    private var cachedConstructor: Constructor<CriteriaActiveSubscription>? = null

    override fun a(reader: co1): CriteriaActiveSubscription? {
        var subscriptionId: String? = null
        var isActive: Boolean? = null
        var mask: Int = -1
        reader.f()

        while (reader.w()) {
            when (reader.W(options)) {
                0 -> {
                    subscriptionId = subscriptionIdAdapter.a(reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    isActive = isActiveAdapter.a(reader)

                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.X()
                    reader.Z()


                }
            }
        }

        reader.o()
        // -4 means both "SubscriptionId" and "IsActive" were present in the object.
        if (mask == -4) {
            return CriteriaActiveSubscription(subscriptionId, isActive)
        }

        // Missing properties: use the synthetic constructor that applies the defaults
        var localConstructor: Constructor<CriteriaActiveSubscription>? = cachedConstructor
        if (localConstructor == null) {

            // Parameter types must match the compiled constructor exactly. The nullable Boolean
            // compiles to java.lang.Boolean, so the primitive type would not be found.
            localConstructor = CriteriaActiveSubscription::class.java.getDeclaredConstructor(
                String::class.java,
                java.lang.Boolean::class.java,
                Integer.TYPE,
                tu3.c
            )

            cachedConstructor = localConstructor
        }
        // For example, reading only "IsActive" leaves mask -3 with bit 0 set, so SubscriptionId
        // defaults to null.
        return localConstructor.newInstance(subscriptionId, isActive, mask, null)
    }

    override fun e(writer: do1, value: CriteriaActiveSubscription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.p("SubscriptionId")
        subscriptionIdAdapter.e(writer, value.SubscriptionId)
        writer.p("IsActive")
        isActiveAdapter.e(writer, value.IsActive)
        writer.m()
    }

    override fun toString(): String {
        // 48 is the length of the literal, so change both together.
        return ByteConverter.sizedString(48, "GeneratedJsonAdapter(CriteriaActiveSubscription)")
    }
}
