package com.ellavio.admission.ui.scan.visitors.model.repository;

import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.GetReaderSummaryRequest;
import com.ellavio.admission.utils.RequestType;

import unnamed.Flow2;
import unnamed.VisitorsService;

/**
 * Wraps the reader-summary call. The block receives this repository, giving it access to
 * dataSource and tracing.
 */
public final class VisitorsRepository {
    public final VisitorsService dataSource;
    public final AppTracingManager tracing;
    public final ApiHelper apiClient;

    public VisitorsRepository(VisitorsService visitorsService, AppTracingManager appTracingManager, ApiHelper apiHelper) {
        this.dataSource = visitorsService;
        this.tracing = appTracingManager;
        this.apiClient = apiHelper;
    }

    public final Flow2 getReaderSummary(GetReaderSummaryRequest getReaderSummaryRequest) {
        // The call is tagged GET_READER_SUMMARY, and the request is handed to the block unchanged.
        return this.apiClient.callAPI(RequestType.GET_READER_SUMMARY, new VisitorsRepository$getReaderSummary$1(this, getReaderSummaryRequest, null));
    }
}
