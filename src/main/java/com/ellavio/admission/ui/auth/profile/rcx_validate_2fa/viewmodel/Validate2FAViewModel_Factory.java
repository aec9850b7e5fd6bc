/*
 * Builds Validate2FAViewModel instances for Dagger by holding one provider for each constructor
 * dependency and asking each provider for a value on every get call. The static create and
 * newInstance methods let callers get a factory, or build the view model directly without any
 * provider state.
 */
package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Validate2FAViewModel_Factory implements Factory<Validate2FAViewModel> {
  private final Provider<RcxLoginRepository> rcxLoginRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public Validate2FAViewModel_Factory(Provider<RcxLoginRepository> rcxLoginRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.rcxLoginRepositoryProvider = rcxLoginRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public Validate2FAViewModel get() {
    // Providers are read in constructor order, repository first, so successive get calls may
    // receive new or shared dependency objects depending on each provider's scope.
    return newInstance(rcxLoginRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static Validate2FAViewModel_Factory create(
      Provider<RcxLoginRepository> rcxLoginRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new Validate2FAViewModel_Factory(rcxLoginRepositoryProvider, savedStateHandleProvider);
  }

  public static Validate2FAViewModel newInstance(RcxLoginRepository rcxLoginRepository,
      SavedStateHandle savedStateHandle) {
    return new Validate2FAViewModel(rcxLoginRepository, savedStateHandle);
  }
}
