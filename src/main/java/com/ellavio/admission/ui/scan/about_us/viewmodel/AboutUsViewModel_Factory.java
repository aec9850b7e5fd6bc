/*
 * Builds AboutUsViewModel objects for Dagger from a single ProfileRepository provider. The
 * constructor or create only stores the provider. Each get call fetches a repository from it and
 * passes it to newInstance, which builds a new view model.
 */
package com.ellavio.admission.ui.scan.about_us.viewmodel;

import com.ellavio.admission.di.room.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AboutUsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AboutUsViewModel get() {
    // A new view model is built on every call, and the provider is asked each time.
    return newInstance(profileRepositoryProvider.get());
  }

  public static AboutUsViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AboutUsViewModel_Factory(profileRepositoryProvider);
  }

  public static AboutUsViewModel newInstance(ProfileRepository profileRepository) {
    return new AboutUsViewModel(profileRepository);
  }
}
