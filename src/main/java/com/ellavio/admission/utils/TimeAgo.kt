/*
 * Sorts the time elapsed since a past date into a TimeAgoType case. Elapsed time is counted in
 * whole seconds, minutes, hours and days, and only dates more than seven days old are turned into
 * text with the caller's pattern.
 */
package com.ellavio.admission.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeAgo {
    fun Date.timeAgo(format: String): TimeAgoType {
        val defDatePast = this.time
        val defDateNow = Calendar.getInstance().time.time
        val seconds = (defDateNow - defDatePast) / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24

        return when {
            // Every unit is rounded down, so 90 minutes gives hours = 1 and AnHourAgo. A future
            // date gives negative seconds and falls through to JustNow.
            days < 7L -> when  {
                days >= 2L -> TimeAgoType.DaysAgo(days.toInt())
                days >= 1L -> TimeAgoType.Yesterday
                hours >= 2L -> TimeAgoType.HoursAgo(hours.toInt())
                hours >= 1L -> TimeAgoType.AnHourAgo
                minutes >= 2L -> TimeAgoType.MinutesAgo(minutes.toInt())
                minutes >= 1L -> TimeAgoType.AMinuteAgo
                seconds >= 3L -> TimeAgoType.SecondsAgo(seconds.toInt())
                else -> TimeAgoType.JustNow
            }
            // A gap of exactly seven days matches neither branch and becomes LastWeek.
            days > 7L  -> TimeAgoType.DateAgo(SimpleDateFormat(format, Locale.ENGLISH).format(this))
            else  -> TimeAgoType.LastWeek
        }
    }
}
