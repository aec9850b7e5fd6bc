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
}
