package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import java.lang.reflect.Constructor

import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.kn4
import unnamed.tu3
import unnamed.xn1

class LicensesJsonAdapter(moshi: k72) : hn1<Licenses>() {

    /**
     * Position in this list is the index matched in the when below, so reordering names here means
     * reordering the branches too.
     */
    private val options: xn1 =
        xn1.a("Admin", "Booking", "Eloxx", "Sales", "Trade")

    /**
     * One adapter serves all five keys because every field has the same List<String?>? type.
     */
    private val nullableListOfStringAdapter: hn1<List<String?>?> = moshi.a(
        kn4.e(
            String::class.java
        ), emptySet(), "admin"
    )

    @Volatile
    private var constructorRef: Constructor<Licenses>? = null

    override fun a(reader: co1): Licenses {
        reader.f()
        var admin: List<String?>? = null
        var booking: List<String?>? = null
        var eloxx: List<String?>? = null
        var sales: List<String?>? = null
        var trade: List<String?>? = null
        // Starts with all bits set; each key read clears its own bit, bits 0 through 4 in options
        // order.
        var mask: Int = -1

        while (reader.w()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.X()
                    reader.Z()
                }
                0 -> { admin = nullableListOfStringAdapter.a(reader)
                    mask = mask and 0x00000001.inv() }

                1 -> { booking = nullableListOfStringAdapter.a(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> { eloxx = nullableListOfStringAdapter.a(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> { sales = nullableListOfStringAdapter.a(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> { trade = nullableListOfStringAdapter.a(reader )
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.o()

        // -32 is -1 with the low five bits cleared, meaning every key appeared, so the plain
        // constructor is used.
        if (mask == -32) {
            return Licenses(admin, booking, eloxx, sales, trade)
        } else {
            // Otherwise the constructor taking the mask is looked up once and kept; a set bit
            // marks a parameter whose key was missing.
            val localConstructor: Constructor<Licenses> = constructorRef
                ?: Licenses::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    tu3.c
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(admin, booking, eloxx, sales, trade, mask, null)
        }
    }

    override fun e(writer: do1, value_: Licenses?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.h()
            writer.p("Admin")
            this.nullableListOfStringAdapter.e(writer, value_.admin)
            writer.p("Booking")
            this.nullableListOfStringAdapter.e(writer, value_.booking)
            writer.p("Eloxx")
            this.nullableListOfStringAdapter.e(writer, value_.eloxx)
            writer.p("Sales")
            this.nullableListOfStringAdapter.e(writer, value_.sales)
            writer.p("Trade")
            this.nullableListOfStringAdapter.e(writer, value_.trade)
            writer.m()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Licenses)"
    }
}
