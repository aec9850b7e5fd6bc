/*
 * Builds RcxConfigureRepository objects from providers for RcxConfigureApi and ApiHelper. get
 * reads both providers and passes the values to newInstance, which calls the repository
 * constructor. create just wraps the two providers in a new factory.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.repository;

import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.api.RcxConfigureApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RcxConfigureRepository_Factory implements Factory<RcxConfigureRepository> {
  private final Provider<RcxConfigureApi> rcxConfigureApiProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public RcxConfigureRepository_Factory(Provider<RcxConfigureApi> rcxConfigureApiProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.rcxConfigureApiProvider = rcxConfigureApiProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RcxConfigureRepository get() {
    // A new repository is built on every call, even when the providers return shared API and
    // helper objects. The API provider is read before the helper provider.
    return newInstance(rcxConfigureApiProvider.get(), apiHelperProvider.get());
  }

  public static RcxConfigureRepository_Factory create(
      Provider<RcxConfigureApi> rcxConfigureApiProvider, Provider<ApiHelper> apiHelperProvider) {
    return new RcxConfigureRepository_Factory(rcxConfigureApiProvider, apiHelperProvider);
  }

  /**
   * Lets callers construct the repository from values already in hand, bypassing the providers
   * entirely.
   */
  public static RcxConfigureRepository newInstance(RcxConfigureApi rcxConfigureApi,
      ApiHelper apiHelper) {
    return new RcxConfigureRepository(rcxConfigureApi, apiHelper);
  }
}
