package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import java.lang.reflect.Constructor

import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

class SettingsJsonAdapter(moshi: k72) : hn1<Settings>() {

    /**
     * Position in this list is the index matched in the when below; keep the names and the
     * branches in the same order.
     */
    private val options: xn1 = xn1.a(
        "cultureDisplayName",
        "cultureName",
        "cultureNativeName",
        "currency",
        "currencyFormat",
        "currencyIsoCode",
        "currencySymbol",
        "dateFormat",
        "numberFormat",
        "supportsDaylightSavingTime",
        "timeFormat",
        "timeZoneName",
        "timeZoneOffset"
    )

    /**
     * One instance serves all twelve String? fields.
     */
    private val nullableStringAdapter: hn1<String?> = moshi.a(
        String::class.java, emptySet(), "cultureDisplayName"
    )

    private val nullableBooleanAdapter: hn1<Boolean?> = moshi.a(
        Boolean::class.javaObjectType, emptySet(), "supportsDaylightSavingTime"
    )

    /**
     * Filled on first use; two threads may both look the constructor up, and either stored result
     * works the same.
     */
    @Volatile
    private var constructorRef: Constructor<Settings>? =
        null

    override fun a(reader: co1): Settings {
        reader.f()
        var cultureDisplayName: kotlin.String? = null
        var cultureName: kotlin.String? = null
        var cultureNativeName: kotlin.String? = null
        var currency: kotlin.String? = null
        var currencyFormat: kotlin.String? = null
        var currencyIsoCode: kotlin.String? = null
        var currencySymbol: kotlin.String? = null
        var dateFormat: kotlin.String? = null
        var numberFormat: kotlin.String? = null
        var supportsDaylightSavingTime: kotlin.Boolean? = null
        var timeFormat: kotlin.String? = null
        var timeZoneName: kotlin.String? = null
        var timeZoneOffset: kotlin.String? = null
        // Only bit 9, for supportsDaylightSavingTime, is tracked because it is the only parameter
        // with a default; the other bits keep their starting value.
        var mask0: Int = -1

        while (reader.w()) {
            when (reader.W(options)) {
                -1 -> {
                    // Keys not in options land here and are not stored.
                    reader.X()
                    reader.Z()
                }

                0 -> cultureDisplayName = nullableStringAdapter.a(reader)
                1 -> cultureName = nullableStringAdapter.a(reader)
                2 -> cultureNativeName = nullableStringAdapter.a(reader)
                3 -> currency = nullableStringAdapter.a(reader)
                4 -> currencyFormat = nullableStringAdapter.a(reader)
                5 -> currencyIsoCode = nullableStringAdapter.a(reader)
                6 -> currencySymbol = nullableStringAdapter.a(reader)
                7 -> dateFormat = nullableStringAdapter.a(reader)
                8 -> numberFormat = nullableStringAdapter.a(reader)

                // Clearing bit 9 records that the key was present, even when its value was JSON
                // null.
                9 -> {
                    supportsDaylightSavingTime = nullableBooleanAdapter.a(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> timeFormat = nullableStringAdapter.a(reader)
                11 -> timeZoneName = nullableStringAdapter.a(reader)
                12 -> timeZoneOffset = nullableStringAdapter.a(reader)
            }
        }
        reader.o()
        // -513 is -1 with bit 9 (0x200 = 512) cleared: the key was present, so the plain
        // constructor receives its value as is.
        return if (mask0 == -513) {
            Settings(
                cultureDisplayName,
                cultureName,
                cultureNativeName,
                currency,
                currencyFormat,
                currencyIsoCode,
                currencySymbol,
                dateFormat,
                numberFormat,
                supportsDaylightSavingTime,
                timeFormat,
                timeZoneName,
                timeZoneOffset
            )
        } else {
            // Key absent: the constructor taking the mask sees bit 9 still set, so
            // supportsDaylightSavingTime takes its default of false instead of null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Settings> = this.constructorRef
                ?: Settings::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    tu3.c
                ).also { this.constructorRef = it }
            // Argument order must match the parameter types listed above; the trailing null fills
            // the last parameter.
            localConstructor.newInstance(
                cultureDisplayName,
                cultureName,
                cultureNativeName,
                currency,
                currencyFormat,
                currencyIsoCode,
                currencySymbol,
                dateFormat,
                numberFormat,
                supportsDaylightSavingTime,
                timeFormat,
                timeZoneName,
                timeZoneOffset,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are rejected outright; every key is written in the same order and spelling as
     * options, so the output can be read back by a().
     */
    override fun e(writer: do1, value_: Settings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.h()
            writer.p("cultureDisplayName")
            this.nullableStringAdapter.e(writer, value_.cultureDisplayName)
            writer.p("cultureName")
            this.nullableStringAdapter.e(writer, value_.cultureName)
            writer.p("cultureNativeName")
            this.nullableStringAdapter.e(writer, value_.cultureNativeName)
            writer.p("currency")
            this.nullableStringAdapter.e(writer, value_.currency)
            writer.p("currencyFormat")
            this.nullableStringAdapter.e(writer, value_.currencyFormat)
            writer.p("currencyIsoCode")
            this.nullableStringAdapter.e(writer, value_.currencyIsoCode)
            writer.p("currencySymbol")
            this.nullableStringAdapter.e(writer, value_.currencySymbol)
            writer.p("dateFormat")
            this.nullableStringAdapter.e(writer, value_.dateFormat)
            writer.p("numberFormat")
            this.nullableStringAdapter.e(writer, value_.numberFormat)
            writer.p("supportsDaylightSavingTime")
            this.nullableBooleanAdapter.e(writer, value_.supportsDaylightSavingTime)
            writer.p("timeFormat")
            this.nullableStringAdapter.e(writer, value_.timeFormat)
            writer.p("timeZoneName")
            this.nullableStringAdapter.e(writer, value_.timeZoneName)
            writer.p("timeZoneOffset")
            this.nullableStringAdapter.e(writer, value_.timeZoneOffset)
            writer.m()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Settings)"
    }
}
