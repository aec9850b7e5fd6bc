/*
 * Builds ProfileCreationViewModel instances for the Dagger graph. Each get() call asks the stored
 * provider for a ProfileManager and passes it to the view model's constructor. The static create
 * and newInstance let callers build the factory, or the view model, without going through a
 * provider.
 */
package com.ellavio.admission.ui.auth.profile_creation.viewmodel;

import com.ellavio.admission.di.profile.manager.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCreationViewModel_Factory implements Factory<ProfileCreationViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;

  public ProfileCreationViewModel_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public ProfileCreationViewModel get() {
    return newInstance(profileManagerProvider.get());
  }

  public static ProfileCreationViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new ProfileCreationViewModel_Factory(profileManagerProvider);
  }

  public static ProfileCreationViewModel newInstance(ProfileManager profileManager) {
    return new ProfileCreationViewModel(profileManager);
  }
}
