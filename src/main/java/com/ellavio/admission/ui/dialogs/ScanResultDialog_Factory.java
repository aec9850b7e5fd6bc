/*
 * Builds ScanResultDialog objects for Dagger from one EncryptedSharedPreferencesManager provider.
 * create or the constructor only stores the provider. Each get call asks the provider for a value
 * and passes it to newInstance, which builds a new dialog.
 */
package com.ellavio.admission.ui.dialogs;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanResultDialog_Factory implements Factory<ScanResultDialog> {
  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public ScanResultDialog_Factory(Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ScanResultDialog get() {
    // The provider is asked again on every call, and nothing is cached.
    return newInstance(prefsProvider.get());
  }

  public static ScanResultDialog_Factory create(
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    return new ScanResultDialog_Factory(prefsProvider);
  }

  public static ScanResultDialog newInstance(EncryptedSharedPreferencesManager prefs) {
    return new ScanResultDialog(prefs);
  }
}
