/*
 * Builds ProfileLoginViewModel instances for Dagger from eight providers covering the profile
 * repository, the Rcx login repository and API, the Enviso login API, encrypted preferences,
 * analytics, saved state and an API helper. Each get call resolves every provider once and passes
 * the results to newInstance, which calls the view model constructor. The static create method
 * wraps a full set of providers in a new factory. newInstance lets callers that already hold the
 * dependencies skip providers entirely.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.AnalyticsManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoLoginApi;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.api.RcxLoginApi;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileLoginViewModel_Factory implements Factory<ProfileLoginViewModel> {
  /**
   * Each provider field is set once in the constructor and never reassigned, so a given factory
   * always draws from the same dependency sources.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RcxLoginRepository> rcxLoginRepositoryProvider;

  private final Provider<RcxLoginApi> rcxLoginApiProvider;

  private final Provider<EnvisoLoginApi> envisoLoginApiProvider;

  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  /**
   * All eight provider types are distinct, so passing them in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public ProfileLoginViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RcxLoginRepository> rcxLoginRepositoryProvider,
      Provider<RcxLoginApi> rcxLoginApiProvider, Provider<EnvisoLoginApi> envisoLoginApiProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ApiHelper> apiHelperProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.rcxLoginRepositoryProvider = rcxLoginRepositoryProvider;
    this.rcxLoginApiProvider = rcxLoginApiProvider;
    this.envisoLoginApiProvider = envisoLoginApiProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ProfileLoginViewModel get() {
    // Providers are called left to right in constructor order. Whether each one returns a shared
    // or a new object depends on its own scope, so view models from repeated get calls may share
    // some dependencies.
    return newInstance(profileRepositoryProvider.get(), rcxLoginRepositoryProvider.get(), rcxLoginApiProvider.get(), envisoLoginApiProvider.get(), prefsProvider.get(), analyticsManagerProvider.get(), savedStateHandleProvider.get(), apiHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor and keeps no cache, so each call yields a separate
   * factory.
   */
  public static ProfileLoginViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RcxLoginRepository> rcxLoginRepositoryProvider,
      Provider<RcxLoginApi> rcxLoginApiProvider, Provider<EnvisoLoginApi> envisoLoginApiProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ApiHelper> apiHelperProvider) {
    return new ProfileLoginViewModel_Factory(profileRepositoryProvider, rcxLoginRepositoryProvider, rcxLoginApiProvider, envisoLoginApiProvider, prefsProvider, analyticsManagerProvider, savedStateHandleProvider, apiHelperProvider);
  }

  /**
   * This construction path bypasses providers, so callers must pass already resolved objects in
   * the same eight-argument order.
   */
  public static ProfileLoginViewModel newInstance(ProfileRepository profileRepository,
      RcxLoginRepository rcxLoginRepository, RcxLoginApi rcxLoginApi,
      EnvisoLoginApi envisoLoginApi, EncryptedSharedPreferencesManager prefs,
      AnalyticsManager analyticsManager, SavedStateHandle savedStateHandle, ApiHelper apiHelper) {
    return new ProfileLoginViewModel(profileRepository, rcxLoginRepository, rcxLoginApi, envisoLoginApi, prefs, analyticsManager, savedStateHandle, apiHelper);
  }
}
