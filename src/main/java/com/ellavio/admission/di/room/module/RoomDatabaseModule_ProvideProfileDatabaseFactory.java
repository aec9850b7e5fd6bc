/*
 * Builds the ProfileDatabase binding from an Android Context and an SQLCipher SupportFactory by
 * delegating to RoomDatabaseModule. Its SupportFactory input is the type
 * RoomDatabaseModule_ProvideSupportFactoryFactory produces, and that factory in turn needs the
 * byte[] passphrase. As a result, the passphrase must be obtainable before this database can be
 * built.
 */
package com.ellavio.admission.di.room.module;

import android.content.Context;

import com.ellavio.admission.di.room.database.ProfileDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.sqlcipher.database.SupportFactory;

public final class RoomDatabaseModule_ProvideProfileDatabaseFactory implements Factory<ProfileDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<SupportFactory> supportFactoryProvider;

  public RoomDatabaseModule_ProvideProfileDatabaseFactory(Provider<Context> contextProvider,
      Provider<SupportFactory> supportFactoryProvider) {
    this.contextProvider = contextProvider;
    this.supportFactoryProvider = supportFactoryProvider;
  }

  @Override
  public ProfileDatabase get() {
    // The Context is resolved before the SupportFactory, and both are fetched again on every call.
    return provideProfileDatabase(contextProvider.get(), supportFactoryProvider.get());
  }

  public static RoomDatabaseModule_ProvideProfileDatabaseFactory create(
      Provider<Context> contextProvider, Provider<SupportFactory> supportFactoryProvider) {
    return new RoomDatabaseModule_ProvideProfileDatabaseFactory(contextProvider, supportFactoryProvider);
  }

  public static ProfileDatabase provideProfileDatabase(Context context,
      SupportFactory supportFactory) {
    // If the module returns null, a NullPointerException is thrown here instead of handing a null
    // database to the DAO factory.
    return Preconditions.checkNotNullFromProvides(RoomDatabaseModule.INSTANCE.provideProfileDatabase(context, supportFactory));
  }
}
