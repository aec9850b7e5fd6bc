/*
 * Supplies the byte[] passphrase binding by taking a PassphraseUtils from its provider and passing
 * it to providePassphrase on the RoomDatabaseModule singleton. The byte[] it returns is the same
 * type RoomDatabaseModule_ProvideSupportFactoryFactory consumes.
 */
package com.ellavio.admission.di.room.module;

import com.ellavio.admission.di.room.utils.PassphraseUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomDatabaseModule_ProvidePassphraseFactory implements Factory<byte[]> {
  private final Provider<PassphraseUtils> passphraseUtilsProvider;

  public RoomDatabaseModule_ProvidePassphraseFactory(
      Provider<PassphraseUtils> passphraseUtilsProvider) {
    this.passphraseUtilsProvider = passphraseUtilsProvider;
  }

  @Override
  public byte[] get() {
    // PassphraseUtils is resolved again on every get() call.
    return providePassphrase(passphraseUtilsProvider.get());
  }

  public static RoomDatabaseModule_ProvidePassphraseFactory create(
      Provider<PassphraseUtils> passphraseUtilsProvider) {
    return new RoomDatabaseModule_ProvidePassphraseFactory(passphraseUtilsProvider);
  }

  public static byte[] providePassphrase(PassphraseUtils passphraseUtils) {
    // If the module returns null, a NullPointerException is thrown here, so consumers never
    // receive a null array.
    return Preconditions.checkNotNullFromProvides(RoomDatabaseModule.INSTANCE.providePassphrase(passphraseUtils));
  }
}
