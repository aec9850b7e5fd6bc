/*
 * Builds VisitorsViewModel instances from four providers: the visitors repository, the profile
 * repository, a visitors filter manager and a preferences manager. Construction only stores the
 * providers. get() resolves all four in argument order on each call, then delegates to
 * newInstance, the one place here that calls the view model constructor.
 */
package com.ellavio.admission.ui.scan.visitors.viewmodel;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.ui.scan.visitors.model.repository.VisitorsRepository;
import com.ellavio.admission.ui.scan.visitors_filter.VisitorsFilterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorsViewModel_Factory implements Factory<VisitorsViewModel> {
  private final Provider<VisitorsRepository> visitorsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Supplies the filter manager. Its field name differs from its type name, but it is still passed
   * as the third constructor argument.
   */
  private final Provider<VisitorsFilterManager> filterManagerProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public VisitorsViewModel_Factory(Provider<VisitorsRepository> visitorsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<VisitorsFilterManager> filterManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.visitorsRepositoryProvider = visitorsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public VisitorsViewModel get() {
    // Every call queries all four providers again. Whether the returned objects are shared between
    // view models depends on the providers, not on this factory.
    return newInstance(visitorsRepositoryProvider.get(), profileRepositoryProvider.get(), filterManagerProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  public static VisitorsViewModel_Factory create(
      Provider<VisitorsRepository> visitorsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<VisitorsFilterManager> filterManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    // Static form of the constructor, taking the same four providers in the same order.
    return new VisitorsViewModel_Factory(visitorsRepositoryProvider, profileRepositoryProvider, filterManagerProvider, encryptedSharedPreferencesManagerProvider);
  }

  public static VisitorsViewModel newInstance(VisitorsRepository visitorsRepository,
      ProfileRepository profileRepository, VisitorsFilterManager filterManager,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new VisitorsViewModel(visitorsRepository, profileRepository, filterManager, encryptedSharedPreferencesManager);
  }
}
