/*
 * Creates ScanModeManager by passing a Context, taken from its provider, to the constructor.
 */
package com.ellavio.admission.googlevision;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanModeManager_Factory implements Factory<ScanModeManager> {
  private final Provider<Context> contextProvider;

  public ScanModeManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScanModeManager get() {
    // The Context is resolved on every call, and a new ScanModeManager is constructed each time.
    return newInstance(contextProvider.get());
  }

  public static ScanModeManager_Factory create(Provider<Context> contextProvider) {
    return new ScanModeManager_Factory(contextProvider);
  }

  public static ScanModeManager newInstance(Context context) {
    return new ScanModeManager(context);
  }
}
