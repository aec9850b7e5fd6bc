package unnamed

import com.ellavio.admission.di.cardreading_lib.model.customcards.DesfireCommType
import com.ellavio.admission.di.cardreading_lib.model.customcards.DesfireEncType
import com.ellavio.admission.di.cardreading_lib.model.customcards.DesfireFileType

/** One DESFire file read of the card configuration, as ConfigDeserializer.parseDesfireFile fills it. */
class CardKeyConfig {
    var appId: String? = null
    var readKeyNumber: Int = 0
    var readKey: String? = null
    var encType: DesfireEncType = DesfireEncType.AES128
    var fileNumber: Int = 0
    var commType: DesfireCommType = DesfireCommType.ENCIPHERED
    var fileType: DesfireFileType = DesfireFileType.BACKUP
    var dataOffset: Int = 0
    var dataLength: Int = 0
    var retType: String? = null

    /** ScanActivity's names for the read. */
    val applicationId get() = appId
    val keyNumber get() = readKeyNumber
    val key get() = readKey
    val keyType get() = encType
    val communicationType get() = commType
    val fileId get() = fileNumber
    val offset get() = dataOffset
    val length get() = dataLength
    val format get() = retType
}
