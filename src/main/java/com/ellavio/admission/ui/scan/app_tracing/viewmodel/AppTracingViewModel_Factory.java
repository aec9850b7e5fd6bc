/*
 * Builds AppTracingViewModel instances from four providers. get() resolves each provider and
 * passes the values to newInstance, which calls the constructor with them in the same order.
 * create just wraps the providers in a new factory, and each get() call returns a new view model.
 */
package com.ellavio.admission.ui.scan.app_tracing.viewmodel;

import com.ellavio.admission.apptracing.UploadFirebaseFilesManager;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.networking.internet.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppTracingViewModel_Factory implements Factory<AppTracingViewModel> {
  // Held unresolved until get(), so constructing the factory creates no dependency.
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<UploadFirebaseFilesManager> uploadFirebaseFilesManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public AppTracingViewModel_Factory(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<UploadFirebaseFilesManager> uploadFirebaseFilesManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.uploadFirebaseFilesManagerProvider = uploadFirebaseFilesManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public AppTracingViewModel get() {
    return newInstance(encryptedSharedPreferencesManagerProvider.get(), uploadFirebaseFilesManagerProvider.get(), appTracingManagerProvider.get(), networkUtilsProvider.get());
  }

  // Returns a new factory on every call; nothing is cached.
  public static AppTracingViewModel_Factory create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<UploadFirebaseFilesManager> uploadFirebaseFilesManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new AppTracingViewModel_Factory(encryptedSharedPreferencesManagerProvider, uploadFirebaseFilesManagerProvider, appTracingManagerProvider, networkUtilsProvider);
  }

  // Lets callers build the view model directly from dependencies they have already resolved. The
  // parameter order mirrors the constructor and must change along with it.
  public static AppTracingViewModel newInstance(
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      UploadFirebaseFilesManager uploadFirebaseFilesManager, AppTracingManager appTracingManager,
      NetworkUtils networkUtils) {
    return new AppTracingViewModel(encryptedSharedPreferencesManager, uploadFirebaseFilesManager, appTracingManager, networkUtils);
  }
}
