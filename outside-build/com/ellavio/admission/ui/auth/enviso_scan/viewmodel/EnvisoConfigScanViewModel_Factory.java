/*
 * Builds an EnvisoConfigScanViewModel by taking a ProfileManager and an
 * EncryptedSharedPreferencesManager from two Dagger providers and passing them to the view model's
 * constructor. create wraps the providers once. Each later get call goes through newInstance with
 * fresh provider results, so every call returns a new view model.
 */
package com.ellavio.admission.ui.auth.enviso_scan.viewmodel;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.profile.manager.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvisoConfigScanViewModel_Factory implements Factory<EnvisoConfigScanViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public EnvisoConfigScanViewModel_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  /**
   * Arguments are fetched in the constructor's parameter order, with the profile manager first.
   */
  @Override
  public EnvisoConfigScanViewModel get() {
    return newInstance(profileManagerProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  public static EnvisoConfigScanViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new EnvisoConfigScanViewModel_Factory(profileManagerProvider, encryptedSharedPreferencesManagerProvider);
  }

  /**
   * Lets a caller that already holds both managers build the view model without any providers.
   */
  public static EnvisoConfigScanViewModel newInstance(ProfileManager profileManager,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new EnvisoConfigScanViewModel(profileManager, encryptedSharedPreferencesManager);
  }
}
