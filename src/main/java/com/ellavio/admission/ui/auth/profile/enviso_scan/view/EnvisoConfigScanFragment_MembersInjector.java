/*
 * Fills the dependency fields of an EnvisoConfigScanFragment from nine providers stored at
 * construction. injectMembers first passes four values to BaseFragment_MembersInjector for the
 * shared base-fragment fields. It then writes the scan manager, battery saver, barcode processor,
 * dialog manager and scan-mode manager fields through this class's static inject methods. Each
 * injectMembers call asks every provider for exactly one value, so the fragment receives whatever
 * each provider yields at that moment. The static setters can also be called on their own to place
 * a value obtained elsewhere into a single field.
 */
package com.ellavio.admission.ui.auth.profile.enviso_scan.view;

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

public final class EnvisoConfigScanFragment_MembersInjector implements MembersInjector<EnvisoConfigScanFragment> {
  /**
   * Providers are only stored here; none of them is asked for a value until injectMembers runs.
   */
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ScanManager> scanManagerProvider;

  private final Provider<BatterSaverManager> batterSaverManagerProvider;

  private final Provider<BarcodeProcessor> barcodeProcessorProvider;

  private final Provider<AppDialogManager> appDialogManagerProvider;

  private final Provider<ScanModeManager> scanModeManagerProvider;

  /**
   * Only keeps references to the nine providers; no dependency is resolved during construction.
   */
  public EnvisoConfigScanFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider,
      Provider<BarcodeProcessor> barcodeProcessorProvider,
      Provider<AppDialogManager> appDialogManagerProvider,
      Provider<ScanModeManager> scanModeManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.scanManagerProvider = scanManagerProvider;
    this.batterSaverManagerProvider = batterSaverManagerProvider;
    this.barcodeProcessorProvider = barcodeProcessorProvider;
    this.appDialogManagerProvider = appDialogManagerProvider;
    this.scanModeManagerProvider = scanModeManagerProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector, so callers depend only
   * on that interface.
   */
  public static MembersInjector<EnvisoConfigScanFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider,
      Provider<BarcodeProcessor> barcodeProcessorProvider,
      Provider<AppDialogManager> appDialogManagerProvider,
      Provider<ScanModeManager> scanModeManagerProvider) {
    return new EnvisoConfigScanFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, scanManagerProvider, batterSaverManagerProvider, barcodeProcessorProvider, appDialogManagerProvider, scanModeManagerProvider);
  }

  @Override
  public void injectMembers(EnvisoConfigScanFragment instance) {
    // BaseFragment_MembersInjector is also called with a RcxConfigurationFragment, so its setters
    // take a shared supertype. This class therefore never touches the base-fragment fields itself.
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    // From here on the fields belong to EnvisoConfigScanFragment itself and are written by the
    // static setters below, in the same order as the providers.
    injectScanManager(instance, scanManagerProvider.get());
    injectBatterSaverManager(instance, batterSaverManagerProvider.get());
    injectBarcodeProcessor(instance, barcodeProcessorProvider.get());
    injectAppDialogManager(instance, appDialogManagerProvider.get());
    injectScanModeManager(instance, scanModeManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so whatever the provider returned, null
   * included, lands in the fragment. The field must stay visible to this package for the
   * assignment to compile.
   */
  public static void injectScanManager(EnvisoConfigScanFragment instance, ScanManager scanManager) {
    instance.scanManager = scanManager;
  }

  /**
   * Same direct field write as the other setters; calling it again later simply overwrites the
   * earlier value.
   */
  public static void injectBatterSaverManager(EnvisoConfigScanFragment instance,
      BatterSaverManager batterSaverManager) {
    instance.batterSaverManager = batterSaverManager;
  }

  public static void injectBarcodeProcessor(EnvisoConfigScanFragment instance,
      BarcodeProcessor barcodeProcessor) {
    instance.barcodeProcessor = barcodeProcessor;
  }

  public static void injectAppDialogManager(EnvisoConfigScanFragment instance,
      AppDialogManager appDialogManager) {
    instance.appDialogManager = appDialogManager;
  }

  /**
   * Last of the five fragment-specific setters; injectMembers calls it after the other four.
   */
  public static void injectScanModeManager(EnvisoConfigScanFragment instance,
      ScanModeManager scanModeManager) {
    instance.scanModeManager = scanModeManager;
  }
}
