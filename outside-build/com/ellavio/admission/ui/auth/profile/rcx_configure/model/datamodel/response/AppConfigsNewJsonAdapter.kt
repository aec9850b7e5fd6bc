package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1
import unnamed.xs3

class AppConfigsNewJsonAdapter(
    moshi: k72
) : hn1<AppConfigsNew>() {
    /**
     * Filled on first use; two threads may both look it up, and either result works the same.
     */
    @Volatile
    private var constructorRef: Constructor<AppConfigsNew>? = null

    /**
     * Order matters: the when branches in a() match these names by index, 0 to 3.
     */
    private val options: xn1 = xn1.a("id", "applicationId",
        "configuration", "applicationName")

    private val stringAdapter: hn1<String?> = moshi.a(String::class.java,
        emptySet(), "id")

    /**
     * Capacity 35 is the length of "GeneratedJsonAdapter(AppConfigsNew)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("AppConfigsNew").append(')') }

    override fun a(reader: co1): AppConfigsNew {
        var id: String? = null
        var applicationId: String? = null
        var configuration: String? = null
        var applicationName: String? = null
        // Each bit still set marks a field missing from the JSON
        var mask0 = -1
        reader.f()
        while (reader.w()) {
            when (reader.W(this.options)) {
                0 -> {
                    id = this.stringAdapter.a(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    applicationId = this.stringAdapter.a(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    configuration = this.stringAdapter.a(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    applicationName = this.stringAdapter.a(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.X()
                    reader.Z()
                }
            }
        }

        reader.o()
        // Clearing bits 1, 2, 4 and 8 from -1 leaves -16, so only JSON with all four keys takes
        // the direct call.
        if (mask0 == -16) {
            return AppConfigsNew(
                id = id,
                applicationId = applicationId,
                configuration = configuration,
                applicationName = applicationName)
        }
        // Missing fields take their defaults through the synthetic constructor
        val localConstructor: Constructor<AppConfigsNew> = this.constructorRef
            ?: AppConfigsNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, tu3.c)
                .also { this.constructorRef = it }
        // The Int argument is the mask; its set bits tell Kotlin's synthetic constructor which
        // defaults to apply. With only id and configuration present, the mask is -1 & ~1 & ~4 =
        // -6.
        return localConstructor.newInstance(id, applicationId, configuration, applicationName, mask0, null)
    }

    override fun e(writer: do1, value_: AppConfigsNew?) {
        if (value_ == null) {
                xs3.v("value_ was null! Wrap in .nullSafe() to write nullable values.")
                return
            }
        writer.h()
        writer.p("id")
        this.stringAdapter.e(writer, value_.id)
        writer.p("applicationId")
        this.stringAdapter.e(writer, value_.applicationId)
        writer.p("configuration")
        this.stringAdapter.e(writer, value_.configuration)
        writer.p("applicationName")
        this.stringAdapter.e(writer, value_.applicationName)
        writer.m()
    }
}
