/*
 * Builds AppDialogManager objects for Dagger. It stores one Provider for each constructor
 * dependency, and each get call asks every provider for a value, then hands the five values to
 * newInstance, which calls the constructor. The constructor and create only store the providers,
 * so no dependency is resolved until get runs.
 */
package com.ellavio.admission.ui.dialogs;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDialogManager_Factory implements Factory<AppDialogManager> {
  private final Provider<CommonDialog> commonDialogProvider;

  private final Provider<ScanResultDialog> scanResultDialogProvider;

  private final Provider<ProfileDialog> profileDialogProvider;

  private final Provider<ScanMuseumPassDialog> scanMuseumPassDialogProvider;

  private final Provider<EncryptedSharedPreferencesManager> preferencesProvider;

  public AppDialogManager_Factory(Provider<CommonDialog> commonDialogProvider,
      Provider<ScanResultDialog> scanResultDialogProvider,
      Provider<ProfileDialog> profileDialogProvider,
      Provider<ScanMuseumPassDialog> scanMuseumPassDialogProvider,
      Provider<EncryptedSharedPreferencesManager> preferencesProvider) {
    // Fields are assigned in a different order from the parameters, which has no effect because
    // each assignment is independent.
    this.preferencesProvider = preferencesProvider;
    this.commonDialogProvider = commonDialogProvider;
    this.scanResultDialogProvider = scanResultDialogProvider;
    this.profileDialogProvider = profileDialogProvider;
    this.scanMuseumPassDialogProvider = scanMuseumPassDialogProvider;
  }

  @Override
  public AppDialogManager get() {
    // Providers are read left to right on every call, so whether two get calls share dialog or
    // preference objects depends on each binding's scope, not on this class.
    return newInstance(commonDialogProvider.get(), scanResultDialogProvider.get(), profileDialogProvider.get(), scanMuseumPassDialogProvider.get(), preferencesProvider.get());
  }

  public static AppDialogManager_Factory create(
      Provider<CommonDialog> commonDialogProvider,
      Provider<ScanResultDialog> scanResultDialogProvider,
      Provider<ProfileDialog> profileDialogProvider,
      Provider<ScanMuseumPassDialog> scanMuseumPassDialogProvider,
      Provider<EncryptedSharedPreferencesManager> preferencesProvider) {
    return new AppDialogManager_Factory(commonDialogProvider, scanResultDialogProvider, profileDialogProvider, scanMuseumPassDialogProvider, preferencesProvider);
  }

  /**
   * Lets callers supply already built dependencies, bypassing providers; arguments pass straight
   * to the constructor with no checks here.
   */
  public static AppDialogManager newInstance(CommonDialog commonDialog,
      ScanResultDialog scanResultDialog, ProfileDialog profileDialog,
      ScanMuseumPassDialog scanMuseumPassDialog, EncryptedSharedPreferencesManager preferences) {
    return new AppDialogManager(commonDialog, scanResultDialog, profileDialog, scanMuseumPassDialog, preferences);
  }
}
