/*
 * Reads and writes Division as a JSON object whose thirteen keys match the property names one to
 * one. fromJson dispatches each key by its index in options to one of four adapters: strings,
 * Address, Credentials, or a generic Any adapter for bankAccount, comments, iban and bic. Every
 * key present clears its own mask bit. A full set of thirteen goes to the primary constructor;
 * anything less goes to a cached reflective constructor that lets Division's defaults fill the
 * rest. Nested address and credential objects are handed to the adapters Moshi supplies for those
 * types.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DivisionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Division>() {
    /**
     * Position in this list is the when case and the mask bit, so $type is bit 0 and bic is bit
     * 12; keep the three in step when editing.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "\$type",
        "id",
        "name",
        "address",
        "phone",
        "fax",
        "email",
        "website",
        "bankAccount",
        "comments",
        "credential",
        "iban",
        "bic"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "\$type"
    )
    private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(
        Address::class.java,
        emptySet(), "address"
    )
    /**
     * Shared by four properties; it turns JSON objects, arrays, strings, numbers and booleans into
     * Moshi's generic maps, lists, strings, doubles and booleans, so later code must check the
     * runtime type.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(), "bankAccount"
    )
    /**
     * Moshi resolves this to the adapter it has for Credentials, so nested parsing follows that
     * adapter's own mask and default rules.
     */
    private val credentialsAdapter: JsonAdapter<Credentials?> = moshi.adapter(
        Credentials::class.java,
        emptySet(), "credential"
    )

    /**
     * The same single-lookup cache as in the other adapters; volatile so a constructor stored by
     * one thread is visible to the rest.
     */
    @Volatile
    private var cachedConstructor: Constructor<Division>? = null

    override fun fromJson(reader: JsonReader): Division? {
        reader.beginObject()
        var type: String? = null
        var id: String? = null
        var name: String? = null
        var address: Address? = null
        var phone: String? = null
        var fax: String? = null
        var email: String? = null
        var website: String? = null
        var bankAccount: Any? = null
        var comments: Any? = null
        var credential: Credentials? = null
        var iban: Any? = null
        var bic: Any? = null
        // Each cleared bit marks a property read from JSON; the others take their defaults.
        var mask0: Int = -1
        // No property here is non-null, so no null check runs and a JSON null simply stores null
        // while still clearing the bit.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    address = addressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    fax = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    website = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    bankAccount = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    comments = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    credential = credentialsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    iban = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    bic = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

            }
        }
        reader.endObject()
        // 0xffffe000 has the low thirteen bits cleared, one for each key. If only name and email
        // arrive, bits 2 and 6 are cleared, mask0 is 0xffffffbb, and the reflective path supplies
        // the other eleven defaults.
        if (mask0 == 0xffffe000.toInt()) {
            return Division(
                `$type` = type,
                id = id,
                name = name,
                address = address,
                phone = phone,
                fax = fax,
                email = email,
                website = website,
                bankAccount = bankAccount,
                comments = comments,
                credential = credential,
                iban = iban,
                bic = bic,
            )
        } else {
            var localConstructor: Constructor<Division>? = this.cachedConstructor
            if (localConstructor == null) {
                // Parameter types must mirror the constructor order exactly: eight types up to
                // website, then Any, Any, Credentials, Any, Any, then the Int mask and the marker.
                localConstructor = Division::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Address::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Any::class.java, Any::class.java, Credentials::class.java, Any::class.java, Any::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // The null argument fills the marker slot that follows the mask.
            return localConstructor.newInstance(type, id, name, address, phone, fax, email, website, bankAccount, comments, credential, iban, bic, mask0, null)
        }
    }

    /**
     * Writes all thirteen keys in declaration order; a null Division is rejected, so wrap the
     * adapter with nullSafe() for optional values.
     */
    override fun toJson(writer: JsonWriter, value_: Division?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("\$type")
            this.stringAdapter.toJson(writer, value_.`$type`)
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)
            writer.name("address")
            this.addressAdapter.toJson(writer, value_.address)
            writer.name("phone")
            this.stringAdapter.toJson(writer, value_.phone)
            writer.name("fax")
            this.stringAdapter.toJson(writer, value_.fax)
            writer.name("email")
            this.stringAdapter.toJson(writer, value_.email)
            writer.name("website")
            this.stringAdapter.toJson(writer, value_.website)
            writer.name("bankAccount")
            this.anyAdapter.toJson(writer, value_.bankAccount)
            writer.name("comments")
            this.anyAdapter.toJson(writer, value_.comments)
            writer.name("credential")
            this.credentialsAdapter.toJson(writer, value_.credential)
            writer.name("iban")
            this.anyAdapter.toJson(writer, value_.iban)
            writer.name("bic")
            this.anyAdapter.toJson(writer, value_.bic)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 30 is the length of GeneratedJsonAdapter(Division): 21 + 8 + 1.
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Division").append(')')
        return sb.toString()
    }
}
