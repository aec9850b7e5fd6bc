/*
 * Fills the injectable members of SelectProfileFragment from five providers. The first four values
 * go through BaseFragment_MembersInjector setters for the base fragment's services, and the fifth
 * sets the fragment's own profileAdapter field. injectMembers resolves every provider once per
 * call, and it must run before the fragment uses these members, or they keep their default values.
 * create builds a new injector on each call and caches nothing.
 */
package com.ellavio.admission.ui.auth.select_profile.view;

import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.auth.select_profile.view.adapters.ProfileAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProfileFragment_MembersInjector implements MembersInjector<SelectProfileFragment> {
  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ProfileAdapter> profileAdapterProvider;

  public SelectProfileFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ProfileAdapter> profileAdapterProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.profileAdapterProvider = profileAdapterProvider;
  }

  public static MembersInjector<SelectProfileFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ProfileAdapter> profileAdapterProvider) {
    return new SelectProfileFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, profileAdapterProvider);
  }

  /**
   * Base fragment members are delegated to BaseFragment_MembersInjector, so changes to that wiring
   * belong there, not here. Only the adapter is specific to this fragment.
   */
  @Override
  public void injectMembers(SelectProfileFragment instance) {
    BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSetAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectSetNetworkUtils(instance, networkUtilsProvider.get());
    // A provider get is called on each injection, so two injected fragments may receive distinct
    // or shared adapters, depending on the adapter provider's scope.
    injectProfileAdapter(instance, profileAdapterProvider.get());
  }

  /**
   * Writes the field directly, so profileAdapter must stay non-private and visible within this
   * package. Passing null leaves the fragment without an adapter.
   */
  public static void injectProfileAdapter(SelectProfileFragment instance,
      ProfileAdapter profileAdapter) {
    instance.profileAdapter = profileAdapter;
  }
}
