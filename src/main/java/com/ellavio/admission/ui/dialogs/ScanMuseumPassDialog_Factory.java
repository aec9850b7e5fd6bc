/*
 * Builds ScanMuseumPassDialog objects for Dagger from one EncryptedSharedPreferencesManager
 * provider. create or the constructor only stores the provider. Each get call asks the provider
 * for a value and passes it to newInstance, which builds a new dialog.
 */
package com.ellavio.admission.ui.dialogs;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanMuseumPassDialog_Factory implements Factory<ScanMuseumPassDialog> {
  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public ScanMuseumPassDialog_Factory(Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ScanMuseumPassDialog get() {
    // The provider is asked again on each call, and its result is never cached here.
    return newInstance(prefsProvider.get());
  }

  public static ScanMuseumPassDialog_Factory create(
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    return new ScanMuseumPassDialog_Factory(prefsProvider);
  }

  public static ScanMuseumPassDialog newInstance(EncryptedSharedPreferencesManager prefs) {
    return new ScanMuseumPassDialog(prefs);
  }
}
