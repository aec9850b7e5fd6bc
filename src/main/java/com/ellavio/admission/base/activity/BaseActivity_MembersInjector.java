/*
 * Injects five collaborators into a BaseActivity through its setter methods: encrypted
 * preferences, Crashlytics manager, app tracing manager, network utilities and permission manager.
 * The injector stores one provider per dependency, and injectMembers asks each provider for a
 * value and passes it to the matching static injectSet method, which calls the activity's setter.
 * The setters run in a fixed order, preferences first and permission manager last, so a setter
 * that reads another injected field sees only those already set. The activity must exist before
 * injectMembers is called, and its dependencies are usable only after the call returns.
 */
package com.ellavio.admission.base.activity;

import androidx.viewbinding.ViewBinding;

import com.ellavio.admission.common.permission.PermissionManager;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.networking.internet.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The type parameter T only carries the activity's ViewBinding type through, and injection does
 * not depend on it, so one injector class fits any BaseActivity subclass.
 */
public final class BaseActivity_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseActivity<T>> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  /**
   * This is the static entry point used to build the injector; it forwards the five providers
   * unchanged in constructor order and resolves none of them yet.
   */
  public static <T extends ViewBinding> MembersInjector<BaseActivity<T>> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new BaseActivity_MembersInjector<T>(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, permissionManagerProvider);
  }

  /**
   * Each provider's get is called once per injected instance, so an unscoped binding gives each
   * activity its own fresh object.
   */
  @Override
  public void injectMembers(BaseActivity<T> instance) {
    injectSetPrefs(instance, encryptedSharedPreferencesManagerProvider.get());
    injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    injectSetNetworkUtils(instance, networkUtilsProvider.get());
    injectSetPermissionManager(instance, permissionManagerProvider.get());
  }

  /**
   * The annotation records which BaseActivity setter this method fills; the static injectSet
   * methods can also be called directly to set a single dependency, for example a test double.
   */
  @InjectedFieldSignature("com.ellavio.admission.base.activity.BaseActivity.setPrefs")
  public static <T extends ViewBinding> void injectSetPrefs(BaseActivity<T> instance,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    instance.setPrefs(encryptedSharedPreferencesManager);
  }

  @InjectedFieldSignature("com.ellavio.admission.base.activity.BaseActivity.setCrashlyticsManager")
  public static <T extends ViewBinding> void injectSetCrashlyticsManager(BaseActivity<T> instance,
      CrashlyticsManager crashlyticsManager) {
    instance.setCrashlyticsManager(crashlyticsManager);
  }

  @InjectedFieldSignature("com.ellavio.admission.base.activity.BaseActivity.setAppTracingManager")
  public static <T extends ViewBinding> void injectSetAppTracingManager(BaseActivity<T> instance,
      AppTracingManager appTracingManager) {
    instance.setAppTracingManager(appTracingManager);
  }

  @InjectedFieldSignature("com.ellavio.admission.base.activity.BaseActivity.setNetworkUtils")
  public static <T extends ViewBinding> void injectSetNetworkUtils(BaseActivity<T> instance,
      NetworkUtils networkUtils) {
    instance.setNetworkUtils(networkUtils);
  }

  @InjectedFieldSignature("com.ellavio.admission.base.activity.BaseActivity.setPermissionManager")
  public static <T extends ViewBinding> void injectSetPermissionManager(BaseActivity<T> instance,
      PermissionManager permissionManager) {
    instance.setPermissionManager(permissionManager);
  }
}
