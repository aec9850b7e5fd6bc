package com.ellavio.admission.common.enums

import androidx.annotation.StringRes

import com.ellavio.admission.R

/**
 * To get the Connection TimeOut values and the id mapping for setting and fetching in the settings
 */
enum class ConnectionTimeOutValues(private val id: Int, @StringRes private val value: Int, private val sec: Int) {
    /**
     * id is the value stored in settings and is not the ordinal; sec is the timeout length.
     */
    SEC_30(0, R.string.sec_30, 30),
    MIN_1(1, R.string.min_1, 60),
    MIN_2(2, R.string.min_2, 120);

    companion object {
        /**
         * Get the corresponding timeout in seconds for the given [ConnectionTimeOutValues] id
         *
         * @param id that has to be checked for
         * @return timeout in seconds
         */
        fun getSecFromId(id: Int): Int {
            // An unknown id falls back to 30 seconds. The loop does not stop on a match, so ids
            // must stay unique or the last match wins.
            var value: Int = SEC_30.sec
            values().forEach {
                if (it.id == id)
                    value = it.sec
            }
            return value
        }

        /**
         * Get the corresponding [R.string] value for the given [ConnectionTimeOutValues] id
         *
         * @param id that has to be checked for
         * @return [R.string] value in hex code
         */
        fun getValueFromId(id: Int): Int {
            // An unknown id falls back to the 30 seconds label.
            var value: Int = SEC_30.value
            values().forEach {
                if (it.id == id)
                    value = it.value
            }
            return value
        }
    }
}
