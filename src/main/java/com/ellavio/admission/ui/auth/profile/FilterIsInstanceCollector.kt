package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.di.room.entity.ProfileEntity
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the ProfileEntity values of the upstream flow.
class FilterIsInstanceCollector <T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Null and non-ProfileEntity values are dropped; the cast to T is unchecked.
        if (value is ProfileEntity) downstream.emit(value as T)
    }
}
