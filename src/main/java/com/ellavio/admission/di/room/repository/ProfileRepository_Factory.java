/*
 * Creates ProfileRepository instances by calling its constructor directly, with a ProfileDao and
 * an EncryptedSharedPreferencesManager resolved from providers. No null check is applied to the
 * result, because a constructor cannot return null.
 */
package com.ellavio.admission.di.room.repository;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.dao.ProfileDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ProfileDao> profileDaoProvider;

  /**
   * Supplies the same manager type that PassphraseUtils_Factory consumes.
   */
  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public ProfileRepository_Factory(Provider<ProfileDao> profileDaoProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    this.profileDaoProvider = profileDaoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each get() resolves both dependencies and constructs a new ProfileRepository.
    return newInstance(profileDaoProvider.get(), prefsProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ProfileDao> profileDaoProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    return new ProfileRepository_Factory(profileDaoProvider, prefsProvider);
  }

  /**
   * Takes values that are already resolved, so a repository can be built without going through
   * providers.
   */
  public static ProfileRepository newInstance(ProfileDao profileDao,
      EncryptedSharedPreferencesManager prefs) {
    return new ProfileRepository(profileDao, prefs);
  }
}
