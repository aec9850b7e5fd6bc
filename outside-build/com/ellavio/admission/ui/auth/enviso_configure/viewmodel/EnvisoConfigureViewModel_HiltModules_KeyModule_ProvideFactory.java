/*
 * Dagger factory for the KeyModule entry of EnvisoConfigureViewModel. get and provide both
 * delegate to KeyModule.provide, which always returns true.
 */
package com.ellavio.admission.ui.auth.enviso_configure.viewmodel;

import dagger.internal.Factory;

public final class EnvisoConfigureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnvisoConfigureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnvisoConfigureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the one shared factory that every create call returns, built the first time the JVM
   * initializes this class.
   */
  private static final class InstanceHolder {
    private static final EnvisoConfigureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvisoConfigureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
