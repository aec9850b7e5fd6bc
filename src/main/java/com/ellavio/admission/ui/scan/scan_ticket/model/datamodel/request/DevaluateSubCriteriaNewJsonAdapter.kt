/*
 * Converts DevaluateSubCriteriaNew objects to and from JSON with Moshi, mapping each constructor
 * property to a fixed key such as ScannedBarCode or IgnoreExclusionCalendar. fromJson reads keys
 * in any order into locals and records in a bitmask which ones it saw. When all eight were seen it
 * calls the primary constructor; otherwise it calls Kotlin's default-argument constructor, found
 * by reflection and cached. toJson writes the eight keys in the options order, and the nested
 * Includes value goes to whatever adapter Moshi supplies for that type.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import com.squareup.moshi.internal.Util as tu3
import com.squareup.moshi.JsonReader.Options as xn1
import java.lang.reflect.Constructor

class DevaluateSubCriteriaNewJsonAdapter(moshi: k72) : hn1<DevaluateSubCriteriaNew>() {

   //alias names in the JSON
    private val options: xn1 = xn1.of(
        "ScannedBarCode", "ReaderId", "subscriptionId", "IncludeImage", "EmployeeId",
        "Markdowns", "IgnoreExclusionCalendar", "Includes"
    )
    //cardNumber var name in class
    private val stringAdapter: hn1<String?> = moshi.adapter(String::class.java, emptySet(), "cardNumber")
    private val booleanAdapter: hn1<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isImage")
    private val intAdapter: hn1<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "markdowns")
    private val nullableIncludesAdapter: hn1<DevaluateSubCriteriaNew.Includes?> = moshi.adapter(DevaluateSubCriteriaNew.Includes::class.java, emptySet<Annotation>(), "includeDetail")
    @Volatile
    private var constructorCache: Constructor<DevaluateSubCriteriaNew>? = null

    override fun fromJson(reader: co1): DevaluateSubCriteriaNew? {
        var cardNumber: String? = null
        // The non-null starting values matter even for absent keys, because newInstance unboxes
        // them into primitive boolean and int parameters and would fail on null. For those keys
        // the set mask bit makes the constructor use its own default, so the value passed here is
        // ignored.
        var isImage: Boolean? = false // Default for isImage
        var markdowns: Int? = 0 // Default for Markdowns
        var holiday: Boolean? = false // Default for holiday
        var readerId: String? = null
        var subscriptionId: String? = null
        var employeeId: String? = null
        var includes: DevaluateSubCriteriaNew.Includes? = null

        // One bit per property, cleared when the property is read
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, so the branch numbers must follow
            // that list's order. An unknown key gives -1 and is skipped with its value, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null
                    // replaces the constructor default instead of falling back to it.
                    cardNumber = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    readerId = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isImage = booleanAdapter.fromJson(reader)
                    // Primitive properties reject an explicit JSON null with an unexpected-null
                    // exception that names both the property and the JSON key.
                    if (isImage == null) {
                        throw tu3.unexpectedNull("isImage", "IncludeImage", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    employeeId = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    markdowns = intAdapter.fromJson(reader)
                    if (markdowns == null) {
                        throw tu3.unexpectedNull("markdowns", "Markdowns", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    holiday = booleanAdapter.fromJson(reader)
                    if (holiday == null) {
                        throw tu3.unexpectedNull("holiday", "IgnoreExclusionCalendar", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    includes = nullableIncludesAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }

        reader.endObject()

        // -256 is -1 with the low eight bits cleared, meaning every key from ScannedBarCode to
        // Includes was read, so no default is needed.
        return if (mask == -256) {
            // All parameters present
            DevaluateSubCriteriaNew(cardNumber, readerId, subscriptionId, isImage as Boolean, employeeId, markdowns as Int, holiday as Boolean, includes)
        } else {
            // Handle cases where certain parameters are missing
            val constructor = constructorCache ?: DevaluateSubCriteriaNew::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                DevaluateSubCriteriaNew.Includes::class.java, Int::class.javaPrimitiveType, tu3.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

            // The lookup above matches the eight properties, then an int mask and a
            // DefaultConstructorMarker, with null passed for the marker. Bit i still set means
            // parameter i was absent and takes its default. For example, JSON with only
            // ScannedBarCode and Markdowns leaves mask = -1 and not 1 and not 32 = -34.
            constructor.newInstance(
                cardNumber, readerId, subscriptionId, isImage, employeeId, markdowns, holiday, includes, mask, null
            )
        }
    }

    override fun toJson(writer: do1, value: DevaluateSubCriteriaNew?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ScannedBarCode"); stringAdapter.toJson(writer, value.cardNumber)
        writer.name("ReaderId"); stringAdapter.toJson(writer, value.readerId)
        writer.name("subscriptionId"); stringAdapter.toJson(writer, value.subId)
        writer.name("IncludeImage"); booleanAdapter.toJson(writer, value.isImage)
        writer.name("EmployeeId"); stringAdapter.toJson(writer, value.empId)
        writer.name("Markdowns"); intAdapter.toJson(writer, value.markdowns)
        writer.name("IgnoreExclusionCalendar"); booleanAdapter.toJson(writer, value.holiday)
        writer.name("Includes"); nullableIncludesAdapter.toJson(writer, value.includeDetail)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 23 of the
     * class name and one closing parenthesis.
     */
    override fun toString(): String = StringBuilder(45)
        .append("GeneratedJsonAdapter(").append("DevaluateSubCriteriaNew").append(')')
        .toString()
}
