package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonClass

/**
 * A person's title; TitleJsonAdapter builds it with the no-argument constructor and sets the keys present.
 */
@JsonClass(generateAdapter = true)
class Title {
    var `$type`: String? = null
    var id: String? = null
    var shortName: String? = null
    var description: String? = null
}
