/*
 * Every result that Date.timeAgo can return. The data classes carry a counted amount or a
 * formatted date, and the objects stand for fixed phrases.
 */
package com.ellavio.admission.utils

sealed class TimeAgoType {
    data class MinutesAgo(val minutes: Int) : TimeAgoType()
    data class HoursAgo(val hours: Int) : TimeAgoType()
    data class DaysAgo(val days: Int) : TimeAgoType()
    data class SecondsAgo(val seconds: Int) : TimeAgoType()
    data class DateAgo(val date: String) : TimeAgoType()
    object Yesterday : TimeAgoType()
    object AnHourAgo : TimeAgoType()
    object AMinuteAgo : TimeAgoType()
    object JustNow : TimeAgoType()
    object LastWeek : TimeAgoType()
}
