package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1
import unnamed.xs3

class GetUtcOffsetResponseJsonAdapter(
    moshi: k72
) : hn1<GetUtcOffsetResponse>() {
    /**
     * Cached after the first lookup; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetUtcOffsetResponse>? = null

    private val options: xn1 = xn1.a("utcOffsetResult")

    private val utcOffsetResultAdapter: hn1<GetUtcOffsetResponse.UtcOffsetResult?> =
        moshi.a(GetUtcOffsetResponse.UtcOffsetResult::class.java,
        emptySet(), "utcOffsetResult")

    /**
     * 42 is the length of "GeneratedJsonAdapter(GetUtcOffsetResponse)": 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetUtcOffsetResponse").append(')') }

    override fun a(reader: co1): GetUtcOffsetResponse {
        var utcOffsetResult: GetUtcOffsetResponse.UtcOffsetResult? = null
        // Each bit still set marks a field missing from the JSON
        var mask0 = -1
        reader.f()
        while (reader.w()) {
            when (reader.W(this.options)) {
                0 -> {
                    utcOffsetResult = this.utcOffsetResultAdapter.a(reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.X()
                    reader.Z()
                }
            }
        }

        reader.o()
        // -1 with bit 1 cleared is -2: the key was present, even if its value was null.
        if (mask0 == -2) {
            return GetUtcOffsetResponse(utcOffsetResult = utcOffsetResult)
        }
        // Missing fields take their defaults through the synthetic constructor
        val localConstructor: Constructor<GetUtcOffsetResponse> = this.constructorRef
            ?: GetUtcOffsetResponse::class.java.getDeclaredConstructor(
                GetUtcOffsetResponse.UtcOffsetResult::class.java, Int::class.javaPrimitiveType, tu3.c)
                .also { this.constructorRef = it }
        // An absent key leaves the mask at -1, so bit 1 stays set and the constructor builds the
        // default UtcOffsetResult() instead of passing the null.
        return localConstructor.newInstance(utcOffsetResult, mask0, null)
    }

    override fun e(writer: do1, value_: GetUtcOffsetResponse?) {
        if (value_ == null) {
                xs3.v("value_ was null! Wrap in .nullSafe() to write nullable values.")
                return
            }
        writer.h()
        writer.p("utcOffsetResult")
        this.utcOffsetResultAdapter.e(writer, value_.utcOffsetResult)
        writer.m()
    }
}
