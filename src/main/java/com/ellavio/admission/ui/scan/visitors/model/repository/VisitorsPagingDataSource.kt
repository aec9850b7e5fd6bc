/*
 * Loads a visitor subscription log page by page for Android Paging: each load builds a request
 * from the profile, the date range and the access type, calls the API, and traces the call. It
 * keeps only entries with log type 0 or 1 and turns them into list items, either flat or under
 * date headers. The headers already emitted are stored in this instance and shared across all of
 * its loads, so a header appears only once across pages. Keys are zero-based page indexes and
 * paging only moves forward.
 */
package com.ellavio.admission.ui.scan.visitors.model.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.Criteria
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.GetVisitorsRequest
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.Includes
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.ServiceContext
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.SubscriptionLog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import com.ellavio.admission.ui.scan.visitors.model.api.VisitorsApi
import com.ellavio.admission.ui.scan.visitors.model.datamodel.VisitorDataModel
import com.ellavio.admission.ui.scan.visitors.model.datamodel.VisitorDataModel.Date as DateValue
import com.ellavio.admission.ui.scan.visitors.model.datamodel.VisitorDataModel.Visitor
import com.ellavio.admission.utils.CryptographyUtil
import com.ellavio.admission.utils.TimeAgo
import com.ellavio.admission.utils.TimeAgo.timeAgo
import com.ellavio.admission.utils.TimeAgoType as UiText

/**
 * The start and end dates are passed through as given, and minutesOffset is subtracted from every
 * displayed time.
 */
class VisitorsPagingDataSource(
    private val service: VisitorsApi,
    private val profile: ProfileEntity,
    private val startDate: String,
    private val endDate: String,
    private val accessType: String,
    private val groupByDate: Boolean,
    private val locale: String,
    private val tracer: AppTracingManager,
    private val minutesOffset: Int,
) : PagingSource<Int, VisitorDataModel>() {
    /**
     * This is never assigned, so every request is sent with a null zoneId.
     */
    private val siteId: String? = null
    /**
     * This is computed once when the instance is built and is outside load's try block, so a
     * failure here is not turned into a LoadResult.Error.
     */
    private val accessToken = CryptographyUtil.generateToken(profile.rcxWebServicePassword, profile.rcxPublicKey)


    /**
     * These lazy values are built on first use and reused by every request from this instance.
     */
    private val defaultSorting by lazy {
        PagingModel.Sorting()
    }
    private val defaultIncludes by lazy {
        Includes()
    }
    private val serviceContext by lazy {
        ServiceContext(shopId = profile.rcxWebShopId, language = locale, password = profile.rcxWebServicePassword, accessToken = accessToken)
    }
    /**
     * Nothing here clears this set, so it grows with each new date for the life of the instance.
     */
    private val seenHeaders = HashSet<String>()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VisitorDataModel> {
        return try {
            // The first load and every refresh get a null key, because getRefreshKey returns null,
            // so both start at page 0.
            val page = params.key ?: 0

            // The page size of 30 must match the 30 in the nextKey check below, or the last page
            // would be detected wrongly.
            val paging = PagingModel(pageIndex = page, pageSize = 30).apply {
                sorting = defaultSorting
            }

            val criteria = Criteria().apply {
                createdFrom = startDate
                createdUntil = endDate
                this.paging = paging
                includeDetail = defaultIncludes
                includeImage = false
                employeeId = profile.rcxUserId
                readerId = profile.rcxReaderId
                subscriptionLogType = accessType
                this.zoneId = siteId
            }

            val request = GetVisitorsRequest().apply {
                this.criteria = criteria
                this.context = serviceContext
            }

            // The call is traced with 0 before the request, 1 on success and 2 on failure.
            tracer.addLog(0, "/Subscriptions/FindSubscriptionLogs")

            val response = service.getVisitorsLog(request)
            // A null response or a non-successful status returns early with the error body in the
            // message. No page is produced in that case.
            if (response != null && response.isSuccessful) {
                tracer.addLog(1, "/Subscriptions/FindSubscriptionLogs")
            } else {
                val errorBody = response?.errorBody()?.string()
                tracer.addLog(2, "/Subscriptions/FindSubscriptionLogs: $errorBody")
                return LoadResult.Error(Exception("/Subscriptions/FindSubscriptionLogs: $errorBody"))
            }

            // If the body or its log list is null, nextKey is null and the page is empty.
            val allLogs: List<SubscriptionLog>? = response?.body()?.subscriptionLogs
            val subscriptionLogList: List<SubscriptionLog>? = allLogs
                ?.filter { it.logType == 1 || it.logType == 0 }

            // The count is taken before keeping only logType 0 and 1, so fewer than 30 returned
            // entries marks the last page; 30 returned on page 2 gives nextKey 3.
            val nextKey =
                if (allLogs.isNullOrEmpty() || allLogs.size < 30) {
                    null
                } else {
                    page + 1
                }

            val resultData = mutableListOf<VisitorDataModel>()

            if (groupByDate) {
                // A date header is added only the first time its date appears across all loaded pages
                subscriptionLogList.orEmpty()
                    .groupBy { log ->
                        val rawDate = log.creationDate.orEmpty()
                        // The presence of a "." selects the millisecond pattern, so
                        // "…T10:05:00.123" and "…T10:05:00" both parse. No time zone is set here,
                        // so the header date is read in the device zone without the offset shift.
                        val inputFormat = if (rawDate.contains(".")) {
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                        } else {
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                        }

                        try {
                            val date = inputFormat.parse(rawDate)
                            val outputFormat = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
                            outputFormat.format(date)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            ""
                        }
                    }
                    .forEach { (dateKey, visitorsForDate) ->
                        if (seenHeaders.add(dateKey)) {
                            resultData.add(DateValue(dateKey))
                        }
                        for (visitor in visitorsForDate) {
                            val isoDate = visitor.creationDate.orEmpty()
                            visitor.showTime = toOffsetTimestamp(isoDate)
                            resultData.add(Visitor(visitor))
                        }
                    }
            } else {
                // Without grouping, the items are added in server order with no headers.
                subscriptionLogList.orEmpty().forEach { visitor ->
                    val isoDate = visitor.creationDate.orEmpty()
                    visitor.showTime = toOffsetTimestamp(isoDate)
                    resultData.add(Visitor(visitor))
                }
            }
            // prevKey is null because pages are only ever appended after the first one.
            LoadResult.Page(
                data = resultData,
                prevKey = null,
                nextKey = nextKey
            )

        } catch (e: Exception) {
            // Any other exception, such as a network failure, becomes an error result instead of
            // propagating.
            LoadResult.Error(e)
        }
    }

    // Every refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, VisitorDataModel>): Int? = null

    /**
     * The string is parsed as UTC, shifted back by minutesOffset, and formatted through timeAgo.
     * For example, an offset of 60 turns 10:00 UTC into 09:00, and an offset of -120 turns it into
     * 12:00. Parse failures return DateAgo with an empty string.
     */
    fun toOffsetTimestamp(rawDate: String): UiText {
        val inputFormat = if (rawDate.contains(".")) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
        } else {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        }
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            val date = inputFormat.parse(rawDate)
            val calendar = Calendar.getInstance()
            calendar.time = date

            // Shift the UTC timestamp back by the configured offset before formatting in local time
            calendar.add(Calendar.MINUTE, -minutesOffset)
            // Changing the zone does not move the instant returned by calendar.time, because a
            // Date holds no zone.
            calendar.timeZone = TimeZone.getDefault()
            calendar.time.timeAgo("dd/MM/yyyy hh:mm aa")
        } catch (e: ParseException) {
            e.printStackTrace()
            UiText.DateAgo("")
        }
    }
}
