/*
 * Builds ManualScanViewModel instances from three providers: a profile repository, an encrypted
 * preferences manager and a scan repository. The constructor and create only store the providers.
 * Each get() call resolves all three in that fixed order and passes them to newInstance, which
 * runs the view model constructor. Because get() constructs anew every time, two calls yield two
 * separate view models. The repositories and the preferences manager may still be shared,
 * depending on their own bindings.
 */
package com.ellavio.admission.ui.scan.manual.viewmodel;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.ui.scan.scan_ticket.model.repository.ScanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualScanViewModel_Factory implements Factory<ManualScanViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<ScanRepository> scanRepositoryProvider;

  public ManualScanViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ScanRepository> scanRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.scanRepositoryProvider = scanRepositoryProvider;
  }

  @Override
  public ManualScanViewModel get() {
    return newInstance(profileRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), scanRepositoryProvider.get());
  }

  public static ManualScanViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ScanRepository> scanRepositoryProvider) {
    return new ManualScanViewModel_Factory(profileRepositoryProvider, encryptedSharedPreferencesManagerProvider, scanRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved.
   * The argument order must match the ManualScanViewModel constructor.
   */
  public static ManualScanViewModel newInstance(ProfileRepository profileRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ScanRepository scanRepository) {
    return new ManualScanViewModel(profileRepository, encryptedSharedPreferencesManager, scanRepository);
  }
}
