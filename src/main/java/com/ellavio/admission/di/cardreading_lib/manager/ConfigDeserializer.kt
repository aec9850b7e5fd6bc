/*
 * Turns a Gson JsonObject, aliased ConfigSection, into card key settings: parseMfKey builds a
 * SectorKeyConfig and parseDesfireFile builds a CardKeyConfig. Each field is read by its exact
 * key, so a missing key makes get return null and the following asInt or asString throws. Enum
 * labels that match no constant fall back to a fixed default instead of failing.
 */
package com.ellavio.admission.di.cardreading_lib.manager

import com.ellavio.admission.di.cardreading_lib.model.customcards.DesfireCommType
import com.ellavio.admission.di.cardreading_lib.model.customcards.DesfireEncType
import com.ellavio.admission.di.cardreading_lib.model.customcards.DesfireFileType
import com.ellavio.admission.di.cardreading_lib.model.customcards.MFKeyType
import unnamed.CardKeyConfig
import unnamed.ConfigReader
import com.google.gson.JsonObject as ConfigSection
import unnamed.SectorKeyConfig

object ConfigDeserializer : ConfigReader {

    /**
     * Requires SectorNo, BlockNo, MFKeyType, KeyA, KeyB, DataOffset, DataLength and RetType; KeyA
     * and KeyB are both read whichever key type is chosen.
     */
    @JvmStatic fun parseMfKey(un:ConfigSection): SectorKeyConfig {
        val sector: Int      = un["SectorNo"].asInt


        val block: Int       = un["BlockNo"].asInt
        val mfKeyTypStr:String = un["MFKeyType"].asString

        // Matched ignoring case, so "keyb" gives KeyB, and any unknown text gives KeyA.
        val keyType: MFKeyType = MFKeyType.values().firstOrNull {
            (mfKeyTypStr.equals(it.label, ignoreCase = true))
        } ?: MFKeyType.KeyA

        val keyA: String     = un["KeyA"].asString
        val keyB: String     = un["KeyB"].asString
        val dataOffset: Int  = un["DataOffset"].asInt
        val dataLength: Int  = un["DataLength"].asInt
        val retType: String  = un["RetType"].asString

        return SectorKeyConfig().apply {
            this.sector     = sector
            this.block      = block
            this.keyType    = keyType
            this.keyA       = keyA
            this.keyB       = keyB
            this.dataOffset = dataOffset
            this.dataLength = dataLength
            this.retType    = retType
        }
    }

    /**
     * Requires AppId, ReadKeyNumber, ReadKey, EncType, FileNumber, CommType, FileType, DataOffset,
     * DataLength and RetType.
     */
    @JvmStatic fun parseDesfireFile(un:ConfigSection): CardKeyConfig {
        // Removes every double-quote character, so a value stored as "\"ABC\"" becomes ABC.
        val appId        = un["AppId"].asString.replace("\"", "")
        val readKeyNo    = un["ReadKeyNumber"].asInt
        val readKey      = un["ReadKey"].asString
        val encTypeStr   = un["EncType"].asString
        // Unlike the other lookups this one is case-sensitive, so "3des" does not match "3Des" and
        // falls back to AES128.
        val encType:DesfireEncType    = DesfireEncType.values().firstOrNull { encTypeStr == (it.label) } ?: DesfireEncType.AES128
        val fileNo       = un["FileNumber"].asInt


        val commTypeStr  = un["CommType"].asString
        // Unknown text falls back to ENCIPHERED, and unknown file types fall back to BACKUP.
        val commType:DesfireCommType = DesfireCommType.values().firstOrNull { commTypeStr.equals(it.label, ignoreCase = true) } ?: DesfireCommType.ENCIPHERED
        val fileTypeStr  = un["FileType"].asString
        val fileType:DesfireFileType = DesfireFileType.values().firstOrNull { fileTypeStr.equals(it.label, ignoreCase = true) } ?: DesfireFileType.BACKUP
        val dataOffset   = un["DataOffset"].asInt
        val dataLength   = un["DataLength"].asInt
        val retType      = un["RetType"].asString

        return CardKeyConfig().apply {
            this.appId = appId
            this.readKeyNumber = readKeyNo
            this.readKey = readKey
            this.encType = encType
            this.fileNumber = fileNo
            this.commType = commType
            this.fileType = fileType
            this.dataOffset = dataOffset
            this.dataLength = dataLength
            this.retType = retType
        }
    }
}
