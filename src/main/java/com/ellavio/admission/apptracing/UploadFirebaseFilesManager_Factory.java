/*
 * Builds UploadFirebaseFilesManager instances for Dagger by taking a Context and a
 * ProfileRepository from two providers on each get call. create only wraps the providers and
 * nothing is cached here, so every get constructs a new manager; whether the two dependencies are
 * shared depends on how their providers are bound.
 */
package com.ellavio.admission.apptracing;

import android.content.Context;

import com.ellavio.admission.di.room.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadFirebaseFilesManager_Factory implements Factory<UploadFirebaseFilesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UploadFirebaseFilesManager_Factory(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UploadFirebaseFilesManager get() {
    return newInstance(contextProvider.get(), profileRepositoryProvider.get());
  }

  public static UploadFirebaseFilesManager_Factory create(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UploadFirebaseFilesManager_Factory(contextProvider, profileRepositoryProvider);
  }

  /**
   * This static path lets callers build the manager from already resolved dependencies without
   * going through the providers.
   */
  public static UploadFirebaseFilesManager newInstance(Context context,
      ProfileRepository profileRepository) {
    return new UploadFirebaseFilesManager(context, profileRepository);
  }
}
