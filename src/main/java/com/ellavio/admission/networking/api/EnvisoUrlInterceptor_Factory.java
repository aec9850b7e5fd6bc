/*
 * Builds EnvisoUrlInterceptor objects. get() resolves the stored preferences provider and passes
 * the result to newInstance, so each call yields a new interceptor.
 */
package com.ellavio.admission.networking.api;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvisoUrlInterceptor_Factory implements Factory<EnvisoUrlInterceptor> {
  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public EnvisoUrlInterceptor_Factory(Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public EnvisoUrlInterceptor get() {
    // Nothing is cached here, so sharing one interceptor depends on the caller keeping the
    // returned object.
    return newInstance(prefsProvider.get());
  }

  public static EnvisoUrlInterceptor_Factory create(
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    return new EnvisoUrlInterceptor_Factory(prefsProvider);
  }

  /**
   * Takes a ready preferences manager and needs no provider.
   */
  public static EnvisoUrlInterceptor newInstance(EncryptedSharedPreferencesManager prefs) {
    return new EnvisoUrlInterceptor(prefs);
  }
}
