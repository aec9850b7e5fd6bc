/*
 * Builds RcxConfigureRepository instances for the Dagger graph. Each get() call asks the stored
 * provider for an RcxConfigureApi and hands it to the repository's constructor. The static create
 * and newInstance let callers build the factory, or the repository, directly from a provider or an
 * already resolved API.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.repository;

import com.ellavio.admission.ui.auth.rcx_configure.model.api.RcxConfigureApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RcxConfigureRepository_Factory implements Factory<RcxConfigureRepository> {
  private final Provider<RcxConfigureApi> rcxConfigureApiProvider;

  public RcxConfigureRepository_Factory(Provider<RcxConfigureApi> rcxConfigureApiProvider) {
    this.rcxConfigureApiProvider = rcxConfigureApiProvider;
  }

  @Override
  public RcxConfigureRepository get() {
    return newInstance(rcxConfigureApiProvider.get());
  }

  public static RcxConfigureRepository_Factory create(
      Provider<RcxConfigureApi> rcxConfigureApiProvider) {
    return new RcxConfigureRepository_Factory(rcxConfigureApiProvider);
  }

  public static RcxConfigureRepository newInstance(RcxConfigureApi rcxConfigureApi) {
    return new RcxConfigureRepository(rcxConfigureApi);
  }
}
