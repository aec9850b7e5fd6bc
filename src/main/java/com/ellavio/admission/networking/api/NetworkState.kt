/*
 * Result wrapper whose three cases callers can match exhaustively: data, a loading flag, or an
 * error code with an optional message.
 */
package com.ellavio.admission.networking.api

import com.ellavio.admission.common.enums.ApiErrorCode

sealed class NetworkState<out T> {

    data class Success<T>(val data: T) : NetworkState<T>()

    data class Loading<T>(val loading: Boolean) : NetworkState<T>()

    data class Error<T>(
        val code: ApiErrorCode,
        val errorMessage: String? = null
    ) : NetworkState<T>()

}
