/*
 * Converts VerificationCodeCriteriaNew to and from JSON with Moshi through one shared nullable
 * String adapter. fromJson tracks which of cardNumber and code were present in a mask. It returns
 * the primary-constructor result when both were present, and otherwise uses the reflected
 * default-argument constructor.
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

class VerificationCodeCriteriaNewJsonAdapter(
   moshi: Moshi
   ): JsonAdapter<VerificationCodeCriteriaNew>() {
   /**
    * Index 0 is cardNumber and index 1 is code; the keys are lowercase and matched exactly.
    */
   private val options: Options = Options.of("cardNumber", "code")

   private val nullableStringAdapter: JsonAdapter<String?>

   @Volatile
   private var constructorRef:
           Constructor<VerificationCodeCriteriaNew>? = null

   init {
      val types: Set<Annotation> = emptySet()
      nullableStringAdapter = moshi.adapter(String::class.java, types, "cardNumber")
   }

   override fun fromJson(reader: JsonReader): VerificationCodeCriteriaNew
   {
      var cardNumber: String? = null
      var code: String? = null
      // Bit 0 is cardNumber and bit 1 is code; both start set.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown names are skipped together with their values.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               cardNumber = nullableStringAdapter.fromJson(reader)
               // A JSON null is stored as null and still clears the bit.
               mask0 = mask0 and 1.inv()
            }
            1 -> {
               code = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 2.inv()
            }
         }
      }
      reader.endObject()
      // Every property was read, so no defaults have to be applied
      return if (mask0 == -4) {
          VerificationCodeCriteriaNew(cardNumber, code)
      } else {
         // Example: input containing only code leaves mask0 at -2, so bit 0 makes the constructor
         // default cardNumber to null.
         val localConstructor: Constructor<VerificationCodeCriteriaNew> =
                 this.constructorRef ?:
                 VerificationCodeCriteriaNew::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                     this@VerificationCodeCriteriaNewJsonAdapter.constructorRef = this
                 }
          // The trailing null is the marker argument required by the default-argument constructor.
          localConstructor.newInstance(cardNumber, code, mask0, null)

      }
   }

   override fun toJson(writer: JsonWriter, value: VerificationCodeCriteriaNew?) {
      // A null value triggers a report and an early return without any output.
      if (value == null) {
         ToastLogger.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
         return
      }
      // cardNumber is always written before code.
      writer.beginObject()
      writer.name("cardNumber")
      nullableStringAdapter.toJson(writer, value.cardNumber)
      writer.name("code")
      nullableStringAdapter.toJson(writer, value.code)
      writer.endObject()
   }

   override fun toString(): String {
      return ByteConverter.build(49, "GeneratedJsonAdapter(VerificationCodeCriteriaNew)")
   }
}
