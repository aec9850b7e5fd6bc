/*
 * Fills the injected members of a MultipleMembershipScanActivity from six Dagger providers stored
 * at construction. The constructor and create only store the providers, so nothing is resolved
 * until injectMembers runs. That method calls get() on each provider once per call. It hands five
 * dependencies to the BaseActivity_MembersInjector setters and assigns the dialog manager to the
 * activity directly. Whether the activity gets new or shared instances depends on each provider's
 * own binding. The activity must be injected before any of these members are read.
 */
package com.ellavio.admission.ui.scan.multiple_membership_scan.view;

import com.ellavio.admission.base.activity.BaseActivity_MembersInjector;
import com.ellavio.admission.common.permission.PermissionManager;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.dialogs.AppDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleMembershipScanActivity_MembersInjector implements MembersInjector<MultipleMembershipScanActivity> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<AppDialogManager> appDialogManagerProvider;

  public MultipleMembershipScanActivity_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AppDialogManager> appDialogManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.appDialogManagerProvider = appDialogManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the injector typed as MembersInjector, for
   * callers that only need injectMembers.
   */
  public static MembersInjector<MultipleMembershipScanActivity> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AppDialogManager> appDialogManagerProvider) {
    return new MultipleMembershipScanActivity_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, permissionManagerProvider, appDialogManagerProvider);
  }

  @Override
  public void injectMembers(MultipleMembershipScanActivity instance) {
    // The base-class members are set first, in a fixed order: preferences, crash reporting,
    // tracing, network and permissions. If any provider's get() throws, the assignments after it
    // never run and the activity is left partly injected.
    BaseActivity_MembersInjector.injectSetPrefs(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetPermissionManager(instance, permissionManagerProvider.get());
    injectAppDialogManager(instance, appDialogManagerProvider.get());
  }

  /**
   * Writes straight into the activity's appDialogManager field, so that field must stay reachable
   * from this package. Because the method is static, it can be called with an already-resolved
   * manager and no injector instance.
   */
  public static void injectAppDialogManager(MultipleMembershipScanActivity instance,
      AppDialogManager appDialogManager) {
    instance.appDialogManager = appDialogManager;
  }
}
