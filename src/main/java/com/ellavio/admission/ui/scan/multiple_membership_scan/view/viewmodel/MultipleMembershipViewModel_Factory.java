/*
 * Builds MultipleMembershipViewModel instances from a single ProfileRepository provider. The
 * constructor and create only store the provider. Each get() call resolves the repository and
 * passes it to newInstance, so every call produces a new view model.
 */
package com.ellavio.admission.ui.scan.multiple_membership_scan.view.viewmodel;

import com.ellavio.admission.di.room.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleMembershipViewModel_Factory implements Factory<MultipleMembershipViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public MultipleMembershipViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public MultipleMembershipViewModel get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static MultipleMembershipViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new MultipleMembershipViewModel_Factory(profileRepositoryProvider);
  }

  /**
   * Builds the view model from a repository that is already resolved, bypassing the provider.
   */
  public static MultipleMembershipViewModel newInstance(ProfileRepository profileRepository) {
    return new MultipleMembershipViewModel(profileRepository);
  }
}
