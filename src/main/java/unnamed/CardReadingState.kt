/*
 * Holds a card-reading configuration that Gson fills from JSON keys named by the SerializedName
 * annotations, imported here as o63. The JSON "Config" object maps to ScanConfig, and its
 * "NfcCard" array maps to a list of NfcCardConfig entries. Setters are private, so values only
 * arrive through deserialization. Many getters pass the stored raw string through
 * ConfigValueDecoder.decode on each read, so callers see decoded values while the fields keep the
 * raw form.
 */
package unnamed

import com.google.gson.annotations.SerializedName as o63

class CardReadingState {
    /**
     * Stays null when the JSON has no "Config" key.
     */
    @o63("Config")
    var config: ScanConfig? = null
        private set

    inner class ScanConfig {
        /**
         * Has no SerializedName, so Gson's default naming uses the field name readerSettings as
         * the key; JvmField exposes it as a plain field with no decoding.
         */
        @JvmField
        var readerSettings: CardConfig? = null

        @o63("AuthType")
        var authType: String? = null
            private set
            get() {
                // Decoding runs on every read, not once at load.
                return ConfigValueDecoder.decode(field)
            }

        /**
         * Returned as stored, unlike authType and cardReadKey.
         */
        @o63("ExclusiveAccessLength")
        var exclusiveAccessLength: String? = null
            private set

        @o63("ExclusiveAccessPrefix")
        var exclusiveAccessPrefix: String? = null
            private set

        @o63("AppIdValueType")
        var appIdValueType: String? = null
            private set

        @o63("CardReadKey")
        var cardReadKey: String? = null
            private set
            get() {
                return ConfigValueDecoder.decode(field)
            }

        @o63("NxpReleaseKey")
        private val nxpReleaseKey: String? = null

        @o63("NxpDebugKey")
        private val nxpDebugKey: String? = null

        @o63("NfcCard")
        var customCards: ArrayList<NfcCardConfig>? = null
            private set

        @o63("Custom_Card")
        private val customCard: List<Any>? = null

        /**
         * Only accessor for nxpReleaseKey, which has no getter of its own; it returns the decoded
         * value.
         */
        fun processNxpReleaseKey(): String? {
            return ConfigValueDecoder.decode(this.nxpReleaseKey)
        }

        fun processNxpDebugKey() {
            ConfigValueDecoder.decode(this.nxpDebugKey)
        }

        /**
         * One card entry: fileNo, keyNo, keyA, key, secKey, aid and dfName are decoded on read,
         * while type and retType are returned as stored.
         */
        inner class NfcCardConfig {
            @o63("Type")
            var type: String? = null
                private set

            @o63("CMode")
            private val cMode: String? = null

            @o63("FileNo")
            var fileNo: String? = null
                private set
                get() {
                    return ConfigValueDecoder.decode(field)
                }

            @o63("Fid")
            private val fid: String? = null

            @o63("KeyNo")
            var keyNo: String? = null
                private set
                get() {
                    return ConfigValueDecoder.decode(field)
                }

            @o63("HexKey")
            private val hexKey: String? = null

            @o63("KeyA")
            var keyA: String? = null
                private set
                get() {
                    return ConfigValueDecoder.decode(field)
                }

            @o63("Key")
            var key: String? = null
                private set
                get() {
                    return ConfigValueDecoder.decode(field)
                }

            @o63("SecKey")
            var secKey: String? = null
                private set
                get() {
                    return ConfigValueDecoder.decode(field)
                }

            @o63("Aid")
            var aid: String? = null
                private set
                get() {
                    return ConfigValueDecoder.decode(field)
                }

            @o63("DFName")
            var dfName: String? = null
                private set
                get() {
                    return ConfigValueDecoder.decode(field)
                }

            @o63("RetType")
            var retType: String? = null
                private set

            @o63("DataLength")
            private val dataLength: Int = 0

            @o63("AuthType")
            private val authType: String? = null

            fun processHexKey() {
                ConfigValueDecoder.decode(this.hexKey)
            }

            fun processFid() {
                ConfigValueDecoder.decode(this.fid)
            }
        }
    }
}
