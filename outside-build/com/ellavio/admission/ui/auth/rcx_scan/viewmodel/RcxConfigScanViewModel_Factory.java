/*
 * Supplies RcxConfigScanViewModel instances to Dagger. create wraps a ProfileManager provider in a
 * factory, and each get call takes a ProfileManager from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.ellavio.admission.ui.auth.rcx_scan.viewmodel;

import com.ellavio.admission.di.profile.manager.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RcxConfigScanViewModel_Factory implements Factory<RcxConfigScanViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;

  public RcxConfigScanViewModel_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public RcxConfigScanViewModel get() {
    // The provider is asked again on every call, so whether view models share one ProfileManager
    // depends on how that provider is scoped.
    return newInstance(profileManagerProvider.get());
  }

  public static RcxConfigScanViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new RcxConfigScanViewModel_Factory(profileManagerProvider);
  }

  public static RcxConfigScanViewModel newInstance(ProfileManager profileManager) {
    return new RcxConfigScanViewModel(profileManager);
  }
}
