/*
 * Creates EnvisoConfigureViewModel objects from a ProfileManager provider and an
 * EncryptedSharedPreferencesManager provider, both fixed in final fields when the factory is
 * built. get draws one value from each provider per call and hands them to newInstance, which only
 * invokes the view model constructor. Code that already has both dependencies can therefore build
 * the view model without providers.
 */
package com.ellavio.admission.ui.auth.enviso_configure.viewmodel;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.profile.manager.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvisoConfigureViewModel_Factory implements Factory<EnvisoConfigureViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public EnvisoConfigureViewModel_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  /**
   * Resolves the profile manager first, then the preferences manager, matching newInstance's
   * parameter order, and builds a new view model on each call.
   */
  @Override
  public EnvisoConfigureViewModel get() {
    return newInstance(profileManagerProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  public static EnvisoConfigureViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new EnvisoConfigureViewModel_Factory(profileManagerProvider, encryptedSharedPreferencesManagerProvider);
  }

  public static EnvisoConfigureViewModel newInstance(ProfileManager profileManager,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new EnvisoConfigureViewModel(profileManager, encryptedSharedPreferencesManager);
  }
}
