/*
 * Builds ProfileManager objects for Dagger from a ProfileDatabaseRepository provider and an
 * EncryptedSharedPreferencesManager provider, both held in final fields once the constructor or
 * create runs. Each get call asks both providers afresh and passes the results to newInstance,
 * which only calls the ProfileManager constructor. Every get therefore yields a new
 * ProfileManager, while whether its dependencies are shared is left to the providers. newInstance
 * also serves callers that already hold both dependencies.
 */
package com.ellavio.admission.di.profile.manager;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.repository.ProfileDatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileManager_Factory implements Factory<ProfileManager> {
  private final Provider<ProfileDatabaseRepository> profileDatabaseRepositoryProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public ProfileManager_Factory(Provider<ProfileDatabaseRepository> profileDatabaseRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.profileDatabaseRepositoryProvider = profileDatabaseRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  /**
   * Looks up the repository before the preferences manager, in the same order as the
   * ProfileManager constructor's parameters.
   */
  @Override
  public ProfileManager get() {
    return newInstance(profileDatabaseRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  public static ProfileManager_Factory create(
      Provider<ProfileDatabaseRepository> profileDatabaseRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new ProfileManager_Factory(profileDatabaseRepositoryProvider, encryptedSharedPreferencesManagerProvider);
  }

  public static ProfileManager newInstance(ProfileDatabaseRepository profileDatabaseRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new ProfileManager(profileDatabaseRepository, encryptedSharedPreferencesManager);
  }
}
