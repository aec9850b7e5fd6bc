/*
 * Fills the dependencies of a Validate2FAFragment from five stored providers. injectMembers
 * resolves each provider once per call, hands the first four values to
 * BaseFragment_MembersInjector's static helpers for the base fragment, and sets the
 * AppDialogManager through injectAppDialogManager. The constructor and create only keep the
 * providers, so nothing is resolved until injection runs, and a second injection resolves all five
 * again.
 */
package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view;

import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.dialogs.AppDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Validate2FAFragment_MembersInjector implements MembersInjector<Validate2FAFragment> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AppDialogManager> appDialogManagerProvider;

  /**
   * All five parameter types differ, so an argument in the wrong position fails to compile.
   */
  public Validate2FAFragment_MembersInjector(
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

  public static MembersInjector<Validate2FAFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AppDialogManager> appDialogManagerProvider) {
    return new Validate2FAFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, appDialogManagerProvider);
  }

  @Override
  public void injectMembers(Validate2FAFragment instance) {
    // Base-fragment members are set before the dialog manager, and the providers are called in
    // this same order on every injection.
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    injectAppDialogManager(instance, appDialogManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible to this package; being public and static,
   * it can also set the dialog manager alone without touching the other four dependencies.
   */
  public static void injectAppDialogManager(Validate2FAFragment instance,
      AppDialogManager appDialogManager) {
    instance.appDialogManager = appDialogManager;
  }
}
