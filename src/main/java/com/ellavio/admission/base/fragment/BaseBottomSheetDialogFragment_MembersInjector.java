/*
 * Injects three collaborators into a BaseBottomSheetDialogFragment through its setters: encrypted
 * preferences, Crashlytics manager and app tracing manager. Providers are held from construction,
 * and injectMembers resolves each one and passes the value to the matching static injectSet method
 * in that fixed order. Unlike the activity and fragment injectors, it supplies no network
 * utilities and no permission manager, so this injector never sets those on the sheet. The sheet
 * must exist before injectMembers runs, and its setters are filled only once the call returns.
 */
package com.ellavio.admission.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseBottomSheetDialogFragment<T>> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
  }

  /**
   * The providers are forwarded unchanged in constructor order; the generic T is inferred from the
   * caller and plays no part in injection.
   */
  public static <T extends ViewBinding> MembersInjector<BaseBottomSheetDialogFragment<T>> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector<T>(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider);
  }

  /**
   * get is called on each provider once per sheet instance, so unscoped bindings give each sheet
   * its own objects.
   */
  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<T> instance) {
    injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    injectSetAppTracingManager(instance, appTracingManagerProvider.get());
  }

  /**
   * This names the setter for the encrypted preferences manager; on the sheet it is
   * setEncryptedSharedPreferencesManager, not the setPrefs name used by the activity injector.
   */
  @InjectedFieldSignature("com.ellavio.admission.base.fragment.BaseBottomSheetDialogFragment.setEncryptedSharedPreferencesManager")
  public static <T extends ViewBinding> void injectSetEncryptedSharedPreferencesManager(
      BaseBottomSheetDialogFragment<T> instance,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    instance.setEncryptedSharedPreferencesManager(encryptedSharedPreferencesManager);
  }

  @InjectedFieldSignature("com.ellavio.admission.base.fragment.BaseBottomSheetDialogFragment.setCrashlyticsManager")
  public static <T extends ViewBinding> void injectSetCrashlyticsManager(
      BaseBottomSheetDialogFragment<T> instance, CrashlyticsManager crashlyticsManager) {
    instance.setCrashlyticsManager(crashlyticsManager);
  }

  @InjectedFieldSignature("com.ellavio.admission.base.fragment.BaseBottomSheetDialogFragment.setAppTracingManager")
  public static <T extends ViewBinding> void injectSetAppTracingManager(
      BaseBottomSheetDialogFragment<T> instance, AppTracingManager appTracingManager) {
    instance.setAppTracingManager(appTracingManager);
  }
}
