/*
 * Holds providers for the six injected dependencies of RcxConfigureViewModel and combines them
 * with a caller-supplied string to construct it. The class does not implement Dagger's Factory,
 * because the view model also needs the run-time sApp argument. RcxConfigureViewModel_Factory_Impl
 * wraps this class and forwards that string through get(String). Each construction fetches its
 * dependencies from the providers again.
 */
package com.ellavio.admission.ui.auth.rcx_configure.viewmodel;

import com.squareup.moshi.Moshi;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.AnalyticsManager;
import com.ellavio.admission.di.profile.manager.ProfileManager;
import com.ellavio.admission.ui.auth.rcx_configure.model.repository.RcxConfigureRepository;

import javax.inject.Provider;

public final class RcxConfigureViewModel_Factory {
  private final Provider<RcxConfigureRepository> rcxConfigureRepositoryProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Moshi> moshiProvider;

  public RcxConfigureViewModel_Factory(
      Provider<RcxConfigureRepository> rcxConfigureRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Moshi> moshiProvider) {
    this.rcxConfigureRepositoryProvider = rcxConfigureRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Resolves each provider in constructor order and appends sApp last, matching newInstance's
   * parameter order. For example, a create("x") call on the Impl arrives here as get("x") and
   * yields a view model whose final constructor argument is "x".
   */
  public RcxConfigureViewModel get(String sApp) {
    return newInstance(rcxConfigureRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get(), appTracingManagerProvider.get(), analyticsManagerProvider.get(), moshiProvider.get(), sApp);
  }

  /**
   * Static alternative to the constructor that takes the same six providers in the same order.
   */
  public static RcxConfigureViewModel_Factory create(
      Provider<RcxConfigureRepository> rcxConfigureRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Moshi> moshiProvider) {
    return new RcxConfigureViewModel_Factory(rcxConfigureRepositoryProvider, encryptedSharedPreferencesManagerProvider, profileManagerProvider, appTracingManagerProvider, analyticsManagerProvider, moshiProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved. No provider is
   * consulted, and sApp is passed through unchanged, null included.
   */
  public static RcxConfigureViewModel newInstance(
      RcxConfigureRepository rcxConfigureRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager, AppTracingManager appTracingManager,
      AnalyticsManager analyticsManager, Moshi moshi, String sApp) {
    return new RcxConfigureViewModel(rcxConfigureRepository, encryptedSharedPreferencesManager, profileManager, appTracingManager, analyticsManager, moshi, sApp);
  }
}
