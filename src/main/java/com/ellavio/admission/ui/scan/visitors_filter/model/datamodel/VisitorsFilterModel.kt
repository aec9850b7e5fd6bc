/*
 * Holds the visitor filter's data: a mode flag, an hour count, start and end times in epoch
 * milliseconds (-1 until set) and an access type. fromDate and toDate render those times as local
 * timestamps, and in date-range mode they widen to the start and end of their days.
 */
package com.ellavio.admission.ui.scan.visitors_filter.model.datamodel

import com.ellavio.admission.utils.getFormattedDate

import java.util.Calendar

data class VisitorsFilterModel(
    val isWithinLastHours: Boolean = true,
    val hours: Int = 24,
    var startDate: Long = -1,
    var endDate: Long = -1,
    val accessType: String = ""
) {

    val fromDate: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startDate
            // Milliseconds are not cleared here, but the format below drops them.
            if (!isWithinLastHours) {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
            }
            return calendar.timeInMillis.getFormattedDate("yyyy-MM-dd'T'HH:mm:ss")
        }

    val toDate: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = endDate
            if (!isWithinLastHours) {
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
            }
            return calendar.timeInMillis.getFormattedDate("yyyy-MM-dd'T'HH:mm:ss")
        }
}
