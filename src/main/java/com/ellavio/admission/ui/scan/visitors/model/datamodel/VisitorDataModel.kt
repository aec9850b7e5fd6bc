/*
 * Sealed row type for a visitors list: either a date header string or one subscription log entry.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel

import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.SubscriptionLog

sealed class VisitorDataModel
{
    data class Date
    (
        val date: String
    ) : VisitorDataModel()

    data class Visitor
    (
        val log: SubscriptionLog
    ) : VisitorDataModel()
}
