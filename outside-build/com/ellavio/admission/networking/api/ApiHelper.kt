package com.ellavio.admission.networking.api

import com.squareup.moshi.Moshi
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.utils.RequestType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import unnamed.UnaryCallback

/**
 * Runs API requests on the injected [dispatcher].
 *
 * [callAPI] returns a flow that runs on [dispatcher]; [executeAPI] switches to
 * [dispatcher] for the duration of the request.
 */
class ApiHelper(
    private val tracer: AppTracingManager,
    private val moshi: Moshi,
    private val dispatcher: CoroutineDispatcher,
) {
    @JvmName("callAPI")
    fun callAPI(
        requestType: RequestType,
        lifeCycleListener: UnaryCallback
    ): Flow<Any?> {
        // The request block runs only when the flow is collected, and again on each new
        // collection.
        return flow<Any?> {
            emitAll(callApiBlock(
                tracer = tracer,
                moshi = moshi,
                requestType = requestType,
                lifeCycleListener
            ))
        }.flowOn(dispatcher)
    }

    @JvmName("executeAPI")
    suspend fun executeAPI(
        requestType: RequestType,
        onStart: UnaryCallback,
        onError: UnaryCallback
    ): Any? {
        // The caller suspends until the block returns on dispatcher, then resumes in its own
        // context with the result.
        return withContext(dispatcher) { executeApiBlock(
            tracer = tracer,
            moshi = moshi,
            requestType = requestType,
            onStart,
            onError,
        ) }
    }
}
