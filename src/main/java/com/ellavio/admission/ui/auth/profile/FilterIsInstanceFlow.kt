/*
 * Wraps an upstream flow so each collection receives only its ProfileEntity values, filtered by
 * FilterIsInstanceCollector.
 */
package com.ellavio.admission.ui.auth.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow <T>(
    private val upstream: Flow<Any?>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
