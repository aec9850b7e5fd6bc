/*
 * Builds ScanFragmentViewModel for Dagger from six providers: encrypted preferences, app tracing,
 * scan mode, profile storage, analytics and a SavedStateHandle. The providers are only stored at
 * construction. get resolves each one once, in constructor order, and forwards the values to
 * newInstance, the only call to the view model constructor here. Adding, removing or reordering a
 * constructor parameter therefore needs matching changes to the fields, the constructor, create,
 * get and newInstance.
 */
package com.ellavio.admission.ui.scan.scan_ticket.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.AnalyticsManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.googlevision.ScanModeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanFragmentViewModel_Factory implements Factory<ScanFragmentViewModel> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<ScanModeManager> scanModeManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Unlike the other dependencies, a SavedStateHandle belongs to one view model's saved state, so
   * Hilt supplies it for each view model rather than sharing it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ScanFragmentViewModel_Factory(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<ScanModeManager> scanModeManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.scanModeManagerProvider = scanModeManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ScanFragmentViewModel get() {
    // Providers are resolved left to right in argument order. If any one throws, the view model is
    // not created and the providers after it are never asked.
    return newInstance(encryptedSharedPreferencesManagerProvider.get(), appTracingManagerProvider.get(), scanModeManagerProvider.get(), profileRepositoryProvider.get(), analyticsManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ScanFragmentViewModel_Factory create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<ScanModeManager> scanModeManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ScanFragmentViewModel_Factory(encryptedSharedPreferencesManagerProvider, appTracingManagerProvider, scanModeManagerProvider, profileRepositoryProvider, analyticsManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static, so callers that already hold resolved dependencies can build the view model without
   * wrapping them in providers.
   */
  public static ScanFragmentViewModel newInstance(
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      AppTracingManager appTracingManager, ScanModeManager scanModeManager,
      ProfileRepository profileRepository, AnalyticsManager analyticsManager,
      SavedStateHandle savedStateHandle) {
    return new ScanFragmentViewModel(encryptedSharedPreferencesManager, appTracingManager, scanModeManager, profileRepository, analyticsManager, savedStateHandle);
  }
}
