/*
 * Builds EnvisoLoginRepository objects from three providers: one for the login API, one for the
 * auth API and one for ApiHelper. create wraps the providers in a new factory. get pulls one value
 * from each provider and passes them to newInstance. newInstance calls the repository constructor
 * directly.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.repository;

import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoAuthApi;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoLoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvisoLoginRepository_Factory implements Factory<EnvisoLoginRepository> {
  private final Provider<EnvisoLoginApi> loginApiProvider;

  private final Provider<EnvisoAuthApi> authApiProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public EnvisoLoginRepository_Factory(Provider<EnvisoLoginApi> loginApiProvider,
      Provider<EnvisoAuthApi> authApiProvider, Provider<ApiHelper> apiHelperProvider) {
    this.loginApiProvider = loginApiProvider;
    this.authApiProvider = authApiProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public EnvisoLoginRepository get() {
    // Every call builds a new repository, even when the providers hand back shared objects. The
    // providers are read in constructor-argument order: login API, auth API, then helper.
    return newInstance(loginApiProvider.get(), authApiProvider.get(), apiHelperProvider.get());
  }

  public static EnvisoLoginRepository_Factory create(Provider<EnvisoLoginApi> loginApiProvider,
      Provider<EnvisoAuthApi> authApiProvider, Provider<ApiHelper> apiHelperProvider) {
    return new EnvisoLoginRepository_Factory(loginApiProvider, authApiProvider, apiHelperProvider);
  }

  /**
   * Takes values the caller already holds, so the repository can be built without going through
   * any provider.
   */
  public static EnvisoLoginRepository newInstance(EnvisoLoginApi loginApi, EnvisoAuthApi authApi,
      ApiHelper apiHelper) {
    return new EnvisoLoginRepository(loginApi, authApi, apiHelper);
  }
}
