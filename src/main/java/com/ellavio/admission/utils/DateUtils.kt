/*
 * DateUtils turns server timestamp strings, mostly in the "yyyy-MM-dd'T'HH:mm:ss" pattern, into
 * display strings or Date objects, and formats Date values back into strings. Each function builds
 * its own SimpleDateFormat on every call, so there is no shared state and no required call order.
 * The typical path is to parse the input with the source pattern, then format the parsed Date with
 * a display pattern. A parse failure usually yields an empty string, though some functions return
 * null or the input unchanged. Patterns without an explicit Locale use the device's default locale
 * and time zone.
 */
package com.ellavio.admission.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Returns day/month/year with slashes, or "" when the input does not match the source pattern.
     */
    fun formatDate(timeStamp: String?): String {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String
        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = SimpleDateFormat("dd/MM/yyyy").format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }
        return dateString
    }

    /**
     * Same parsing as formatDate but joins day, month and year with dashes.
     */
    fun formatDateEmployeeOrder(timeStamp: String?): String {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String
        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = SimpleDateFormat("dd-MM-yyyy").format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }
        return dateString
    }

    /**
     * Keeps only the 24-hour clock part, zero-padded, so 14:07:09 becomes "14:07".
     */
    fun formatTimeEmployeeOrder(timeStamp: String?): String {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String
        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = SimpleDateFormat("HH:mm").format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }
        return dateString
    }

    /**
     * Drops the "T" separator and the seconds, giving year-month-day followed by hours:minutes.
     */
    fun formatDateTimeWithoutSeconds(timeStamp: String?): String {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String
        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }
        return dateString
    }

    /**
     * Both ends must parse; if either timestamp fails, the whole range collapses to "" rather than
     * showing one side.
     */
    fun formatExhibitionDate(fromTimeStamp: String?, toTimeStamp: String?): String {
        var fromDate: Date?
        var toDate: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String
        try {
            fromDate = simpleDateFormat.parse(fromTimeStamp)
            toDate = simpleDateFormat.parse(toTimeStamp)
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            // The same day/month/year formatter is reused for both ends, joined by " - ".
            dateString = dateFormat.format(fromDate) + " - " + dateFormat.format(toDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }
        return dateString
    }


    /**
     * Day/month/year followed by 24-hour hours:minutes.
     */
    fun formatCreditSalesDate(timeStamp: String?): String {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String
        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = SimpleDateFormat("dd/MM/yyyy HH:mm").format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }
        return dateString
    }

    /**
     * Keeps the seconds and only replaces the "T" separator with a space.
     */
    fun formatDateTime(timeStamp: String?): String {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String
        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }
        return dateString
    }


    /**
     * Produces the same "HH:mm" output as formatTimeEmployeeOrder.
     */
    fun formatDateNonHorecaViewTime(timeStamp: String?): String {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String
        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = SimpleDateFormat("HH:mm").format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }
        return dateString
    }


    /**
     * The input is epoch milliseconds as text rather than a formatted timestamp; a non-numeric
     * string makes toLong throw NumberFormatException, which is not caught here.
     */
    fun formatDateWithoutSeconds(timeStamp: String): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStamp.toLong()
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(cal.time)
    }


    /**
     * Parses an "HH:mm" string and rebuilds it from Calendar fields, falling back to "" when
     * parsing fails.
     */
    fun formatTime(timeStamp: String?): String {
        var hours: String? = null

        val simpleDateFormat = SimpleDateFormat("HH:mm")
        var date: Date
        try {
            date = simpleDateFormat.parse(timeStamp)

            val calendar = Calendar.getInstance()
            calendar.time = date

            // The fields are concatenated as plain integers without zero padding, so "09:05" comes
            // back as "9:5".
            hours = calendar.get(Calendar.HOUR_OF_DAY).toString() + ":" + calendar.get(Calendar.MINUTE)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return hours ?: ""
    }

    /**
     * Parses a full timestamp and renders it on the 12-hour clock with an AM/PM marker.
     */
    fun formatTimeFromDefaultFormat(timeStamp: String?): String {
        var hours: String? = null

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var date: Date
        try {
            date = simpleDateFormat.parse(timeStamp)
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Because date is a Date, this call resolves to the formatTime(Date?) overload, not
            // the String overload above.
            hours = formatTime(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return hours ?: ""
    }

    /**
     * "hh" is the 1 to 12 hour and "aa" the locale's AM/PM marker, so 14:30 becomes "02:30 PM" in
     * an English locale.
     */
    fun formatTime(date: Date?): String {
        val formatter = SimpleDateFormat("hh:mm aa")
        return formatter.format(date)
    }

    /**
     * "kk" counts hours 1 to 24, so midnight prints as "24:00" instead of "00:00".
     */
    fun format24Time(date: Date?): String {
        val formatter = SimpleDateFormat("kk:mm")
        return formatter.format(date)
    }

    /**
     * Abbreviated weekday with a trailing dot, then day, abbreviated month and year, with the
     * names in the default locale.
     */
    fun formatDateTimeActivity(timeStamp: String?): String {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String
        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = SimpleDateFormat("EEE. dd MMM,yyyy").format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }
        return dateString
    }

    /**
     * Locale.ENGLISH on both formatters keeps parsing and output independent of the device
     * language.
     */
    fun getHoursFromString(timeStamp: String?): String {
        var date: Date?
        var dateString: String
        try {
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            // A null timeStamp throws NullPointerException here, and only ParseException is
            // caught, so the exception reaches the caller.
            date = simpleDateFormat.parse(timeStamp!!)
            dateString =
                SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }

        return dateString
    }

    /**
     * Returns just the two-digit day of the month.
     */
    fun formatDateActivity(timeStamp: String?): String {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String
        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = SimpleDateFormat("dd").format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }
        return dateString
    }

    fun formatTimeActivity(timeStamp: String?): String {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var dateString: String

        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = SimpleDateFormat("HH:mm").format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString = ""
        }

        return dateString

    }

    /**
     * Inverse of the common parsing step: it formats a Date back into the source pattern.
     */
    fun getFormattedDate(time: Date?): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return formatter.format(time)
    }


    /**
     * Date-only parser; a null input returns null straight away, and a ParseException leaves date
     * as null.
     */
    fun getDate(timeStamp: String?): Date? {
        var date: Date? = null
        if (timeStamp == null) {
            return null
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            date = simpleDateFormat.parse(timeStamp)
        } catch (e: ParseException) {
            e.printStackTrace()

        }

        return date
    }

    /**
     * Like getDate, but reads day/month/year with slashes.
     */
    fun getDateInNewFormat(timeStamp: String?): Date? {
        var date: Date? = null
        if (timeStamp == null) {
            return null
        }
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        try {
            date = simpleDateFormat.parse(timeStamp)
        } catch (e: ParseException) {
            e.printStackTrace()

        }

        return date
    }

    /**
     * dateString starts as the input, so a timestamp that fails to parse is returned unchanged
     * instead of "".
     */
    fun getStringDateInNewFormat(timeStamp: String?): String? {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        var dateString = timeStamp
        if (timeStamp == null) {
            return null
        }
        try {
            date = simpleDateFormat.parse(timeStamp)
            dateString = dateFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()

        }

        return dateString
    }

    /**
     * Catches any Exception, so a null input, which fails at the !! check, or unparseable text
     * both produce null.
     */
    fun getLastScanDateFormat(timeStamp: String?): String? {
        var date: Date?
        val simpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.ENGLISH
        )
        var dateString: String? = null
        try {
            date = simpleDateFormat.parse(timeStamp!!)
            // 12-hour time with an AM/PM marker after day/month/year.
            dateString = SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(date!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dateString
    }


    /**
     * Calendar.MONTH is zero-based, hence the +1; the parts are not padded, so day 5 of March
     * gives "5-3-" followed by the year.
     */
    fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        val date = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        return "" + date + "-" + month + "-" + year
    }

    /**
     * Current moment in the same pattern the parse functions accept, so its output can be fed back
     * into them.
     */
    fun getCurrentDateTime(): String {
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return formatter.format(calendar.time)
    }

    /**
     * Date2day time string.
     *
     * @param oldTime | the date object to compare with
     * @return date rules. Today, yesterday, tomorrow or date and time in default format
     */
    fun date2DayTime(oldTime: Date): String {
        // Today and the input are compared by calendar year and day-of-year, not by elapsed hours.
        val today = Date()
        var finalDateOrDay: String? = null
        try {
            //create calendar object for today
            val calendarToday = Calendar.getInstance()
            calendarToday.time = today

            //create calendar object for date to compare
            val calendarInput = Calendar.getInstance()
            calendarInput.time = oldTime

            //get year and day of the year
            val todayYear = calendarToday.get(Calendar.YEAR)
            val inputYear = calendarInput.get(Calendar.YEAR)

            val todayDay = calendarToday.get(Calendar.DAY_OF_YEAR)
            val inputDay = calendarInput.get(Calendar.DAY_OF_YEAR)

            // Prefixes apply only when both dates fall in the same year, so the last day of one
            // year compared with the first of the next gets no "yesterday" label and falls through
            // to the plain string.
            if (inputYear == todayYear) {
                // A difference of 1 means the input is one day before today, and -1 means one day
                // after.
                when (todayDay - inputDay) {
                    1 -> finalDateOrDay = "yesterday " + String.format("$oldTime")

                    0 -> finalDateOrDay = "today " + String.format("$oldTime")

                    -1 -> finalDateOrDay = "tomorrow " + String.format("$oldTime")

                    else -> finalDateOrDay = String.format("$oldTime")
                }
            }

        } catch (e: Exception) {
            // Any failure falls back to the Date's toString form without a prefix.
            finalDateOrDay = String.format("$oldTime")
        }

        // Covers the different-year case, where finalDateOrDay was never assigned.
        return finalDateOrDay ?: String.format("$oldTime")
    }


}
