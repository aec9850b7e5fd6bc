/*
 * Creates AuthViewModel objects from providers of the profile repository, the encrypted
 * preferences and the scan mode manager. Each get() call resolves those providers in that order
 * and passes the results to newInstance, so every call yields a separate view model.
 */
package com.ellavio.admission.ui.auth.activity.viewmodel;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.googlevision.ScanModeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  private final Provider<ScanModeManager> scanModeManagerProvider;

  public AuthViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<ScanModeManager> scanModeManagerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.scanModeManagerProvider = scanModeManagerProvider;
  }

  @Override
  public AuthViewModel get() {
    // Resolution happens here rather than in the constructor, so the dependencies are fetched only
    // when a view model is actually requested.
    return newInstance(profileRepositoryProvider.get(), prefsProvider.get(), scanModeManagerProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<ScanModeManager> scanModeManagerProvider) {
    return new AuthViewModel_Factory(profileRepositoryProvider, prefsProvider, scanModeManagerProvider);
  }

  /**
   * Lets a caller build the view model from instances it already holds, with no providers
   * involved.
   */
  public static AuthViewModel newInstance(ProfileRepository profileRepository,
      EncryptedSharedPreferencesManager prefs, ScanModeManager scanModeManager) {
    return new AuthViewModel(profileRepository, prefs, scanModeManager);
  }
}
