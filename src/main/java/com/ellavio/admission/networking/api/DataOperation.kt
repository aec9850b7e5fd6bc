/*
 * Wraps Retrofit calls in three ways: callAPI turns one call into a flow of NetworkState values on
 * the IO dispatcher, executeAPI runs a call once with tracing logs and returns an ApiResult, and
 * parseErrorResponse reads a failed response's error body into a Moshi-readable type. Both call
 * helpers take the first message of an ErrorResponseModel error body and map the HTTP code through
 * ApiErrorCode.fromCode. Thrown exceptions become an UNKNOWN error rather than propagating, except
 * cancellation in executeAPI.
 */
package com.ellavio.admission.networking.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.utils.RequestType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

internal fun <T> callAPI(
    apiCallRequest : (suspend () -> Response<T>?)
): Flow<NetworkState<T>> = flow<NetworkState<T>> {
    // Loading(true) comes first, and the finally block emits Loading(false) after the Success or
    // Error.
    emit(NetworkState.Loading(true))
    try {
        val response = apiCallRequest.invoke()
        // A null response takes the error branch: no body is read and fromCode receives a null
        // code.
        if(response?.isSuccessful == true){
            emit(NetworkState.Success(response.body() as T))
        } else {
            val moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<ErrorResponseModel> =
                moshi.adapter(ErrorResponseModel::class.java)
            var error = ""
            response?.errorBody()?.string()?.let {
                val model = try{
                    adapter.fromJson(it)
                } catch (ex: Exception){
                    ex.printStackTrace()
                    null
                }
                // An unparseable body or an empty errors list leaves the message empty, so the
                // Error still carries the code.
                error = model?.errors?.getOrNull(0)?.message ?: ""
            }
            emit(NetworkState.Error(ApiErrorCode.fromCode(response?.code()), error))
        }
    } catch (ex: Exception){
        ex.printStackTrace()
        // An exception from the call itself ends as UNKNOWN with no message.
        emit(NetworkState.Error(ApiErrorCode.UNKNOWN))
    } finally {
        emit(NetworkState.Loading(false))
    }
}.flowOn(Dispatchers.IO)

// validate decides whether the body of a successful response counts as a success
internal suspend fun <T> executeAPI(
    appTracingManager: AppTracingManager,
    requestType: RequestType,
    loginCall: suspend () -> Response<T>,
    validate: (T) -> Boolean
): ApiResult<T> {
    return try {
        // Type 0 is logged before the call, 1 after a successful response and 2 after a failed
        // one, all tagged with requestType.stringValue.
        appTracingManager.addLog(logType = 0, message = requestType.stringValue)
        val response = loginCall()
        when {
            response.isSuccessful -> {
                appTracingManager.addLog(logType = 1, message = requestType.stringValue)
                @Suppress("UNCHECKED_CAST")
                val data = response.body() as T
                // A successful HTTP response still gives isSuccess false when validate rejects the
                // body, and the data is kept either way.
                ApiResult(validate(data), data)
            }
            else -> {
                appTracingManager.addLog(logType = 2, message = requestType.stringValue)
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<ErrorResponseModel> =
                    moshi.adapter(ErrorResponseModel::class.java)
                val errorString = response.errorBody()?.string()
                val error = errorString?.let {
                    try {
                        adapter.fromJson(it)
                    } catch (e: Exception){
                        e.printStackTrace()
                        null
                    }
                }?.errors?.getOrNull(0)?.message
                ApiResult(
                    isSuccess = false,
                    errorMessage = error?: "",
                    apiErrorCode = ApiErrorCode.fromCode(response.code())
                )
            }
        }
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate instead of becoming an UNKNOWN result.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        ApiResult(isSuccess = false, apiErrorCode = ApiErrorCode.UNKNOWN)
    }
}

/**
 * Reified T lets Moshi build an adapter for the caller's type, and a missing body or a parse
 * failure gives null.
 */
internal inline fun <reified T> Response<*>.parseErrorResponse() : T? {
    val moshi = Moshi.Builder().build()
    val adapter: JsonAdapter<T> = moshi.adapter(T::class.java)
    return errorBody()?.string()?.let {
        try {
            adapter.fromJson(it)
        } catch (e: Exception){
            e.printStackTrace()
            null
        }
    }
}
