/*
 * Builds EnvisoLoginUrlInterceptor objects from an EncryptedSharedPreferencesManager provider. The
 * constructor or create stores that provider, and each get() resolves it and hands the result to
 * newInstance.
 */
package com.ellavio.admission.networking.api;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvisoLoginUrlInterceptor_Factory implements Factory<EnvisoLoginUrlInterceptor> {
  /**
   * Kept unresolved, so the preferences manager is fetched when get() runs rather than when the
   * factory is made.
   */
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public EnvisoLoginUrlInterceptor_Factory(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public EnvisoLoginUrlInterceptor get() {
    return newInstance(encryptedSharedPreferencesManagerProvider.get());
  }

  public static EnvisoLoginUrlInterceptor_Factory create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new EnvisoLoginUrlInterceptor_Factory(encryptedSharedPreferencesManagerProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a preferences manager.
   */
  public static EnvisoLoginUrlInterceptor newInstance(
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new EnvisoLoginUrlInterceptor(encryptedSharedPreferencesManager);
  }
}
