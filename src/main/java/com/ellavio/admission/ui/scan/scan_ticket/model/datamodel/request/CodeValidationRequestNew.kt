/*
 * Holds an optional service context and verification-code criteria, both null when absent;
 * codeValid is read and written under the key "isValidVerificationCodeCriteria".
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json as en1
import com.squareup.moshi.JsonClass as kn1

@kn1(generateAdapter = true)
data class CodeValidationRequestNew(

    @en1(name = "context")
    val context: ServiceContextRequest? = null,

    @en1(name = "isValidVerificationCodeCriteria")
    val codeValid: VerificationCodeCriteriaNew? = null
)
