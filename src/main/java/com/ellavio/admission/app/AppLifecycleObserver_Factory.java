/*
 * Builds AppLifecycleObserver in two steps. First the constructor receives the context, the
 * encrypted preferences manager, the RCX login API and the network utilities; then the profile
 * repository is set as a field. get() pulls a value from every provider on each call and returns a
 * new observer, caching nothing itself.
 */
package com.ellavio.admission.app;

import android.content.Context;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.api.RcxLoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifecycleObserver_Factory implements Factory<AppLifecycleObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<EncryptedSharedPreferencesManager> preferencesManagerProvider;

  private final Provider<RcxLoginApi> rcxLoginApiProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AppLifecycleObserver_Factory(Provider<Context> contextProvider,
      Provider<EncryptedSharedPreferencesManager> preferencesManagerProvider,
      Provider<RcxLoginApi> rcxLoginApiProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.rcxLoginApiProvider = rcxLoginApiProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // The constructor runs before profileRepository is assigned, so AppLifecycleObserver must not
    // touch that field during construction; the field is only set on the next line.
    AppLifecycleObserver instance = newInstance(contextProvider.get(), preferencesManagerProvider.get(), rcxLoginApiProvider.get(), networkUtilsProvider.get());
    // Calls the members injector's static setter directly, so no MembersInjector object is created
    // for each get().
    AppLifecycleObserver_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    return instance;
  }

  public static AppLifecycleObserver_Factory create(Provider<Context> contextProvider,
      Provider<EncryptedSharedPreferencesManager> preferencesManagerProvider,
      Provider<RcxLoginApi> rcxLoginApiProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AppLifecycleObserver_Factory(contextProvider, preferencesManagerProvider, rcxLoginApiProvider, networkUtilsProvider, profileRepositoryProvider);
  }

  /**
   * Builds the observer without the repository. A caller that uses only this method gets an
   * instance whose profileRepository is unset and must inject it itself, as get() does.
   */
  public static AppLifecycleObserver newInstance(Context context,
      EncryptedSharedPreferencesManager preferencesManager, RcxLoginApi rcxLoginApi,
      NetworkUtils networkUtils) {
    return new AppLifecycleObserver(context, preferencesManager, rcxLoginApi, networkUtils);
  }
}
