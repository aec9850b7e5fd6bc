package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

/**
 * Reads and writes ActiveSubscriptionRequest as a JSON object with keys "context" and "criteria",
 * either of which may be absent.
 */
class ActiveSubscriptionRequestJsonAdapter(
    moshi: k72
) : hn1<ActiveSubscriptionRequest>() {

    /**
     * The key order here fixes the indexes 0 and 1 matched in the read loop, so reorder both
     * together.
     */
    private val options: xn1 = xn1.a("context", "criteria")

    private val contextAdapter: hn1<ServiceContextRequest?> = moshi.a(ServiceContextRequest::class.java, emptySet(), "context")

    private val criteriaAdapter: hn1<CriteriaActiveSubscription?> = moshi.a(CriteriaActiveSubscription::class.java, emptySet(), "criteria")

    @Volatile
    private var cachedConstructor: Constructor<ActiveSubscriptionRequest>? = null

    override fun a(reader: co1): ActiveSubscriptionRequest? {
        var localContext: ServiceContextRequest? = null
        var localCriteria: CriteriaActiveSubscription? = null
        // Starts with all bits set. Bit 0 is cleared once "context" is read and bit 1 once
        // "criteria" is read, even when the value read is null.
        var mask: Int = -1
        reader.f()

        while (reader.w()) {
            when (reader.W(options)) {
                0 -> {
                    localContext = contextAdapter.a(reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    localCriteria = criteriaAdapter.a(reader)

                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.X()
                    reader.Z()


                }
            }
        }

        reader.o()
        // Clearing bits 0 and 1 of -1 gives ...11111100, which is -4. Both keys were seen, so the
        // plain constructor is enough.
        if (mask == -4) {
            return ActiveSubscriptionRequest(localContext, localCriteria)
        }

        // Missing properties: use the synthetic constructor that applies the defaults
        var localConstructor: Constructor<ActiveSubscriptionRequest>? = cachedConstructor
        if (localConstructor == null) {

            localConstructor = ActiveSubscriptionRequest::class.java.getDeclaredConstructor(ServiceContextRequest::class.java, CriteriaActiveSubscription::class.java, Integer.TYPE, tu3.c)

            cachedConstructor = localConstructor
        }
        // Set bits tell Kotlin's default-argument constructor which parameters take defaults. For
        // example, reading only "context" leaves mask -2, so criteria gets its default null.
        return localConstructor.newInstance(localContext, localCriteria, mask, null)
    }

    override fun e(writer: do1, value: ActiveSubscriptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.p("context")
        contextAdapter.e(writer, value.context)
        writer.p("criteria")
        criteriaAdapter.e(writer, value.criteria)
        writer.m()
    }

    override fun toString(): String {
        // 47 is the length of the literal, so change both together.
        return ByteConverter.sizedString(47, "GeneratedJsonAdapter(ActiveSubscriptionRequest)")
    }
}
