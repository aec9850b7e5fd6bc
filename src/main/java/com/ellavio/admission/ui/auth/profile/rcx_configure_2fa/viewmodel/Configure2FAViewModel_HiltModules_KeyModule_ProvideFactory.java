/*
 * Exposes the constant true from KeyModule.provide as a Dagger Factory<Boolean>.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel;

import dagger.internal.Factory;

public final class Configure2FAViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Configure2FAViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Configure2FAViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class once, on first use by create(), so every create() call
   * returns the same factory object.
   */
  private static final class InstanceHolder {
    private static final Configure2FAViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Configure2FAViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
