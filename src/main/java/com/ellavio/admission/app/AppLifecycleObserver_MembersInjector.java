/*
 * Sets the profileRepository field of an existing AppLifecycleObserver. This happens either
 * through injectMembers with the stored provider or through the static setter that
 * AppLifecycleObserver_Factory calls right after construction.
 */
package com.ellavio.admission.app;

import com.ellavio.admission.di.room.repository.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLifecycleObserver_MembersInjector implements MembersInjector<AppLifecycleObserver> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AppLifecycleObserver_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<AppLifecycleObserver> create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AppLifecycleObserver_MembersInjector(profileRepositoryProvider);
  }

  @Override
  public void injectMembers(AppLifecycleObserver instance) {
    // Takes a value from the provider on every call, so injecting the same observer twice replaces
    // the field with whatever the provider returns the second time.
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static void injectProfileRepository(AppLifecycleObserver instance,
      ProfileRepository profileRepository) {
    // Direct assignment requires profileRepository to be non-private in AppLifecycleObserver,
    // which sits in this same package.
    instance.profileRepository = profileRepository;
  }
}
