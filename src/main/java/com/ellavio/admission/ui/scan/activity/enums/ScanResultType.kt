/*
 * Sealed set of outcomes a scan can produce, each a data class carrying the payload for its case,
 * so a when over ScanResultType can cover every case without an else branch.
 */
package com.ellavio.admission.ui.scan.activity.enums

import com.telvovex.cardreading.enums.ErrorCode
import com.ralvelor.nfclib.CardType
import com.ellavio.admission.ui.scan.activity.entities.ScanResultModel
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel

sealed class ScanResultType {
    /**
     * Unlike ErrorRes, this carries a message string, which may be null.
     */
    data class Error(val message: String?) : ScanResultType()
    data class ErrorRes(val title: Int, val description: Int) : ScanResultType()
    data class Result(val scanResultModel: ScanResultModel) : ScanResultType()
    data class MultipleMembership(val isOpenReasons: Boolean, val scanResultDataModel: ScanResultDataModel) : ScanResultType()
    data class TryCustomConfig(val cardType: CardType, val errorCode: ErrorCode) : ScanResultType()
    data class MuseumPass(val subscriptionId: String?) : ScanResultType()
}
