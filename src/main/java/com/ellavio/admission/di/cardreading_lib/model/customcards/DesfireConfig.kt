/*
 * Describes one DESFire file read: the application id, the read key number and key, the cipher,
 * the file number, the communication mode, the file kind, and the byte range and return type to
 * extract. The three getters turn this model's own enums into the NFC library's KeyType,
 * CommunicationType and FileType values.
 */
package com.ellavio.admission.di.cardreading_lib.model.customcards

import com.ralvelor.nfclib.KeyType
import com.ralvelor.nfclib.desfire.DESFireFile
import com.ralvelor.nfclib.desfire.IDESFireEV1

data class DesfireConfig(
        var appid: String,
        var readKeyNumber: Int,
        var readKey: String,
        var encType: DesfireEncType,
        var fileNumber: Int,
        var communicationType: DesfireCommType,
        var fileType: DesfireFileType,
        var dataOffset: Int,
        var dataLength: Int,
        var returnType: String
){

        fun getKeyType(): KeyType {

                // This when has no else branch, so a new DesfireEncType constant will not compile
                // until it gets a mapping here. The same holds for the communication-mode and
                // file-type getters below.
                return when (encType){
                        DesfireEncType.AES128 -> KeyType.AES128
                        DesfireEncType.THREEDES -> KeyType.THREEDES
                        DesfireEncType.THREE_KEY_THREEDES -> KeyType.THREE_KEY_THREEDES
                        DesfireEncType.TWO_KEY_THREEDES -> KeyType.TWO_KEY_THREEDES
                }

        }

        fun getCommType(): IDESFireEV1.CommunicationType {
           return  when(communicationType) {
                DesfireCommType.ENCIPHERED -> IDESFireEV1.CommunicationType.Enciphered
                DesfireCommType.MACED -> IDESFireEV1.CommunicationType.MACed
                DesfireCommType.PLAIN -> IDESFireEV1.CommunicationType.Plain

           }
        }

        fun getDFileType(): DESFireFile.FileType {
                return when(fileType) {
                        DesfireFileType.BACKUP -> DESFireFile.FileType.DataBackup
                        DesfireFileType.STANDARD -> DESFireFile.FileType.DataStandard
                }
        }

}
