/*
 * Factory object for the KeyModule entry of EnvisoLoginViewModel. get boxes the true from
 * KeyModule.provide into a Boolean.
 */
package com.ellavio.admission.ui.auth.enviso_login.viewmodel;

import dagger.internal.Factory;

public final class EnvisoLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnvisoLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnvisoLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily holds the one shared instance that every create call returns, built when the JVM first
   * initializes this class.
   */
  private static final class InstanceHolder {
    private static final EnvisoLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvisoLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
