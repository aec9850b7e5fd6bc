package com.ellavio.admission.ui.scan.activity.entities

import java.io.Serializable

/**
 * Serializable, so an instance can be passed whole through Java serialization.
 */
class InvalidSubscriptionReasonsData(val isExpired: Boolean, val reasonCode: Int, val statusCode: Int) : Serializable {

    /** Form of the result screens: reason id, its message id, then whether it passed. */
    constructor(reasonId: Int, reasonNameId: Int, status: Boolean) : this(status, reasonId, reasonNameId)

    /** True while the reason does not block the subscription (same flag as [isExpired]). */
    val status: Boolean get() = isExpired
    val reasonId: Int get() = reasonCode
    val reasonNameId: Int get() = statusCode
    /** The reason is ignored (same flag as [isExpired]). */
    val isIgnored: Boolean get() = isExpired
}
