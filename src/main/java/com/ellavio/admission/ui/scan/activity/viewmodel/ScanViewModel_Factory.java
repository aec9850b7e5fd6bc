/*
 * Builds ScanViewModel instances from nine providers. get() resolves each provider in turn and
 * hands the values to newInstance, which passes them to the ScanViewModel constructor in the same
 * order. create only wraps the providers in a new factory. Because get() resolves every provider
 * on each call, each call yields a new view model. Whether its dependencies are shared between
 * view models depends on how the providers are scoped.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel;

import com.ellavio.admission.barcode.BarcodeProcessor;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.di.firebase.manager.PerformanceManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.networking.refresh_token.EnvisoTokenManager;
import com.ellavio.admission.ui.scan.scan_ticket.model.repository.ScanRepository;
import com.ellavio.admission.utils.FeedbackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked, raw-type and Kotlin-internal warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  // The providers are held unresolved, so creating the factory builds no dependency; they are
  // resolved only inside get().
  private final Provider<EnvisoTokenManager> envisoTokenManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<ScanRepository> scanRepositoryProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<FeedbackManager> feedbackManagerProvider;

  private final Provider<BarcodeProcessor> barcodeProcessorProvider;

  // Stores the providers exactly as passed. create forwards them in the same order, so both
  // signatures must stay aligned with the field list.
  public ScanViewModel_Factory(Provider<EnvisoTokenManager> envisoTokenManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<ScanRepository> scanRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<BarcodeProcessor> barcodeProcessorProvider) {
    this.envisoTokenManagerProvider = envisoTokenManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.scanRepositoryProvider = scanRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.barcodeProcessorProvider = barcodeProcessorProvider;
  }

  @Override
  public ScanViewModel get() {
    return newInstance(envisoTokenManagerProvider.get(), profileRepositoryProvider.get(), crashlyticsManagerProvider.get(), performanceManagerProvider.get(), appTracingManagerProvider.get(), scanRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), feedbackManagerProvider.get(), barcodeProcessorProvider.get());
  }

  // Returns a fresh factory on each call with nothing cached, so a caller that wants one shared
  // factory must keep the returned instance.
  public static ScanViewModel_Factory create(
      Provider<EnvisoTokenManager> envisoTokenManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<ScanRepository> scanRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<BarcodeProcessor> barcodeProcessorProvider) {
    return new ScanViewModel_Factory(envisoTokenManagerProvider, profileRepositoryProvider, crashlyticsManagerProvider, performanceManagerProvider, appTracingManagerProvider, scanRepositoryProvider, encryptedSharedPreferencesManagerProvider, feedbackManagerProvider, barcodeProcessorProvider);
  }

  // Lets callers build the view model without providers when the dependencies are already in hand.
  // The argument order must match the ScanViewModel constructor exactly, since the arguments are
  // passed through unchanged.
  public static ScanViewModel newInstance(EnvisoTokenManager envisoTokenManager,
      ProfileRepository profileRepository, CrashlyticsManager crashlyticsManager,
      PerformanceManager performanceManager, AppTracingManager appTracingManager,
      ScanRepository scanRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      FeedbackManager feedbackManager, BarcodeProcessor barcodeProcessor) {
    return new ScanViewModel(envisoTokenManager, profileRepository, crashlyticsManager, performanceManager, appTracingManager, scanRepository, encryptedSharedPreferencesManager, feedbackManager, barcodeProcessor);
  }
}
