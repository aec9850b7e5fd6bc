/*
 * Constructs PassphraseUtils from an EncryptedSharedPreferencesManager obtained through its
 * provider. PassphraseUtils is the input RoomDatabaseModule_ProvidePassphraseFactory needs, so
 * this is where the chain from preferences to the encrypted database begins.
 */
package com.ellavio.admission.di.room.utils;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassphraseUtils_Factory implements Factory<PassphraseUtils> {
  private final Provider<EncryptedSharedPreferencesManager> preferencesManagerProvider;

  public PassphraseUtils_Factory(
      Provider<EncryptedSharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PassphraseUtils get() {
    // The manager is resolved on each call, and a new PassphraseUtils is constructed every time.
    return newInstance(preferencesManagerProvider.get());
  }

  public static PassphraseUtils_Factory create(
      Provider<EncryptedSharedPreferencesManager> preferencesManagerProvider) {
    return new PassphraseUtils_Factory(preferencesManagerProvider);
  }

  public static PassphraseUtils newInstance(EncryptedSharedPreferencesManager preferencesManager) {
    return new PassphraseUtils(preferencesManager);
  }
}
