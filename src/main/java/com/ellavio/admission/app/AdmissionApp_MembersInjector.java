/*
 * Completes injection of an AdmissionApp that already exists by setting its appLifecycleObserver
 * field from a provider.
 */
package com.ellavio.admission.app;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmissionApp_MembersInjector implements MembersInjector<AdmissionApp> {
  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public AdmissionApp_MembersInjector(Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  public static MembersInjector<AdmissionApp> create(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new AdmissionApp_MembersInjector(appLifecycleObserverProvider);
  }

  @Override
  public void injectMembers(AdmissionApp instance) {
    // Queries the provider once per injection; whether the observer is shared with other consumers
    // depends on how that provider is bound.
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
  }

  /**
   * The field is assigned directly after the app object exists, so it cannot be read in
   * AdmissionApp's constructor and must stay non-private.
   */
  public static void injectAppLifecycleObserver(
      AdmissionApp instance, AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }
}
