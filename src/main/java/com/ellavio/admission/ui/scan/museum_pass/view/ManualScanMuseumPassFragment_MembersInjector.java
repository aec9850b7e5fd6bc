/*
 * Fills the injected members of a ManualScanMuseumPassFragment from five providers stored at
 * construction. injectMembers resolves each provider with get() once per call. It sends the first
 * four to BaseFragment_MembersInjector setters for the base fragment's preferences, crash
 * reporting, tracing and network members. It then assigns the dialog manager field directly.
 * Unlike the activity injector, this one supplies no permission manager.
 */
package com.ellavio.admission.ui.scan.museum_pass.view;

import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.dialogs.AppDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualScanMuseumPassFragment_MembersInjector implements MembersInjector<ManualScanMuseumPassFragment> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AppDialogManager> appDialogManagerProvider;

  public ManualScanMuseumPassFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AppDialogManager> appDialogManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.appDialogManagerProvider = appDialogManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the injector typed as MembersInjector, for
   * callers that only need injectMembers.
   */
  public static MembersInjector<ManualScanMuseumPassFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AppDialogManager> appDialogManagerProvider) {
    return new ManualScanMuseumPassFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, appDialogManagerProvider);
  }

  @Override
  public void injectMembers(ManualScanMuseumPassFragment instance) {
    // The resolution order is fixed: preferences, crash reporting, tracing, network, then dialogs.
    // If a provider's get() throws, the members after it stay unset.
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    injectAppDialogManager(instance, appDialogManagerProvider.get());
  }

  /**
   * Assigns the fragment's appDialogManager field directly, which requires that field to be
   * reachable from this package. Because the method is static, it can be called with an
   * already-resolved manager and no injector instance.
   */
  public static void injectAppDialogManager(ManualScanMuseumPassFragment instance,
      AppDialogManager appDialogManager) {
    instance.appDialogManager = appDialogManager;
  }
}
