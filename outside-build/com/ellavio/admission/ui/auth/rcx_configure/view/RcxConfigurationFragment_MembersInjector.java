/*
 * Fills an RcxConfigurationFragment's injectable fields from six providers. injectMembers first
 * sets the four dependencies the fragment inherits, through the base fragment injector's static
 * setters. It then assigns the fragment's own view model factory and card reading manager through
 * this class's static helpers. A value is fetched from each provider on every injection, so
 * whether instances are shared depends on how those providers are scoped.
 */
package com.ellavio.admission.ui.auth.rcx_configure.view;

import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.auth.rcx_configure.viewmodel.RcxConfigureViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RcxConfigurationFragment_MembersInjector implements MembersInjector<RcxConfigurationFragment> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Supplies the factory the fragment uses to create its RcxConfigureViewModel, passing a string
   * that is only known at run time.
   */
  private final Provider<RcxConfigureViewModel.Factory> rcxViewModelFactoryProvider;

  private final Provider<CardReadingLibManager> cardReadingLibManagerProvider;

  public RcxConfigurationFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<RcxConfigureViewModel.Factory> rcxViewModelFactoryProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.rcxViewModelFactoryProvider = rcxViewModelFactoryProvider;
    this.cardReadingLibManagerProvider = cardReadingLibManagerProvider;
  }

  /**
   * Static equivalent of the constructor that returns the injector through the MembersInjector
   * interface, with the providers in the same order.
   */
  public static MembersInjector<RcxConfigurationFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<RcxConfigureViewModel.Factory> rcxViewModelFactoryProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider) {
    return new RcxConfigurationFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, rcxViewModelFactoryProvider, cardReadingLibManagerProvider);
  }

  @Override
  public void injectMembers(RcxConfigurationFragment instance) {
    // Inherited members are set first, in the order of the constructor's parameters. Each
    // provider's get() is called exactly once per injection.
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    // Fields declared on RcxConfigurationFragment itself are set last. They are assigned directly,
    // so they must not be private in the fragment.
    injectRcxViewModelFactory(instance, rcxViewModelFactoryProvider.get());
    injectCardReadingLibManager(instance, cardReadingLibManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, replacing any value the field already holds.
   */
  public static void injectRcxViewModelFactory(RcxConfigurationFragment instance,
      RcxConfigureViewModel.Factory rcxViewModelFactory) {
    instance.rcxViewModelFactory = rcxViewModelFactory;
  }

  /**
   * Uses the same direct assignment for the card reading manager, so a null argument is stored as
   * it is.
   */
  public static void injectCardReadingLibManager(RcxConfigurationFragment instance,
      CardReadingLibManager cardReadingLibManager) {
    instance.cardReadingLibManager = cardReadingLibManager;
  }
}
