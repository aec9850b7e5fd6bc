/*
 * Builds VisitorsRepository instances from providers of the visitors API, a tracing manager and an
 * API helper. The constructor keeps the providers unresolved. On every call, get() draws one value
 * from each provider in argument order and passes them to newInstance, the only place here that
 * invokes the repository constructor. create gives the same setup as a static call.
 */
package com.ellavio.admission.ui.scan.visitors.model.repository;

import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.scan.visitors.model.api.VisitorsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorsRepository_Factory implements Factory<VisitorsRepository> {
  private final Provider<VisitorsApi> visitorsApiProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public VisitorsRepository_Factory(Provider<VisitorsApi> visitorsApiProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.visitorsApiProvider = visitorsApiProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public VisitorsRepository get() {
    return newInstance(visitorsApiProvider.get(), appTracingManagerProvider.get(), apiHelperProvider.get());
  }

  public static VisitorsRepository_Factory create(Provider<VisitorsApi> visitorsApiProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new VisitorsRepository_Factory(visitorsApiProvider, appTracingManagerProvider, apiHelperProvider);
  }

  /**
   * Usable directly when the three dependencies are already in hand, with no providers involved.
   */
  public static VisitorsRepository newInstance(VisitorsApi visitorsApi,
      AppTracingManager appTracingManager, ApiHelper apiHelper) {
    return new VisitorsRepository(visitorsApi, appTracingManager, apiHelper);
  }
}
