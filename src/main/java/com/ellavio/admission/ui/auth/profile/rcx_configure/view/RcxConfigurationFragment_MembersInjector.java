/*
 * Fills the dependency fields of a RcxConfigurationFragment from five providers. injectMembers
 * sets the four base-fragment fields through BaseFragment_MembersInjector, making the same calls
 * as the scan fragment's injector. It then assigns the card-reading library manager through
 * injectCardReadingLibManager. Each call to injectMembers takes one value from every provider.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.view;

import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.networking.internet.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RcxConfigurationFragment_MembersInjector implements MembersInjector<RcxConfigurationFragment> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * The only provider specific to this fragment; the other four serve the shared base-fragment
   * fields.
   */
  private final Provider<CardReadingLibManager> cardReadingLibManagerProvider;

  /**
   * Stores the providers without calling them; resolution waits until injectMembers runs.
   */
  public RcxConfigurationFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.cardReadingLibManagerProvider = cardReadingLibManagerProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface; the argument order matches the
   * constructor's.
   */
  public static MembersInjector<RcxConfigurationFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider) {
    return new RcxConfigurationFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, cardReadingLibManagerProvider);
  }

  @Override
  public void injectMembers(RcxConfigurationFragment instance) {
    // Base fields are set first. Any change to this method must still send them through
    // BaseFragment_MembersInjector, since nothing else here assigns them.
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    injectCardReadingLibManager(instance, cardReadingLibManagerProvider.get());
  }

  /**
   * Plain field write with no null check. The field has to stay accessible from this package for
   * this assignment to compile.
   */
  public static void injectCardReadingLibManager(RcxConfigurationFragment instance,
      CardReadingLibManager cardReadingLibManager) {
    instance.cardReadingLibManager = cardReadingLibManager;
  }
}
