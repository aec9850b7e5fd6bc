/*
 * Holds reader settings mapped by Gson SerializedName keys: one Config object with key strings and
 * an auth type, plus a list of custom NFC card entries. Each card entry carries its type and a set
 * of identifier and key strings.
 */
package unnamed

import com.ellavio.admission.di.cardreading_lib.enums.NfcCardType
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ConfigHolder2 {

    @SerializedName("Config")
    var config: ReaderConfig? = null

    inner class ReaderConfig() {

        @SerializedName("CardReadKey")
        var cardReadKey: String? = null

        @SerializedName("NxpDebugKey")
        var nxpDebugKey: String? = null

        @SerializedName("NxpReleaseKey")
        var nxpReleaseKey: String? = null

        /**
         * Reader-level auth type, separate from the authType on each custom card.
         */
        @SerializedName("AuthType")
        var authType: String? = null

        /**
         * Read from the NfcCard key, not CustomCard.
         */
        @SerializedName("NfcCard")
        var customCards: ArrayList<CustomCard>? = null

        inner class CustomCard() {
            @SerializedName("Type")
            var type: NfcCardType? = null

            @SerializedName("DFName")
            var dfName: String? = null

            @SerializedName("Fid")
            var fId: String? = null

            @SerializedName("KeyNo")
            var keyNo: String? = null

            @SerializedName("KeyA")
            var keyA: String? = null

            @SerializedName("Key")
            var key: String? = null

            @SerializedName("SecKey")
            var secKey: String? = null

            /**
             * The only non-nullable field in these classes; defaults to 0.
             */
            @SerializedName("DataLength")
            var dataLength: Int = 0

            @SerializedName("HexKey")
            var hexKey: String? = null

            @SerializedName("Aid")
            var aId: String? = null

            @SerializedName("FileNo")
            var fileNo: String? = null

            /**
             * Per-card auth type, separate from the reader-level authType in ReaderConfig.
             */
            @SerializedName("AuthType")
            var authType: String? = null

            @SerializedName("CMode")
            var cMode: String? = null

            @SerializedName("RetType")
            var retType: String? = null
        }
    }
}
