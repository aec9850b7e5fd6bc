/*
 * Creates ScanRepository instances for Dagger from a scan API, an authentication API and an API
 * helper. The providers are stored at construction and resolved only inside get. get passes one
 * value from each provider to newInstance, in the order of ScanRepository's constructor. create is
 * a static shortcut to the constructor.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.repository;

import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoAuthApi;
import com.ellavio.admission.ui.scan.scan_ticket.model.api.ScanApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanRepository_Factory implements Factory<ScanRepository> {
  private final Provider<ScanApi> provideScanningApiProvider;

  private final Provider<EnvisoAuthApi> authApiProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public ScanRepository_Factory(Provider<ScanApi> provideScanningApiProvider,
      Provider<EnvisoAuthApi> authApiProvider, Provider<ApiHelper> apiHelperProvider) {
    this.provideScanningApiProvider = provideScanningApiProvider;
    this.authApiProvider = authApiProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ScanRepository get() {
    // A new ScanRepository is built on every call, so any sharing of one instance has to come from
    // how Dagger scopes this binding where it is used.
    return newInstance(provideScanningApiProvider.get(), authApiProvider.get(), apiHelperProvider.get());
  }

  public static ScanRepository_Factory create(Provider<ScanApi> provideScanningApiProvider,
      Provider<EnvisoAuthApi> authApiProvider, Provider<ApiHelper> apiHelperProvider) {
    return new ScanRepository_Factory(provideScanningApiProvider, authApiProvider, apiHelperProvider);
  }

  public static ScanRepository newInstance(ScanApi provideScanningApi, EnvisoAuthApi authApi,
      ApiHelper apiHelper) {
    return new ScanRepository(provideScanningApi, authApi, apiHelper);
  }
}
