/*
 * Supplies visitor data to the scan screens in two ways: a paged stream of visitors, and a reader
 * summary wrapped in a network-state flow. The paged stream comes from a paging source built from
 * the caller's filters and profile. The reader summary is fetched through the shared API helper.
 * Both calls share only the injected API, tracing manager and helper.
 */
package com.ellavio.admission.ui.scan.visitors.model.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.networking.api.ApiHelper
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.visitors.model.api.VisitorsApi
import com.ellavio.admission.ui.scan.visitors.model.datamodel.VisitorDataModel
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.GetReaderSummaryRequest
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.GetReaderSummaryResponse
import com.ellavio.admission.utils.RequestType

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class VisitorsRepository @Inject constructor(
    private val visitorsApi: VisitorsApi,
    private val appTracingManager: AppTracingManager,
    private val apiHelper: ApiHelper
) {
    /**
     * Pager calls the factory for each new source after an invalidation, each time passing the
     * same arguments. With pageSize 1, Paging's default initial load is three items.
     */
    fun getVisitors(
        startDate: String,
        endDate: String,
        accessType: String,
        isFilterApplied: Boolean,
        locale: String,
        utcOffset: Int,
        profile: ProfileEntity
    ): Flow<PagingData<VisitorDataModel>> = Pager(
        config = PagingConfig(
            pageSize = 1
        ),
        pagingSourceFactory = {
            VisitorsPagingDataSource(
                visitorsApi,
                profile,
                startDate,
                endDate,
                accessType,
                isFilterApplied,
                locale,
                appTracingManager,
                utcOffset
            )
        }
    ).flow

    /**
     * callAPI receives the request type and the API call as a lambda; it decides how the lambda
     * runs and how the result becomes NetworkState.
     */
    suspend fun getReaderSummary(readerSummaryRequest: GetReaderSummaryRequest): Flow<NetworkState<GetReaderSummaryResponse>> =
        apiHelper.callAPI<GetReaderSummaryResponse>(RequestType.GET_READER_SUMMARY) {
            visitorsApi.getReaderInfo(readerSummaryRequest)
        }
}
