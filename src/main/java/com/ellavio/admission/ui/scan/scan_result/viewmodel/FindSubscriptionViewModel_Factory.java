/*
 * Builds FindSubscriptionViewModel instances for Dagger from three providers: a scan repository,
 * the encrypted shared-preferences manager and a profile repository. The constructor and create
 * only store the providers, so nothing is resolved until get runs. get pulls one value from each
 * provider in constructor order and hands them to newInstance. newInstance is the only place here
 * that calls the view model constructor, so any change to that constructor's parameters must be
 * mirrored in the fields, create, get and newInstance.
 */
package com.ellavio.admission.ui.scan.scan_result.viewmodel;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.ui.scan.scan_ticket.model.repository.ScanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindSubscriptionViewModel_Factory implements Factory<FindSubscriptionViewModel> {
  private final Provider<ScanRepository> scanRepositoryProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public FindSubscriptionViewModel_Factory(Provider<ScanRepository> scanRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.scanRepositoryProvider = scanRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public FindSubscriptionViewModel get() {
    // Each call asks every provider again, so whether two view models share one repository depends
    // on how those providers are scoped, not on this factory.
    return newInstance(scanRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), profileRepositoryProvider.get());
  }

  public static FindSubscriptionViewModel_Factory create(
      Provider<ScanRepository> scanRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new FindSubscriptionViewModel_Factory(scanRepositoryProvider, encryptedSharedPreferencesManagerProvider, profileRepositoryProvider);
  }

  public static FindSubscriptionViewModel newInstance(ScanRepository scanRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileRepository profileRepository) {
    return new FindSubscriptionViewModel(scanRepository, encryptedSharedPreferencesManager, profileRepository);
  }
}
