/*
 * Builds an EnvisoZoneReaderViewModel from three Dagger providers: an EnvisoLoginRepository, an
 * EncryptedSharedPreferencesManager and a ProfileManager. create stores the providers once. Each
 * get call asks every provider again and passes the results through newInstance to the view model
 * constructor, so each call produces a separate view model.
 */
package com.ellavio.admission.ui.auth.enviso_zone_reader_selection.viewmodel;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.profile.manager.ProfileManager;
import com.ellavio.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvisoZoneReaderViewModel_Factory implements Factory<EnvisoZoneReaderViewModel> {
  /**
   * Supplies the repository that is passed first to the view model constructor.
   */
  private final Provider<EnvisoLoginRepository> rcxLoginRepositoryProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public EnvisoZoneReaderViewModel_Factory(
      Provider<EnvisoLoginRepository> rcxLoginRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.rcxLoginRepositoryProvider = rcxLoginRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  /**
   * Each argument is fetched in constructor order. Because the three types differ, swapping the
   * order would fail to compile rather than bind the wrong value.
   */
  @Override
  public EnvisoZoneReaderViewModel get() {
    return newInstance(rcxLoginRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get());
  }

  public static EnvisoZoneReaderViewModel_Factory create(
      Provider<EnvisoLoginRepository> rcxLoginRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new EnvisoZoneReaderViewModel_Factory(rcxLoginRepositoryProvider, encryptedSharedPreferencesManagerProvider, profileManagerProvider);
  }

  /**
   * Builds the view model directly for a caller that already holds all three dependencies.
   */
  public static EnvisoZoneReaderViewModel newInstance(EnvisoLoginRepository rcxLoginRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager) {
    return new EnvisoZoneReaderViewModel(rcxLoginRepository, encryptedSharedPreferencesManager, profileManager);
  }
}
