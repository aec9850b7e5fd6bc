/*
 * Converts SubscriptionRefusationLogCriteriaNew to and from JSON with Moshi, using one shared
 * nullable String adapter for all four fields. Reading clears one mask bit per key found. If all
 * four keys were read, it calls the primary constructor; otherwise it calls the cached
 * default-argument constructor with the mask. Writing emits all four keys in declaration order.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import unnamed.ToastLogger
import com.squareup.moshi.internal.Util

class SubscriptionRefusationLogCriteriaNewJsonAdapter(
   moshi: Moshi
   ): JsonAdapter<SubscriptionRefusationLogCriteriaNew>() {
   /**
    * selectName returns indexes 0 to 3 in this order (PersonCardId, ReaderId, SubscriptionId,
    * EmployeeId), which matches the when branches in fromJson.
    */
   private val options: Options = Options.of("PersonCardId", "ReaderId", "SubscriptionId",
           "EmployeeId")

   private val nullableStringAdapter: JsonAdapter<String?>

   @Volatile
   private var constructorRef:
           Constructor<SubscriptionRefusationLogCriteriaNew>? = null

   init {
      val types: Set<Annotation> = emptySet()
      // This single String adapter is requested under the name personCardId but is used for every
      // field.
      nullableStringAdapter = moshi.adapter(String::class.java, types, "personCardId")
   }

   override fun fromJson(reader: JsonReader): SubscriptionRefusationLogCriteriaNew
   {
      var personCardId: String? = null
      var readerId: String? = null
      var subscriptionId: String? = null
      var employeeId: String? = null
      // Bits 0 to 3 track the four keys in options order; a bit that is still set means that key
      // was not seen.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // The unmatched name is not consumed by selectName, so it is skipped before its
               // value is.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               personCardId = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 1.inv()
            }

            1 -> {
               readerId = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 2.inv()
            }

            2 -> {
               subscriptionId = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 4.inv()
            }

            3 -> {
               employeeId = nullableStringAdapter.fromJson(reader)
               // Clearing the last bit completes the all-read value: -1 with bits 0 to 3 cleared
               // is -16.
               mask0 = mask0 and 8.inv()
            }

         }
      }
      reader.endObject()
      // Every property was read, so no defaults have to be applied
      if (mask0 == -16) {
         return SubscriptionRefusationLogCriteriaNew(personCardId, readerId, subscriptionId,
            employeeId
            )
      }
      // Example: if only PersonCardId and ReaderId arrive, mask0 is -13, and bits 2 and 3 make the
      // constructor apply null defaults for SubscriptionId and EmployeeId.
      val localConstructor: Constructor<SubscriptionRefusationLogCriteriaNew> =
              this.constructorRef ?:
              SubscriptionRefusationLogCriteriaNew::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                  this@SubscriptionRefusationLogCriteriaNewJsonAdapter.constructorRef = this
              }
      // Argument order must match the reflected signature: four Strings, the Int mask, then the
      // marker.
      return localConstructor.newInstance(personCardId, readerId, subscriptionId, employeeId,
         mask0,
         null)
   }

   override fun toJson(writer: JsonWriter, value: SubscriptionRefusationLogCriteriaNew?) {
      if (value == null) {
         // With no value, only the report is made; the writer receives nothing.
         ToastLogger.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
         return
      }
      writer.beginObject()
      writer.name("PersonCardId")
      nullableStringAdapter.toJson(writer, value.personCardId)
      writer.name("ReaderId")
      nullableStringAdapter.toJson(writer, value.readerId)
      writer.name("SubscriptionId")
      // The capitalised properties are read as they are declared and written under keys with the
      // same spelling.
      nullableStringAdapter.toJson(writer, value.SubscriptionId)
      writer.name("EmployeeId")
      nullableStringAdapter.toJson(writer, value.EmployeeId)
      writer.endObject()
   }

   override fun toString(): String {
      return ByteConverter.build(58, "GeneratedJsonAdapter(SubscriptionRefusationLogCriteriaNew)")
   }
}
