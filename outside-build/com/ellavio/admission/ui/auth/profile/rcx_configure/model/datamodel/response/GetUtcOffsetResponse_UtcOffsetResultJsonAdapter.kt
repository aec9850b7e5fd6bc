package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1
import unnamed.xs3

class GetUtcOffsetResponse_UtcOffsetResultJsonAdapter(
    moshi: k72
) : hn1<GetUtcOffsetResponse.UtcOffsetResult>() {
    @Volatile
    private var constructorRef: Constructor<GetUtcOffsetResponse.UtcOffsetResult>? = null

    private val options: xn1 = xn1.a("offset")

    /**
     * Boxed Int type, matching the nullable Int? property.
     */
    private val offsetAdapter: hn1<Int?> = moshi.a(Int::class.javaObjectType,
        emptySet(), "offset")

    /**
     * 58 is the length of "GeneratedJsonAdapter(GetUtcOffsetResponse.UtcOffsetResult)": 21 + 36 +
     * 1.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("GetUtcOffsetResponse.UtcOffsetResult")
            .append(')') }

    override fun a(reader: co1): GetUtcOffsetResponse.UtcOffsetResult {
        var offset: Int? = null
        // Each bit still set marks a field missing from the JSON
        var mask0 = -1
        reader.f()
        while (reader.w()) {
            when (reader.W(this.options)) {
                0 -> {
                    offset = this.offsetAdapter.a(reader)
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
        // -2 means the key was present; its value is passed as is, null or not.
        if (mask0 == -2) {
            return GetUtcOffsetResponse.UtcOffsetResult(offset = offset)
        }
        // Missing fields take their defaults through the synthetic constructor
        val localConstructor: Constructor<GetUtcOffsetResponse.UtcOffsetResult> = this.constructorRef
            ?: GetUtcOffsetResponse.UtcOffsetResult::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaPrimitiveType, tu3.c)
                .also { this.constructorRef = it }
        // An absent key leaves the mask at -1, so the constructor applies the default offset 0.
        // This Int slot is primitive because it carries the mask, unlike the boxed offset.
        return localConstructor.newInstance(offset, mask0, null)
    }

    override fun e(writer: do1, value_: GetUtcOffsetResponse.UtcOffsetResult?) {
        if (value_ == null) {
                xs3.v("value_ was null! Wrap in .nullSafe() to write nullable values.")
                return
            }
        writer.h()
        writer.p("offset")
        this.offsetAdapter.e(writer, value_.offset)
        writer.m()
    }
}
