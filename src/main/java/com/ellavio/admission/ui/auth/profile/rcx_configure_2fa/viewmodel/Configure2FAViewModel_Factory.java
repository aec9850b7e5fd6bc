/*
 * Builds Configure2FAViewModel instances from a SavedStateHandle supplied by a Provider. get()
 * fetches a handle from the stored provider on every call and passes it to newInstance, so each
 * call yields a new view model. The static create and newInstance let callers build the factory or
 * the view model without an existing factory.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Configure2FAViewModel_Factory implements Factory<Configure2FAViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public Configure2FAViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public Configure2FAViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static Configure2FAViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new Configure2FAViewModel_Factory(savedStateHandleProvider);
  }

  public static Configure2FAViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new Configure2FAViewModel(savedStateHandle);
  }
}
