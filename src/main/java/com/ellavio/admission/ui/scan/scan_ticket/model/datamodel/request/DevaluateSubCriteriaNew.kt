/*
 * Mutable JSON model whose properties map to differently named keys, for example cardNumber to
 * "ScannedBarCode" and holiday to "IgnoreExclusionCalendar". Unset fields default to null, false
 * or 0.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.Json as en1
import com.squareup.moshi.JsonClass as kn1

@kn1(generateAdapter = true)
data class DevaluateSubCriteriaNew(

    @en1(name = "ScannedBarCode")
    var cardNumber: String? = null,

    @en1(name = "ReaderId")
    var readerId: String? = null,

    @en1(name = "subscriptionId")
    var subId: String? = null,

    @en1(name = "IncludeImage")
    var isImage: Boolean = false,

    @en1(name = "EmployeeId")
    var empId: String? = null,

    @en1(name = "Markdowns")
    var markdowns: Int = 0,

    @en1(name = "IgnoreExclusionCalendar")
    var holiday: Boolean = false,

    @en1(name = "Includes")
    var includeDetail: Includes? = null

)
{

    /**
     * Nested flags sent under "Includes"; CultureEventInfo defaults to true, unlike the other
     * Boolean defaults here.
     */
    @kn1(generateAdapter = true)
    data class Includes(
        @en1(name = "CultureEventInfo")
        var CultureEventInfo:Boolean = true,
        @en1(name = "AdmissionImage")
        var AdmissionImage:Boolean = false
    )

}
