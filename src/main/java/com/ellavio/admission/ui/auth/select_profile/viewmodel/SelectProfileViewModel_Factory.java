/*
 * Builds SelectProfileViewModel objects for Dagger from two providers, a ProfileRepository and an
 * EncryptedSharedPreferencesManager. The constructor or create only stores the providers. Each get
 * call then pulls one value from each provider, in the order of the view model's constructor
 * parameters, and passes them to newInstance. newInstance can also be called directly with ready
 * values, skipping the providers.
 */
package com.ellavio.admission.ui.auth.select_profile.viewmodel;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectProfileViewModel_Factory implements Factory<SelectProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public SelectProfileViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SelectProfileViewModel get() {
    // Both providers are asked again on every call, so each call builds a new view model.
    return newInstance(profileRepositoryProvider.get(), prefsProvider.get());
  }

  public static SelectProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    return new SelectProfileViewModel_Factory(profileRepositoryProvider, prefsProvider);
  }

  public static SelectProfileViewModel newInstance(ProfileRepository profileRepository,
      EncryptedSharedPreferencesManager prefs) {
    return new SelectProfileViewModel(profileRepository, prefs);
  }
}
