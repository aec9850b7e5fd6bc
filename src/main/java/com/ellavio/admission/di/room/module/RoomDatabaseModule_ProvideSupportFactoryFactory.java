/*
 * Turns the byte[] passphrase binding into an SQLCipher SupportFactory through RoomDatabaseModule.
 * It sits between RoomDatabaseModule_ProvidePassphraseFactory, which supplies its input, and
 * RoomDatabaseModule_ProvideProfileDatabaseFactory, which consumes its output.
 */
package com.ellavio.admission.di.room.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.sqlcipher.database.SupportFactory;

public final class RoomDatabaseModule_ProvideSupportFactoryFactory implements Factory<SupportFactory> {
  private final Provider<byte[]> passphraseProvider;

  public RoomDatabaseModule_ProvideSupportFactoryFactory(Provider<byte[]> passphraseProvider) {
    this.passphraseProvider = passphraseProvider;
  }

  @Override
  public SupportFactory get() {
    // The passphrase array is fetched from its provider on each call and passed straight to the
    // module.
    return provideSupportFactory(passphraseProvider.get());
  }

  public static RoomDatabaseModule_ProvideSupportFactoryFactory create(
      Provider<byte[]> passphraseProvider) {
    return new RoomDatabaseModule_ProvideSupportFactoryFactory(passphraseProvider);
  }

  public static SupportFactory provideSupportFactory(byte[] passphrase) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(RoomDatabaseModule.INSTANCE.provideSupportFactory(passphrase));
  }
}
