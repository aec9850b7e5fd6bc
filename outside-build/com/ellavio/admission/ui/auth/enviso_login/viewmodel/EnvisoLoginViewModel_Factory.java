/*
 * Supplies EnvisoLoginViewModel instances wired to four dependencies: a login repository, an
 * encrypted preferences manager, a ProfileManager and an AppTracingManager. The four providers are
 * captured once in final fields. get resolves them in that fixed order and passes the results by
 * position to newInstance, which calls the view model constructor. The four types differ, so
 * mixing up two arguments fails to compile. Any change to the constructor's parameters must still
 * be mirrored in newInstance and get.
 */
package com.ellavio.admission.ui.auth.enviso_login.viewmodel;

import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.profile.manager.ProfileManager;
import com.ellavio.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvisoLoginViewModel_Factory implements Factory<EnvisoLoginViewModel> {
  private final Provider<EnvisoLoginRepository> authRepositoryProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  public EnvisoLoginViewModel_Factory(Provider<EnvisoLoginRepository> authRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
  }

  /**
   * Builds a new view model on each call and makes four provider lookups, so any unscoped
   * dependency is created anew as well.
   */
  @Override
  public EnvisoLoginViewModel get() {
    return newInstance(authRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get(), appTracingManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, for code that needs a factory object rather than a view
   * model.
   */
  public static EnvisoLoginViewModel_Factory create(
      Provider<EnvisoLoginRepository> authRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    return new EnvisoLoginViewModel_Factory(authRepositoryProvider, encryptedSharedPreferencesManagerProvider, profileManagerProvider, appTracingManagerProvider);
  }

  public static EnvisoLoginViewModel newInstance(EnvisoLoginRepository authRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager, AppTracingManager appTracingManager) {
    return new EnvisoLoginViewModel(authRepository, encryptedSharedPreferencesManager, profileManager, appTracingManager);
  }
}
