/*
 * Holds one API call's outcome: a success flag, an optional payload, an error message and an error
 * code.
 */
package com.ellavio.admission.networking.api

import com.ellavio.admission.common.enums.ApiErrorCode

data class ApiResult<T>(
    val isSuccess: Boolean,
    val data: T? = null,
    val errorMessage: String? = null,
    val apiErrorCode: ApiErrorCode? = null
)
