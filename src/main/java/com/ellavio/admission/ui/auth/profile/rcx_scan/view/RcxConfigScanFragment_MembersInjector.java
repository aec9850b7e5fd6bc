/*
 * Fills the dependencies of an RcxConfigScanFragment from nine stored providers. injectMembers
 * reads each provider once per call: the first four values go to BaseFragment_MembersInjector's
 * static helpers, and the other five are written through this class's own static inject methods,
 * which assign the fragment's fields directly. The constructor and create only capture the
 * providers, so no dependency is resolved until injectMembers runs, and each later call resolves
 * all nine again.
 */
package com.ellavio.admission.ui.auth.profile.rcx_scan.view;

import com.ellavio.admission.barcode.BarcodeProcessor;
import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.googlevision.ScanManager;
import com.ellavio.admission.googlevision.ScanModeManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.dialogs.AppDialogManager;
import com.ellavio.admission.utils.BatterSaverManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RcxConfigScanFragment_MembersInjector implements MembersInjector<RcxConfigScanFragment> {
  /**
   * Providers are held instead of their values so that lookup is deferred to each injectMembers
   * call.
   */
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ScanModeManager> scanModeManagerProvider;

  private final Provider<ScanManager> scanManagerProvider;

  private final Provider<BatterSaverManager> batterSaverManagerProvider;

  private final Provider<BarcodeProcessor> barcodeProcessorProvider;

  private final Provider<AppDialogManager> appDialogManagerProvider;

  /**
   * Every parameter has a distinct type, so passing two providers in swapped positions fails to
   * compile instead of wiring a field to the wrong dependency.
   */
  public RcxConfigScanFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ScanModeManager> scanModeManagerProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider,
      Provider<BarcodeProcessor> barcodeProcessorProvider,
      Provider<AppDialogManager> appDialogManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.scanModeManagerProvider = scanModeManagerProvider;
    this.scanManagerProvider = scanManagerProvider;
    this.batterSaverManagerProvider = batterSaverManagerProvider;
    this.barcodeProcessorProvider = barcodeProcessorProvider;
    this.appDialogManagerProvider = appDialogManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, passing the nine providers to the
   * constructor unchanged and in the same order.
   */
  public static MembersInjector<RcxConfigScanFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ScanModeManager> scanModeManagerProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider,
      Provider<BarcodeProcessor> barcodeProcessorProvider,
      Provider<AppDialogManager> appDialogManagerProvider) {
    return new RcxConfigScanFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, scanModeManagerProvider, scanManagerProvider, batterSaverManagerProvider, barcodeProcessorProvider, appDialogManagerProvider);
  }

  @Override
  public void injectMembers(RcxConfigScanFragment instance) {
    // The four dependencies declared on the base fragment are set first, so they already hold
    // values when the scan fragment's own fields are assigned; the nine get() calls always run in
    // this fixed order.
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    // The five scan-specific dependencies follow, each through the matching static setter below.
    injectScanModeManager(instance, scanModeManagerProvider.get());
    injectScanManager(instance, scanManagerProvider.get());
    injectBatterSaverManager(instance, batterSaverManagerProvider.get());
    injectBarcodeProcessor(instance, barcodeProcessorProvider.get());
    injectAppDialogManager(instance, appDialogManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly, so that field must stay visible from this
   * package; being public and static, a setter can also be called on its own to set a single
   * dependency without resolving the others.
   */
  public static void injectScanModeManager(RcxConfigScanFragment instance,
      ScanModeManager scanModeManager) {
    instance.scanModeManager = scanModeManager;
  }

  public static void injectScanManager(RcxConfigScanFragment instance, ScanManager scanManager) {
    instance.scanManager = scanManager;
  }

  public static void injectBatterSaverManager(RcxConfigScanFragment instance,
      BatterSaverManager batterSaverManager) {
    instance.batterSaverManager = batterSaverManager;
  }

  public static void injectBarcodeProcessor(RcxConfigScanFragment instance,
      BarcodeProcessor barcodeProcessor) {
    instance.barcodeProcessor = barcodeProcessor;
  }

  public static void injectAppDialogManager(RcxConfigScanFragment instance,
      AppDialogManager appDialogManager) {
    instance.appDialogManager = appDialogManager;
  }
}
