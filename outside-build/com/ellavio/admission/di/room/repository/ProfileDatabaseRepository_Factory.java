/*
 * Supplies ProfileDatabaseRepository objects by taking a ProfileDao from the stored provider on
 * every get call and wrapping it through newInstance. create and the public constructor are two
 * equivalent ways to build the factory.
 */
package com.ellavio.admission.di.room.repository;

import com.ellavio.admission.di.room.dao.ProfileDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDatabaseRepository_Factory implements Factory<ProfileDatabaseRepository> {
  private final Provider<ProfileDao> profileDaoProvider;

  public ProfileDatabaseRepository_Factory(Provider<ProfileDao> profileDaoProvider) {
    this.profileDaoProvider = profileDaoProvider;
  }

  /**
   * Gives a fresh repository on each call, and the DAO provider decides whether the DAO is shared.
   */
  @Override
  public ProfileDatabaseRepository get() {
    return newInstance(profileDaoProvider.get());
  }

  public static ProfileDatabaseRepository_Factory create(Provider<ProfileDao> profileDaoProvider) {
    return new ProfileDatabaseRepository_Factory(profileDaoProvider);
  }

  public static ProfileDatabaseRepository newInstance(ProfileDao profileDao) {
    return new ProfileDatabaseRepository(profileDao);
  }
}
