/*
 * Supplies SelectPlatformViewModel instances to Dagger from two providers, one for ProfileManager
 * and one for AnalyticsManager. create stores both providers in a new factory. Each get call asks
 * both providers for a value and passes the values to newInstance, which calls the constructor
 * with the profile manager first.
 */
package com.ellavio.admission.ui.auth.select_platform.viewmodel;

import com.ellavio.admission.di.firebase.manager.AnalyticsManager;
import com.ellavio.admission.di.profile.manager.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPlatformViewModel_Factory implements Factory<SelectPlatformViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SelectPlatformViewModel_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SelectPlatformViewModel get() {
    // Both providers are asked on every call, and the argument order here must match the
    // constructor's parameter order.
    return newInstance(profileManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static SelectPlatformViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SelectPlatformViewModel_Factory(profileManagerProvider, analyticsManagerProvider);
  }

  public static SelectPlatformViewModel newInstance(ProfileManager profileManager,
      AnalyticsManager analyticsManager) {
    return new SelectPlatformViewModel(profileManager, analyticsManager);
  }
}
