/*
 * Fills the injectable fields of an EnvisoConfigScanFragment from six Dagger providers that are
 * stored at construction. injectMembers first hands four of them to BaseFragment_MembersInjector
 * setters, which set the dependencies the fragment inherits. It then assigns the scan manager and
 * the battery-saver manager directly through the two static helpers. Each injection asks every
 * provider for an instance again, so whether the fragment shares these objects with other code
 * depends on how the providers are scoped, not on this class.
 */
package com.ellavio.admission.ui.auth.enviso_scan.view;

import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.googlevision.ScanManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.utils.BatterSaverManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvisoConfigScanFragment_MembersInjector implements MembersInjector<EnvisoConfigScanFragment> {
  /**
   * Providers are only stored here, and none of them is called until injectMembers runs.
   */
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ScanManager> scanManagerProvider;

  private final Provider<BatterSaverManager> batterSaverManagerProvider;

  /**
   * The constructor keeps the providers as given, and create is the static entry point that calls
   * it with the same argument order.
   */
  public EnvisoConfigScanFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.scanManagerProvider = scanManagerProvider;
    this.batterSaverManagerProvider = batterSaverManagerProvider;
  }

  public static MembersInjector<EnvisoConfigScanFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider) {
    return new EnvisoConfigScanFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, scanManagerProvider, batterSaverManagerProvider);
  }

  /**
   * The four base-class values are set before the two fragment fields. If a provider throws,
   * injection stops partway and every later field is left unset.
   */
  @Override
  public void injectMembers(EnvisoConfigScanFragment instance) {
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    injectScanManager(instance, scanManagerProvider.get());
    injectBatterSaverManager(instance, batterSaverManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package, and a null
   * argument is simply stored as null.
   */
  public static void injectScanManager(EnvisoConfigScanFragment instance, ScanManager scanManager) {
    instance.scanManager = scanManager;
  }

  /**
   * Uses the same direct assignment as injectScanManager, this time for the battery-saver field.
   */
  public static void injectBatterSaverManager(EnvisoConfigScanFragment instance,
      BatterSaverManager batterSaverManager) {
    instance.batterSaverManager = batterSaverManager;
  }
}
