package unnamed

import com.ellavio.admission.di.cardreading_lib.model.customcards.MFKeyType

/** One MIFARE Classic block read of the card configuration, as ConfigDeserializer.parseMfKey fills it. */
class SectorKeyConfig {
    var sector: Int = 0
    var block: Int = 0
    var keyType: MFKeyType = MFKeyType.KeyA
    var keyA: String? = null
    var keyB: String? = null
    var dataOffset: Int = 0
    var dataLength: Int = 0
    var retType: String? = null
}
