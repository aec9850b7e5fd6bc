/*
 * Assembles EnvisoTokenManager objects from three providers: the auth API, the encrypted
 * preferences manager and ApiHelper. get() resolves all three and passes them to newInstance,
 * which calls the EnvisoTokenManager constructor in that fixed argument order.
 */
package com.ellavio.admission.networking.refresh_token;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoAuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvisoTokenManager_Factory implements Factory<EnvisoTokenManager> {
  private final Provider<EnvisoAuthApi> envisoAuthApiProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public EnvisoTokenManager_Factory(Provider<EnvisoAuthApi> envisoAuthApiProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.envisoAuthApiProvider = envisoAuthApiProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public EnvisoTokenManager get() {
    // Java evaluates arguments left to right, so the auth API is resolved first, then preferences,
    // then ApiHelper. If one provider throws, the later ones are not called and no manager is
    // built.
    return newInstance(envisoAuthApiProvider.get(), encryptedSharedPreferencesManagerProvider.get(), apiHelperProvider.get());
  }

  public static EnvisoTokenManager_Factory create(
      Provider<EnvisoAuthApi> envisoAuthApiProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new EnvisoTokenManager_Factory(envisoAuthApiProvider, encryptedSharedPreferencesManagerProvider, apiHelperProvider);
  }

  /**
   * The parameter order must match the EnvisoTokenManager constructor; callers that already hold
   * all three dependencies can use this without providers.
   */
  public static EnvisoTokenManager newInstance(EnvisoAuthApi envisoAuthApi,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager, ApiHelper apiHelper) {
    return new EnvisoTokenManager(envisoAuthApi, encryptedSharedPreferencesManager, apiHelper);
  }
}
