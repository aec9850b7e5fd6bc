package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

public class TodaysVisitorsResponseNameJsonAdapter(
  moshi: k72,
) : hn1<TodaysVisitorsResponseName>() {
  /**
   * The order fixes the index 0 to 4 of each name and the mask bit it clears.
   */
  private val options: xn1 = xn1.a("\$type", "first", "last", "middle",
      "initials")

  private val stringAdapter: hn1<String?> = moshi.a(String::class.java, emptySet(),
      "\$type")

  @Volatile
  private var constructorRef: Constructor<TodaysVisitorsResponseName>? = null

  public override fun a(reader: co1): TodaysVisitorsResponseName {
    var _type: String? = null
    var first: String? = null
    var last: String? = null
    var middle: String? = null
    var initials: String? = null
    // If only "first" and "last" are present, bits 1 and 2 are cleared and mask0 ends as
    // 0xfffffff9. That value misses the all-present check, so the constructor path fills the other
    // three with defaults.
    var mask0 = -1
    reader.f()
    while (reader.w()) {
      when (reader.W(options)) {
        0 -> {
          _type = stringAdapter.a(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          first = stringAdapter.a(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          last = stringAdapter.a(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          middle = stringAdapter.a(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          initials = stringAdapter.a(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.X()
          reader.Z()
        }
      }
    }
    reader.o()
    // All properties present: no defaults needed.
    if (mask0 == 0xffffffe0.toInt()) {
      return TodaysVisitorsResponseName(
        `$type` = _type,
        first = first,
        last = last,
        middle = middle,
        initials = initials
      )
    } else {
      // The types must match the declared constructor exactly: five Strings, the Int mask, then
      // tu3.c. Otherwise getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TodaysVisitorsResponseName> =
          this.constructorRef ?: TodaysVisitorsResponseName::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, tu3.c).also {
            this.constructorRef = it
          }
      // The trailing null fills the tu3.c slot.
      return localConstructor.newInstance(
        _type,
        first,
        last,
        middle,
        initials,
        mask0,
        null
      )
    }
  }

  public override fun e(writer: do1, value_: TodaysVisitorsResponseName?) {
    if (value_ == null) {
      ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.h()
    writer.p("\$type")
    stringAdapter.e(writer, value_.`$type`)
    writer.p("first")
    stringAdapter.e(writer, value_.first)
    writer.p("last")
    stringAdapter.e(writer, value_.last)
    writer.p("middle")
    stringAdapter.e(writer, value_.middle)
    writer.p("initials")
    stringAdapter.e(writer, value_.initials)
    writer.m()
  }

  /**
   * 48 is the length of the literal, so the two must change together.
   */
  public override fun toString(): String = ByteConverter.toSizedString(48, "GeneratedJsonAdapter(TodaysVisitorsResponseName)")
}
