/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean that always returns true, and hands
 * every caller of create the same stateless instance.
 */
package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel;

import dagger.internal.Factory;

public final class Validate2FAViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Validate2FAViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Validate2FAViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building that single instance until create first runs, because the JVM
   * initializes a class only once.
   */
  private static final class InstanceHolder {
    private static final Validate2FAViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Validate2FAViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
