/*
 * Fills the injectable fields of a VisitorsFragment after the fragment object already exists. The
 * injector holds five providers, which are stored at construction but queried again each time
 * injectMembers runs. injectMembers writes four of the values through the base fragment's static
 * setters. The fifth value, the dialog manager, goes straight into the fragment's own field.
 */
package com.ellavio.admission.ui.scan.visitors.view;

import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.dialogs.AppDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorsFragment_MembersInjector implements MembersInjector<VisitorsFragment> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AppDialogManager> appDialogManagerProvider;

  public VisitorsFragment_MembersInjector(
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

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface so callers do
   * not depend on this concrete type.
   */
  public static MembersInjector<VisitorsFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AppDialogManager> appDialogManagerProvider) {
    return new VisitorsFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, appDialogManagerProvider);
  }

  @Override
  public void injectMembers(VisitorsFragment instance) {
    // Base-class members are set first, in this order, before the subclass field. Any change here
    // must keep covering all four base members, or the fragment is left with those members unset.
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    injectAppDialogManager(instance, appDialogManagerProvider.get());
  }

  /**
   * Assigns the field directly, so appDialogManager must stay non-private and visible from this
   * package. If it were made private, this line would no longer compile.
   */
  public static void injectAppDialogManager(VisitorsFragment instance,
      AppDialogManager appDialogManager) {
    instance.appDialogManager = appDialogManager;
  }
}
