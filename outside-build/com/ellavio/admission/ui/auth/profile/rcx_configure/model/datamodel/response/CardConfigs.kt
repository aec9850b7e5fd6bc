/*
 * Holds the card-reading configuration that arrives as XML: parse converts the XML to JSON with
 * org.json, then Gson builds a CardConfigs through the registered ConfigDeserializer. Config
 * carries reader-wide settings plus lists of CustomCard and NfcCard entries. Private fields keep
 * values exactly as read. Their getters pass them through AES.decrypt on every call, so no
 * decrypted value is stored in the object. A failed parse gives null rather than an exception.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellavio.admission.di.cardreading_lib.manager.ConfigDeserializer
import com.ellavio.admission.di.cardreading_lib.model.customcards.CCCards
import com.ellavio.admission.utils.AES
import org.json.XML

class CardConfigs {
    @SerializedName("Config")
    @Expose
    var config: Config? = null
    var AESKey: String? = null

    /**
     * Gson sets these val properties by reflection, so their runtime values come from the parsed
     * document even though they are declared with null defaults.
     */
    inner class Config {
        var ccCards: CCCards? = null
        @SerializedName("ExclusiveAccessLength")
        @Expose
        val exclusiveAccessLength: String? = null

        @SerializedName("ExclusiveAccessPrefix")
        @Expose
        val exclusiveAccessPrefix: String? = null

        /**
         * Private so the only way to read it is getCardReadKey, which decrypts; the same pattern
         * holds for the other private fields with getters.
         */
        @SerializedName("CardReadKey")
        @Expose
        private val cardReadKey: String? = null

        fun getCardReadKey(): String? {
            // Nothing is cached, so each read runs a fresh decryption; keep the result locally if
            // it is needed repeatedly.
            return AES.decrypt(cardReadKey)
        }

        @SerializedName("AuthType")
        @Expose
        private val authType: String? = null

        fun getAuthType(): String? {
            return AES.decrypt(authType)
        }

        @SerializedName("NxpReleaseKey")
        @Expose
        private val nxpReleaseKey: String? = null

        fun getNxpReleaseKey(): String? {
            return AES.decrypt(nxpReleaseKey)
        }

        @SerializedName("AppIdValueType")
        @Expose
        val appIdValueType: String? = null

        @SerializedName("NxpDebugKey")
        @Expose
        private val nxpDebugKey: String? = null

        fun getNxpDebugKey(): String? {
            return AES.decrypt(nxpDebugKey)
        }

        /**
         * Custom_Card entries pair a type with a list of keys, and exclusiveAccessLength,
         * exclusiveAccessPrefix and appIdValueType are read without decryption.
         */
        @SerializedName("Custom_Card")
        @Expose
        val customCard: List<CustomCard>? = null

        /**
         * The property named customCards holds the NfcCard list, not the Custom_Card list above,
         * so check the serialized name before changing either.
         */
        @SerializedName("NfcCard")
        @Expose
        var customCards: ArrayList<NfcCard>? = null

        inner class CustomCard {
            @SerializedName("Type")
            @Expose
            var type: String? = null

            @SerializedName("Key")
            @Expose
            var key: List<String> = ArrayList()
        }

        inner class NfcCard {
            @SerializedName("DataLength")
            @Expose
            val dataLength = 0

            @SerializedName("Type")
            @Expose
            private val type: String? = null

            @SerializedName("Key")
            @Expose
            private val key: String? = null

            @SerializedName("FileNo")
            @Expose
            private val fileNo: String? = null

            @SerializedName("KeyNo")
            @Expose
            private val keyNo: String? = null

            @SerializedName("KeyA")
            @Expose
            private val keyA: String? = null

            @SerializedName("RetType")
            @Expose
            private val retType: String? = null

            @SerializedName("Aid")
            @Expose
            private val aId: String? = null

            @SerializedName("DFName")
            @Expose
            private val dfName: String? = null

            @SerializedName("Fid")
            @Expose
            private val fId: String? = null

            @SerializedName("CMode")
            @Expose
            private val cMode: String? = null

            @SerializedName("AuthType")
            @Expose
            private val authType: String? = null

            @SerializedName("HexKey")
            @Expose
            private val hexKey: String? = null

            @SerializedName("SecKey")
            @Expose
            private val secKey: String? = null

            /**
             * type, retType, cMode and authType are returned as stored; every other string getter
             * in NfcCard runs AES.decrypt, and dataLength is read directly.
             */
            fun getType(): String? {
                return type
            }

            fun getKey(): String? {
                return AES.decrypt(key)
            }

            fun getFileNo(): String? {
                return AES.decrypt(fileNo)
            }

            fun getKeyNo(): String? {
                return AES.decrypt(keyNo)
            }

            fun getKeyA(): String? {
                return AES.decrypt(keyA)
            }

            fun getRetType(): String? {
                return retType
            }

            fun getaId(): String? {
                return AES.decrypt(aId)
            }

            fun getDfName(): String? {
                return AES.decrypt(dfName)
            }

            fun getfId(): String? {
                return AES.decrypt(fId)
            }

            fun getcMode(): String? {
                return cMode
            }

            /**
             * Unlike Config.getAuthType, this card-level auth type is returned without decryption.
             */
            fun getAuthType(): String? {
                return authType
            }

            fun getHexKey(): String? {
                return AES.decrypt(hexKey)
            }

            fun getSecKey(): String? {
                return AES.decrypt(secKey)
            }
        }
    }

    companion object {
        /**
         * Returns null for any exception thrown during conversion or deserialization, so callers
         * must handle a null result instead of catching errors.
         */
        @JvmStatic
        fun parse(xmlConfiguration: String?): CardConfigs? {
            try {
                val builder = GsonBuilder()
                // Registering the adapter for CardConfigs makes the whole top-level object go
                // through ConfigDeserializer rather than Gson's default field mapping.
                builder.registerTypeAdapter(CardConfigs::class.java, ConfigDeserializer())
                // XML.toJSONObject turns elements into JSON keys, so the SerializedName values
                // must match the XML element names.
                return builder.create()
                    .fromJson(XML.toJSONObject(xmlConfiguration).toString(), CardConfigs::class.java)
            } catch (e: Exception) {
                // Malformed XML and deserializer failures both end here, and the cause is dropped.
                return null
            }
        }
    }
}
