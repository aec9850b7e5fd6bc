/*
 * Injects four collaborators into a BaseFragment through its setters: encrypted preferences,
 * Crashlytics manager, app tracing manager and network utilities. The injector keeps one provider
 * per dependency, and injectMembers resolves them and hands each value to its static injectSet
 * method in that order. It covers the same three managers as the bottom-sheet injector plus
 * network utilities, but not the permission manager that the activity injector sets. The fragment
 * must exist before injectMembers runs, and its dependencies are usable only after the call
 * returns.
 */
package com.ellavio.admission.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.networking.internet.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * It is generic over the fragment's ViewBinding type only so that it matches BaseFragment<T>; the
 * injection steps are identical for every T.
 */
public final class BaseFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseFragment<T>> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public BaseFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * Arguments go straight to the constructor, and no provider is resolved until injectMembers
   * runs, so creating the injector has no effect on the dependencies.
   */
  public static <T extends ViewBinding> MembersInjector<BaseFragment<T>> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new BaseFragment_MembersInjector<T>(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider);
  }

  /**
   * Each provider is asked once per call; calling injectMembers twice on the same fragment runs
   * every setter again with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    injectSetNetworkUtils(instance, networkUtilsProvider.get());
  }

  @InjectedFieldSignature("com.ellavio.admission.base.fragment.BaseFragment.setEncryptedSharedPreferencesManager")
  public static <T extends ViewBinding> void injectSetEncryptedSharedPreferencesManager(
      BaseFragment<T> instance,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    instance.setEncryptedSharedPreferencesManager(encryptedSharedPreferencesManager);
  }

  @InjectedFieldSignature("com.ellavio.admission.base.fragment.BaseFragment.setCrashlyticsManager")
  public static <T extends ViewBinding> void injectSetCrashlyticsManager(BaseFragment<T> instance,
      CrashlyticsManager crashlyticsManager) {
    instance.setCrashlyticsManager(crashlyticsManager);
  }

  @InjectedFieldSignature("com.ellavio.admission.base.fragment.BaseFragment.setAppTracingManager")
  public static <T extends ViewBinding> void injectSetAppTracingManager(BaseFragment<T> instance,
      AppTracingManager appTracingManager) {
    instance.setAppTracingManager(appTracingManager);
  }

  /**
   * Network utilities are set last, so a setter that runs earlier in the sequence and reads this
   * field finds it not yet assigned.
   */
  @InjectedFieldSignature("com.ellavio.admission.base.fragment.BaseFragment.setNetworkUtils")
  public static <T extends ViewBinding> void injectSetNetworkUtils(BaseFragment<T> instance,
      NetworkUtils networkUtils) {
    instance.setNetworkUtils(networkUtils);
  }
}
