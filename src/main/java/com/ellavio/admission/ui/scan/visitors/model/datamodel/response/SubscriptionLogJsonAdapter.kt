/*
 * Converts SubscriptionLog to and from a JSON object with Moshi, using one delegate adapter per
 * property type, each obtained from the Moshi instance at construction. fromJson reads keys by
 * their position in options and stores each value in a local. It also clears that key's bit in
 * mask0. After the object ends, the mask decides between a direct constructor call and a cached
 * reflective call to the defaults-aware constructor. toJson writes the fifteen properties back in
 * the same key order. constructorRef is the only mutable state and is shared across calls.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3
import com.ellavio.admission.utils.TimeAgoType as ShowTime
import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import com.squareup.moshi.internal.Util as tu3
import com.squareup.moshi.JsonReader.Options as xn1

public class SubscriptionLogJsonAdapter(
  moshi: k72,
) : hn1<SubscriptionLog>() {
  /**
   * Key order matters: selectName returns the index into this list, and fromJson ties each index
   * to one property and to one mask bit (index n clears bit n).
   */
  private val options: xn1 = xn1.of("\$type", "id", "subscriptionId",
      "creationDate", "logType", "subType", "numberOfTurns", "remainingTurns", "remainingDays",
      "card", "personId", "person", "division", "personBase", "subscriptionName")

  /**
   * Obtained once under the name $type but reused for every String property: $type, id,
   * subscriptionId, creationDate, personId and subscriptionName.
   */
  private val stringAdapter: hn1<String?> = moshi.adapter(String::class.java, emptySet(),
      "\$type")

  /**
   * The boxed Int type matches the nullable Int? properties; this one adapter serves all five of
   * them.
   */
  private val integerAdapter: hn1<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "logType")

  private val cardAdapter: hn1<Card?> = moshi.adapter(Card::class.java, emptySet(), "card")

  private val personAdapter: hn1<TodaysVisitorsResponsePerson?> =
      moshi.adapter(TodaysVisitorsResponsePerson::class.java, emptySet(), "person")

  private val divisionAdapter: hn1<Division?> = moshi.adapter(Division::class.java,
      emptySet(), "division")

  private val personBaseAdapter: hn1<PersonBase?> =
      moshi.adapter(PersonBase::class.java, emptySet(), "personBase")

  @Volatile
  private var constructorRef: Constructor<SubscriptionLog>? = null

  override fun fromJson(reader: co1): SubscriptionLog {
    var _type: String? = null
    var id: String? = null
    var subscriptionId: String? = null
    var creationDate: String? = null
    var logType: Int? = null
    var subType: Int? = null
    var numberOfTurns: Int? = null
    var remainingTurns: Int? = null
    var remainingDays: Int? = null
    var card: Card? = null
    var personId: String? = null
    var person: TodaysVisitorsResponsePerson? = null
    var division: Division? = null
    var personBase: PersonBase? = null
    var subscriptionName: String? = null
    // mask0 starts with all 32 bits set, and each property read clears its own bit. A bit still
    // set at the end marks a parameter that must take its constructor default; bits 15 and up are
    // never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _type = stringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null overrides the
          // default while a missing key keeps it; a repeated key overwrites the local and clears
          // the same bit again.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subscriptionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          creationDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          logType = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          subType = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          numberOfTurns = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          remainingTurns = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          remainingDays = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          card = cardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          personId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          person = personAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          division = divisionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          personBase = personBaseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          subscriptionName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // selectName gives -1 for keys not in options; both the name and its whole value are
          // skipped, so unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Example: JSON holding only id and card clears bits 1 and 9, giving mask0 = 0xfffffdfd. That
    // differs from 0xffff8000, so the reflective branch runs, and the other thirteen properties
    // plus the ShowTime parameter take their defaults.
    reader.endObject()
    // All JSON properties present: only the non-JSON trailing parameter keeps its default.
    if (mask0 == 0xffff8000.toInt()) {
      return SubscriptionLog(
        `$type` = _type,
        id = id,
        subscriptionId = subscriptionId,
        creationDate = creationDate,
        logType = logType,
        subType = subType,
        numberOfTurns = numberOfTurns,
        remainingTurns = remainingTurns,
        remainingDays = remainingDays,
        card = card,
        personId = personId,
        person = person,
        division = division,
        personBase = personBase,
        subscriptionName = subscriptionName
      )
    } else {
      // The parameter types must match the declared constructor exactly: the 15 JSON properties,
      // ShowTime, the Int mask, then tu3.DEFAULT_CONSTRUCTOR_MARKER. Otherwise getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SubscriptionLog> = this.constructorRef ?:
          SubscriptionLog::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Card::class.java, String::class.java, TodaysVisitorsResponsePerson::class.java,
          Division::class.java, PersonBase::class.java, String::class.java, ShowTime::class.java, Int::class.javaPrimitiveType,
          tu3.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Cached so later calls skip the reflective lookup.
            this.constructorRef = it
          }
      // Arguments are positional. The null after subscriptionName fills the ShowTime slot, whose
      // mask bit 15 is never cleared, so it takes its default. The last null fills the tu3.DEFAULT_CONSTRUCTOR_MARKER slot.
      return localConstructor.newInstance(
        _type,
        id,
        subscriptionId,
        creationDate,
        logType,
        subType,
        numberOfTurns,
        remainingTurns,
        remainingDays,
        card,
        personId,
        person,
        division,
        personBase,
        subscriptionName,
        null,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all fifteen properties in options order, nulls included, leaving the writer to decide
   * how nulls appear. ShowTime has no JSON key and is never written, so a round trip through JSON
   * resets it to its default.
   */
  override fun toJson(writer: do1, value_: SubscriptionLog?) {
    // A null value calls ErrorReporter3.fail and returns without writing anything; nullable values
    // need the nullSafe wrapper named in the message.
    if (value_ == null) {
      ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("\$type")
    stringAdapter.toJson(writer, value_.`$type`)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("creationDate")
    stringAdapter.toJson(writer, value_.creationDate)
    writer.name("logType")
    integerAdapter.toJson(writer, value_.logType)
    writer.name("subType")
    integerAdapter.toJson(writer, value_.subType)
    writer.name("numberOfTurns")
    integerAdapter.toJson(writer, value_.numberOfTurns)
    writer.name("remainingTurns")
    integerAdapter.toJson(writer, value_.remainingTurns)
    writer.name("remainingDays")
    integerAdapter.toJson(writer, value_.remainingDays)
    writer.name("card")
    cardAdapter.toJson(writer, value_.card)
    writer.name("personId")
    stringAdapter.toJson(writer, value_.personId)
    writer.name("person")
    personAdapter.toJson(writer, value_.person)
    writer.name("division")
    divisionAdapter.toJson(writer, value_.division)
    writer.name("personBase")
    personBaseAdapter.toJson(writer, value_.personBase)
    writer.name("subscriptionName")
    stringAdapter.toJson(writer, value_.subscriptionName)
    writer.endObject()
  }

  public override fun toString(): String = ByteConverter.toSizedString(37, "GeneratedJsonAdapter(SubscriptionLog)")
}
