package com.ellavio.admission.networking.api

import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.utils.RequestType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs API requests and writes each one to the app trace log.
 *
 * [callAPI] returns a flow of [NetworkState]s that runs on the IO dispatcher; [executeAPI] returns
 * the result of one request as an [ApiResult].
 */
@Singleton
class ApiHelper @Inject constructor(
    private val tracer: AppTracingManager,
) {
    fun <T> callAPI(
        requestType: RequestType,
        apiCallRequest: suspend () -> Response<T>?
    ): Flow<NetworkState<T>> {
        // The request block runs only when the flow is collected, and again on each new
        // collection.
        return callAPI(apiCallRequest).onStart { tracer.addLog(0, requestType.stringValue) }
    }

    suspend fun <T> executeAPI(
        requestType: RequestType,
        loginCall: suspend () -> Response<T>,
        validate: (T) -> Boolean
    ): ApiResult<T> = executeAPI(tracer, requestType, loginCall, validate)
}
