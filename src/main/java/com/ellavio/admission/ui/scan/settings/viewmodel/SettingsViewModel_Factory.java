/*
 * Builds SettingsViewModel instances from three providers: a preferences manager, a profile
 * repository and a scan mode manager. The constructor only stores the providers and resolves
 * nothing. Only get() resolves them, pulling one value from each provider and handing all three to
 * newInstance. newInstance is the single place here that calls the view model constructor.
 */
package com.ellavio.admission.ui.scan.settings.viewmodel;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.googlevision.ScanModeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ScanModeManager> scanModeManagerProvider;

  public SettingsViewModel_Factory(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ScanModeManager> scanModeManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.scanModeManagerProvider = scanModeManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The providers are queried on every call, left to right in argument order, rather than once
    // at construction.
    return newInstance(encryptedSharedPreferencesManagerProvider.get(), profileRepositoryProvider.get(), scanModeManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ScanModeManager> scanModeManagerProvider) {
    // Static entry point equivalent to the constructor, wrapping the same three providers in the
    // same order.
    return new SettingsViewModel_Factory(encryptedSharedPreferencesManagerProvider, profileRepositoryProvider, scanModeManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding plain objects can build the
   * view model without any providers.
   */
  public static SettingsViewModel newInstance(
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileRepository profileRepository, ScanModeManager scanModeManager) {
    return new SettingsViewModel(encryptedSharedPreferencesManager, profileRepository, scanModeManager);
  }
}
