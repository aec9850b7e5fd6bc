/*
 * Builds ProfileViewModel objects from eight providers: the profile repository, the encrypted
 * preferences and the analytics manager; three repositories for Rcx configure, Rcx login and
 * Enviso login; a Moshi instance; and a SavedStateHandle. get() resolves every provider in that
 * order and passes the results to newInstance, which forwards them to the ProfileViewModel
 * constructor, so each get() yields a new view model. create mirrors the constructor for static
 * use.
 */
package com.ellavio.admission.ui.auth.profile;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.Moshi;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.AnalyticsManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.repository.EnvisoLoginRepository;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.repository.RcxConfigureRepository;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RcxConfigureRepository> rcxConfigureRepositoryProvider;

  private final Provider<RcxLoginRepository> rcxLoginRepositoryProvider;

  private final Provider<EnvisoLoginRepository> envisoLoginRepositoryProvider;

  /**
   * Moshi arrives as a dependency, so the view model works with whatever adapters the provided
   * instance was built with.
   */
  private final Provider<Moshi> moshiProvider;

  /**
   * Resolved only inside get(), so each view model receives whatever handle the provider returns
   * at request time, not one fixed when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RcxConfigureRepository> rcxConfigureRepositoryProvider,
      Provider<RcxLoginRepository> rcxLoginRepositoryProvider,
      Provider<EnvisoLoginRepository> envisoLoginRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // These assignments only store providers. Nothing is resolved until get(), so a provider that
    // would throw does so only when a view model is requested.
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rcxConfigureRepositoryProvider = rcxConfigureRepositoryProvider;
    this.rcxLoginRepositoryProvider = rcxLoginRepositoryProvider;
    this.envisoLoginRepositoryProvider = envisoLoginRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Arguments are evaluated left to right. If, for example, the Moshi provider throws, the
    // repositories before it have already been resolved and the SavedStateHandle provider is never
    // called.
    return newInstance(profileRepositoryProvider.get(), prefsProvider.get(), analyticsManagerProvider.get(), rcxConfigureRepositoryProvider.get(), rcxLoginRepositoryProvider.get(), envisoLoginRepositoryProvider.get(), moshiProvider.get(), savedStateHandleProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RcxConfigureRepository> rcxConfigureRepositoryProvider,
      Provider<RcxLoginRepository> rcxLoginRepositoryProvider,
      Provider<EnvisoLoginRepository> envisoLoginRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider, prefsProvider, analyticsManagerProvider, rcxConfigureRepositoryProvider, rcxLoginRepositoryProvider, envisoLoginRepositoryProvider, moshiProvider, savedStateHandleProvider);
  }

  /**
   * Takes ready-made dependencies in the same order get() resolves them, for callers that build
   * the view model without providers.
   */
  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      EncryptedSharedPreferencesManager prefs, AnalyticsManager analyticsManager,
      RcxConfigureRepository rcxConfigureRepository, RcxLoginRepository rcxLoginRepository,
      EnvisoLoginRepository envisoLoginRepository, Moshi moshi, SavedStateHandle savedStateHandle) {
    return new ProfileViewModel(profileRepository, prefs, analyticsManager, rcxConfigureRepository, rcxLoginRepository, envisoLoginRepository, moshi, savedStateHandle);
  }
}
