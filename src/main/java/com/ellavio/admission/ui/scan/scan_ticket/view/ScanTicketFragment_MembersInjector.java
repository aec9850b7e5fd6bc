/*
 * Fills a ScanTicketFragment's injected members from seven providers. Only injectMembers resolves
 * the providers; create and the constructor just hold them, so no dependency is built before it
 * runs. It resolves each provider once per call and passes the first four values through
 * BaseFragment_MembersInjector helpers. It then sets the scan manager, battery saver manager and
 * dialog manager directly on the fragment. The three static inject methods hold those direct
 * assignments, so the same writes can be made on their own, outside injectMembers.
 */
package com.ellavio.admission.ui.scan.scan_ticket.view;

import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.googlevision.ScanManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.dialogs.AppDialogManager;
import com.ellavio.admission.utils.BatterSaverManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanTicketFragment_MembersInjector implements MembersInjector<ScanTicketFragment> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ScanManager> scanManagerProvider;

  private final Provider<BatterSaverManager> batterSaverManagerProvider;

  private final Provider<AppDialogManager> appDialogManagerProvider;

  public ScanTicketFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider,
      Provider<AppDialogManager> appDialogManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.scanManagerProvider = scanManagerProvider;
    this.batterSaverManagerProvider = batterSaverManagerProvider;
    this.appDialogManagerProvider = appDialogManagerProvider;
  }

  public static MembersInjector<ScanTicketFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider,
      Provider<AppDialogManager> appDialogManagerProvider) {
    return new ScanTicketFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, scanManagerProvider, batterSaverManagerProvider, appDialogManagerProvider);
  }

  @Override
  public void injectMembers(ScanTicketFragment instance) {
    // The base fragment's four members go through BaseFragment_MembersInjector, so changes to what
    // the base fragment receives are handled there rather than in this class.
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    // Each provider's get is called just before its value is stored, so if one throws, the members
    // set before it stay set and the ones after it stay unset.
    injectScanManager(instance, scanManagerProvider.get());
    injectBatterSaverManager(instance, batterSaverManagerProvider.get());
    injectAppDialogManager(instance, appDialogManagerProvider.get());
  }

  /**
   * Writes straight to the fragment's scanManager field, so that field must stay non-private and
   * visible from this package.
   */
  public static void injectScanManager(ScanTicketFragment instance, ScanManager scanManager) {
    instance.scanManager = scanManager;
  }

  /**
   * Same direct field write for batterSaverManager; the value is stored exactly as passed, with no
   * check.
   */
  public static void injectBatterSaverManager(ScanTicketFragment instance,
      BatterSaverManager batterSaverManager) {
    instance.batterSaverManager = batterSaverManager;
  }

  public static void injectAppDialogManager(ScanTicketFragment instance,
      AppDialogManager appDialogManager) {
    instance.appDialogManager = appDialogManager;
  }
}
