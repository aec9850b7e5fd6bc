/*
 * Supplies the Boolean map entry that KeyModule contributes; get and provide both delegate to
 * KeyModule.provide, so every call yields true.
 */
package com.ellavio.admission.ui.auth.select_platform.viewmodel;

import dagger.internal.Factory;

public final class SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller; the holder class
    // creates it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectPlatformViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
