/*
 * Fills the dependency fields of a ScanActivity from ten javax.inject Providers for the Dagger
 * MembersInjector interface. The constructor or create only stores the Providers, and nothing is
 * resolved until injectMembers runs. That method calls get() on each Provider in a fixed order:
 * the first five results go through BaseActivity_MembersInjector's static setters for inherited
 * members, and the rest are assigned by this class's own static inject methods. Each injectMembers
 * call asks every Provider again, so whether two activities share an instance depends on how each
 * Provider is scoped.
 */
package com.ellavio.admission.ui.scan.activity.view;

import com.ellavio.admission.base.activity.BaseActivity_MembersInjector;
import com.ellavio.admission.common.permission.PermissionManager;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.AnalyticsManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.di.firebase.manager.PerformanceManager;
import com.ellavio.admission.networking.authenticator.LogoutManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.dialogs.AppDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  // One final Provider per injected member, set once in the constructor and kept in the same order
  // as the constructor parameters.
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<CardReadingLibManager> cardReadingLibManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppDialogManager> appDialogManagerProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  // Only stores the Providers and never calls get() here, so building the injector has no side
  // effects. There are no null checks, so a null Provider only fails with a NullPointerException
  // when injectMembers reaches it.
  public ScanActivity_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppDialogManager> appDialogManagerProvider,
      Provider<LogoutManager> logoutManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.cardReadingLibManagerProvider = cardReadingLibManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appDialogManagerProvider = appDialogManagerProvider;
    this.logoutManagerProvider = logoutManagerProvider;
  }

  // Static factory that does the same work as the constructor. All ten parameter types differ, so
  // passing two Providers in swapped positions fails to compile rather than filling the wrong
  // field.
  public static MembersInjector<ScanActivity> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppDialogManager> appDialogManagerProvider,
      Provider<LogoutManager> logoutManagerProvider) {
    return new ScanActivity_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, permissionManagerProvider, performanceManagerProvider, cardReadingLibManagerProvider, analyticsManagerProvider, appDialogManagerProvider, logoutManagerProvider);
  }

  // Must run on a non-null instance, because the static setters dereference it directly. Calling
  // it twice resolves every Provider again and overwrites each field.
  @Override
  public void injectMembers(ScanActivity instance) {
    // Inherited members are set first, through the base class's injector, because that class owns
    // those setters; get() runs here, at injection time, not at construction.
    BaseActivity_MembersInjector.injectSetPrefs(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetPermissionManager(instance, permissionManagerProvider.get());
    // The last five fields belong to ScanActivity itself. A Provider that throws leaves every
    // field after it unset.
    injectPerformanceManager(instance, performanceManagerProvider.get());
    injectCardReadingLibManager(instance, cardReadingLibManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAppDialogManager(instance, appDialogManagerProvider.get());
    injectLogoutManager(instance, logoutManagerProvider.get());
  }

  // Assigns straight to the field, so ScanActivity must declare it with at least package access. A
  // null argument is stored as null without complaint.
  public static void injectPerformanceManager(ScanActivity instance,
      PerformanceManager performanceManager) {
    instance.performanceManager = performanceManager;
  }

  // Same pattern as the other setters: any value already in the field is replaced.
  public static void injectCardReadingLibManager(ScanActivity instance,
      CardReadingLibManager cardReadingLibManager) {
    instance.cardReadingLibManager = cardReadingLibManager;
  }

  // Static and public, so the same assignment can be done by hand in tests without building the
  // whole injector.
  public static void injectAnalyticsManager(ScanActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  // No check is done on the value, and the previous reference in the field is dropped.
  public static void injectAppDialogManager(ScanActivity instance,
      AppDialogManager appDialogManager) {
    instance.appDialogManager = appDialogManager;
  }

  // Last in the injection order, so it stays unset if any earlier Provider throws.
  public static void injectLogoutManager(ScanActivity instance, LogoutManager logoutManager) {
    instance.logoutManager = logoutManager;
  }
}
