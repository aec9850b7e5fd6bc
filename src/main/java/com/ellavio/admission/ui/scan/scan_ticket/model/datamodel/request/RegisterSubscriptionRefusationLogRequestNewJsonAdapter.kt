/*
 * Converts RegisterSubscriptionRefusationLogRequestNew to and from JSON with Moshi. The Criteria
 * and Context objects are handled by adapters that are taken from the Moshi instance when this
 * adapter is built. Reading walks the object once and records in a bit mask which keys appeared.
 * It then calls either the primary constructor or the Kotlin default-argument constructor, which
 * is found by reflection and cached. Writing always emits both keys in a fixed order.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import unnamed.ToastLogger
import com.squareup.moshi.internal.Util

class RegisterSubscriptionRefusationLogRequestNewJsonAdapter(
   moshi: Moshi
   ): JsonAdapter<RegisterSubscriptionRefusationLogRequestNew>() {
   /**
    * The order of these keys fixes the indexes that selectName returns: 0 for Criteria and 1 for
    * Context. The when branches in fromJson rely on this order, so reordering the keys here
    * without updating those branches would assign values to the wrong property.
    */
   private val options: Options = Options.of("Criteria", "Context")

   private val nullableSubscriptionRefusationLogCriteriaNewAdapter: JsonAdapter<SubscriptionRefusationLogCriteriaNew?>
                                                             =
      moshi.adapter<SubscriptionRefusationLogCriteriaNew?>(SubscriptionRefusationLogCriteriaNew::class.java,
              emptySet(), "subscriptionRefusationLogCriteria")

   private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?>

   /**
    * Holds the reflected default-argument constructor. It is looked up on the first read that
    * lacks a key and reused after that. It is volatile so that a reference stored by one thread is
    * visible to other threads.
    */
   @Volatile
   private var constructorRef:
           Constructor<RegisterSubscriptionRefusationLogRequestNew>? = null

   init {
      val types: Set<Annotation> = emptySet()
      // Assigns the Context adapter, which is declared above without an initializer, and looks it
      // up with no qualifier annotations.
      nullableServiceContextRequestAdapter =
              moshi.adapter(ServiceContextRequest::class.java, types, "context")
   }

   override fun fromJson(reader: JsonReader): RegisterSubscriptionRefusationLogRequestNew
   {
      var subscriptionRefusationLogCriteria: SubscriptionRefusationLogCriteriaNew? = null
      var context: ServiceContextRequest? = null
      // Each set bit marks a property that has not been read yet: bit 0 for Criteria and bit 1 for
      // Context. Starting at -1 sets every bit.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // For a key that is not in options, selectName returns -1 without consuming the
               // name, so the name must be skipped before its value. Unknown keys are ignored.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               subscriptionRefusationLogCriteria =
                       nullableSubscriptionRefusationLogCriteriaNewAdapter.fromJson(reader)
               // A JSON null still counts as present, so it stores null and clears the bit. If a
               // key repeats, the later value overwrites the earlier one.
               mask0 = mask0 and 1.inv()
            }

            1 -> {
               context = nullableServiceContextRequestAdapter.fromJson(reader)
               mask0 = mask0 and 2.inv()
            }

         }
      }
      reader.endObject()
      // Every property was read, so no defaults have to be applied
      if (mask0 == -4) {
         @Suppress("UNCHECKED_CAST")
         return RegisterSubscriptionRefusationLogRequestNew(subscriptionRefusationLogCriteria,context)
      }
      // Reached when a key was absent. For example, if only Criteria was sent, mask0 is -1 and ~1
      // = -2, so bit 1 stays set and tells the synthetic constructor to use Context's default,
      // null.
      val localConstructor: Constructor<RegisterSubscriptionRefusationLogRequestNew> =
              this.constructorRef ?:
              RegisterSubscriptionRefusationLogRequestNew::class.java.getDeclaredConstructor(SubscriptionRefusationLogCriteriaNew::class.java, ServiceContextRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                  this@RegisterSubscriptionRefusationLogRequestNewJsonAdapter.constructorRef = this
              }
      // The mask goes into the Int parameter, and the trailing null fills the marker parameter of
      // the default-argument constructor.
      return localConstructor.newInstance(subscriptionRefusationLogCriteria,
         context,
         mask0,
         null)
   }

   override fun toJson(writer: JsonWriter, value: RegisterSubscriptionRefusationLogRequestNew?)
   {
      // For a null value, a message goes to ToastLogger and the method returns before anything is
      // written to the writer.
      if (value == null) {
         ToastLogger.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
         return
      }
      // Both keys are written even when their values are null; whether a null entry appears in the
      // output depends on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("Criteria")
      nullableSubscriptionRefusationLogCriteriaNewAdapter.toJson(writer,
              value.subscriptionRefusationLogCriteria)
      writer.name("Context")
      nullableServiceContextRequestAdapter.toJson(writer, value.context)
      writer.endObject()
   }

   override fun toString(): String {
      return ByteConverter.build(65, "GeneratedJsonAdapter(RegisterSubscriptionRefusationLogRequestNew)")
   }
}
