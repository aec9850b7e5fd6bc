/*
 * Builds RcxLoginRepository instances from an RcxLoginApi and an ApiHelper. get() takes one value
 * from each stored provider and hands both to newInstance, which passes them to the repository
 * constructor in the same order. create builds the factory itself from the two providers.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.repository;

import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.api.RcxLoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RcxLoginRepository_Factory implements Factory<RcxLoginRepository> {
  private final Provider<RcxLoginApi> rcxLoginApiProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public RcxLoginRepository_Factory(Provider<RcxLoginApi> rcxLoginApiProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.rcxLoginApiProvider = rcxLoginApiProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RcxLoginRepository get() {
    // Both providers are called on every get(), the API first, so whether repositories share these
    // objects depends only on how the providers are bound.
    return newInstance(rcxLoginApiProvider.get(), apiHelperProvider.get());
  }

  public static RcxLoginRepository_Factory create(Provider<RcxLoginApi> rcxLoginApiProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new RcxLoginRepository_Factory(rcxLoginApiProvider, apiHelperProvider);
  }

  public static RcxLoginRepository newInstance(RcxLoginApi rcxLoginApi, ApiHelper apiHelper) {
    return new RcxLoginRepository(rcxLoginApi, apiHelper);
  }
}
