/*
 * Fills the injectable members of an RcxLoginFragment from five providers. The constructor or the
 * static create factory stores the providers. injectMembers then takes one value from each
 * provider on every call. It passes four of those values to the BaseFragment_MembersInjector
 * setters for the base-class members, then assigns the fragment's own analyticsManager. Providers
 * are queried at injection time, not at construction, so each call gets whatever its provider
 * returns at that moment.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.view;

import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.AnalyticsManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.networking.internet.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RcxLoginFragment_MembersInjector implements MembersInjector<RcxLoginFragment> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RcxLoginFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it keeps the five providers in the
   * same order.
   */
  public static MembersInjector<RcxLoginFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RcxLoginFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RcxLoginFragment instance) {
    // The four base-class members are set through their static helpers before the subclass field
    // is assigned.
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    // This is the only member declared on RcxLoginFragment itself, so it goes through this class's
    // own helper rather than the base injector.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, which needs analyticsManager to stay non-private in
   * RcxLoginFragment. Whatever value is passed, null included, is stored as given.
   */
  public static void injectAnalyticsManager(RcxLoginFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
