package com.ellavio.admission.common.enums

import androidx.annotation.StringRes

import com.ellavio.admission.R

/**
 * Enum to handle API Error Codes and their Messages
 *
 * @property errorMessage
 */
enum class ApiErrorCode(val errorCode: Int, @StringRes val errorMessage: Int) {
    UNKNOWN(0, R.string.api_error_message),
    /**
     * Only 401 has its own message; every other entry shares the generic one.
     */
    UNAUTHORIZED(401, R.string.incorrect_config),
    FORBIDDEN(403, R.string.api_error_message),
    NOT_FOUND(404, R.string.api_error_message),
    INTERNAL_SERVER_ERROR(500, R.string.api_error_message);

    companion object {
        /**
         * Get the corresponding [ApiErrorCode] enum value from the given [errorCode]
         *
         * @param errorCode to check for
         * @return [ApiErrorCode]
         */
        fun fromCode(errorCode: Int?): ApiErrorCode {
            // A null code never matches, so null and any unlisted code (such as 502) both return
            // UNKNOWN.
            return ApiErrorCode.values().firstOrNull {
                errorCode != null && (it.errorCode == errorCode)
            } ?: UNKNOWN
        }
    }
}
