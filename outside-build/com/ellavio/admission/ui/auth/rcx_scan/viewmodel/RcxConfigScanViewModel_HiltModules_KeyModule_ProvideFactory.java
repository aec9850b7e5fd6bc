/*
 * Supplies the Boolean map entry that KeyModule contributes; get and provide both delegate to
 * KeyModule.provide, so the value is always true.
 */
package com.ellavio.admission.ui.auth.rcx_scan.viewmodel;

import dagger.internal.Factory;

public final class RcxConfigScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RcxConfigScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is enough; the holder class creates it on
    // first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RcxConfigScanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RcxConfigScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RcxConfigScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
