/*
 * Builds EnvisoLoginRepository objects from two providers, one for EnvisoLoginApi and one for
 * EnvisoAuthApi, held in final fields. Each get call draws one object from each provider, login
 * API first, and passes them to newInstance, which calls the repository constructor directly.
 * Every get therefore yields a new repository, while whether the API objects are shared is left to
 * their providers. create is a static wrapper around the constructor.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.repository;

import com.ellavio.admission.ui.auth.enviso_login.model.api.EnvisoAuthApi;
import com.ellavio.admission.ui.auth.enviso_login.model.api.EnvisoLoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvisoLoginRepository_Factory implements Factory<EnvisoLoginRepository> {
  private final Provider<EnvisoLoginApi> loginApiProvider;

  private final Provider<EnvisoAuthApi> authApiProvider;

  public EnvisoLoginRepository_Factory(Provider<EnvisoLoginApi> loginApiProvider,
      Provider<EnvisoAuthApi> authApiProvider) {
    this.loginApiProvider = loginApiProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public EnvisoLoginRepository get() {
    return newInstance(loginApiProvider.get(), authApiProvider.get());
  }

  public static EnvisoLoginRepository_Factory create(Provider<EnvisoLoginApi> loginApiProvider,
      Provider<EnvisoAuthApi> authApiProvider) {
    return new EnvisoLoginRepository_Factory(loginApiProvider, authApiProvider);
  }

  public static EnvisoLoginRepository newInstance(EnvisoLoginApi loginApi,
      EnvisoAuthApi authApi) {
    return new EnvisoLoginRepository(loginApi, authApi);
  }
}
