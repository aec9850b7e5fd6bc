package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import unnamed.en1
import unnamed.kn1

/**
 * An absent key yields UtcOffsetResult() with offset 0; an explicit null stays null.
 */
@kn1(generateAdapter = true)
data class GetUtcOffsetResponse(
    @en1(name = "utcOffsetResult") val utcOffsetResult: UtcOffsetResult? = UtcOffsetResult()
) {
    @kn1(generateAdapter = true)
    data class UtcOffsetResult(
        @en1(name = "offset") val offset: Int? = 0
    )
}
