/*
 * Exposes ProfileDao for injection by resolving a ProfileDatabase and asking RoomDatabaseModule to
 * hand out the DAO from it. The ProfileDatabase it needs is the type
 * RoomDatabaseModule_ProvideProfileDatabaseFactory produces, so asking for a DAO first requires
 * the database and its inputs.
 */
package com.ellavio.admission.di.room.module;

import com.ellavio.admission.di.room.dao.ProfileDao;
import com.ellavio.admission.di.room.database.ProfileDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomDatabaseModule_ProvideProfileDaoFactory implements Factory<ProfileDao> {
  private final Provider<ProfileDatabase> profileDatabaseProvider;

  public RoomDatabaseModule_ProvideProfileDaoFactory(
      Provider<ProfileDatabase> profileDatabaseProvider) {
    this.profileDatabaseProvider = profileDatabaseProvider;
  }

  @Override
  public ProfileDao get() {
    // The database is fetched from its provider on each call before the DAO is requested from it.
    return provideProfileDao(profileDatabaseProvider.get());
  }

  public static RoomDatabaseModule_ProvideProfileDaoFactory create(
      Provider<ProfileDatabase> profileDatabaseProvider) {
    return new RoomDatabaseModule_ProvideProfileDaoFactory(profileDatabaseProvider);
  }

  public static ProfileDao provideProfileDao(ProfileDatabase profileDatabase) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(RoomDatabaseModule.INSTANCE.provideProfileDao(profileDatabase));
  }
}
