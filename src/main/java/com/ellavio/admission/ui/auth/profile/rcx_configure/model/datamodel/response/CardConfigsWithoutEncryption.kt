/*
 * Models the same card configuration shape as CardConfigs, but every field is read as plain text
 * with no decryption step. parse feeds the input straight to a default Gson instance, with no XML
 * conversion and no custom deserializer, so the input must already be JSON whose keys match the
 * SerializedName values. The result is typed Any? and must be cast by the caller.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardConfigsWithoutEncryption {
    @SerializedName("Config")
    @Expose
    var config: ConfigWithoutEncryption? = null
    var AESKey: String? = null

    /**
     * Covers only the key, auth type and NfcCard fields; the exclusive access, app id and
     * Custom_Card fields of CardConfigs.Config are not mapped here.
     */
    inner class ConfigWithoutEncryption {
        @SerializedName("CardReadKey")
        @Expose
        val cardReadKey: String? = null

        @SerializedName("AuthType")
        @Expose
        val authType: String? = null

        @SerializedName("NxpReleaseKey")
        @Expose
        val nxpReleaseKey: String? = null

        @SerializedName("NxpDebugKey")
        @Expose
        val nxpDebugKey: String? = null

        @SerializedName("NfcCard")
        @Expose
        var customCards: ArrayList<NfcCard>? = null

        inner class NfcCard {
            @SerializedName("DataLength")
            @Expose
            val dataLength = 0

            @SerializedName("Type")
            @Expose
            val type: String? = null

            @SerializedName("Key")
            @Expose
            val key: String? = null

            @SerializedName("FileNo")
            @Expose
            val fileNo: String? = null

            @SerializedName("KeyNo")
            @Expose
            val keyNo: String? = null

            @SerializedName("KeyA")
            @Expose
            val keyA: String? = null

            @SerializedName("RetType")
            @Expose
            val retType: String? = null

            @SerializedName("Aid")
            @Expose
            private val aId: String? = null

            @SerializedName("DFName")
            @Expose
            val dfName: String? = null

            @SerializedName("Fid")
            @Expose
            private val fId: String? = null

            @SerializedName("CMode")
            @Expose
            private val cMode: String? = null

            @SerializedName("AuthType")
            @Expose
            val authType: String? = null

            @SerializedName("HexKey")
            @Expose
            val hexKey: String? = null

            @SerializedName("SecKey")
            @Expose
            val secKey: String? = null

            /**
             * These getters return the private fields unchanged, matching the direct reads of the
             * public properties.
             */
            fun getaId(): String? {
                return aId
            }

            fun getfId(): String? {
                return fId
            }

            fun getcMode(): String? {
                return cMode
            }
        }
    }

    companion object {
        /**
         * Gson returns null for null or empty input, and any parse exception also leads to null,
         * so a null result does not say which case occurred.
         */
        @JvmStatic
        fun parse(json: String?): Any? {
            try {
                return Gson().fromJson(
                    json,
                    CardConfigsWithoutEncryption::class.java
                )
            } catch (ignored: Exception) {
            }
            // Reached only after an exception was swallowed above.
            return null
        }
    }
}
