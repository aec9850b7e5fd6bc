/*
 * Produces RcxUrlInterceptor objects from a stored EncryptedSharedPreferencesManager provider.
 * get() resolves that provider on each call and builds a fresh interceptor through newInstance,
 * which callers can also use directly.
 */
package com.ellavio.admission.networking.api;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RcxUrlInterceptor_Factory implements Factory<RcxUrlInterceptor> {
  /**
   * Final and set once in the constructor; the factory holds no other state.
   */
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public RcxUrlInterceptor_Factory(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public RcxUrlInterceptor get() {
    return newInstance(encryptedSharedPreferencesManagerProvider.get());
  }

  /**
   * Gives the same result as the public constructor, as a static entry point.
   */
  public static RcxUrlInterceptor_Factory create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new RcxUrlInterceptor_Factory(encryptedSharedPreferencesManagerProvider);
  }

  public static RcxUrlInterceptor newInstance(
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new RcxUrlInterceptor(encryptedSharedPreferencesManager);
  }
}
