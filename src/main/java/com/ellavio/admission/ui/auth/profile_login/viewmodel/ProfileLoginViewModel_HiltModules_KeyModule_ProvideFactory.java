/*
 * Wraps KeyModule.provide as a Dagger Boolean factory that always returns true, and gives every
 * caller of create the same stateless instance.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel;

import dagger.internal.Factory;

public final class ProfileLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building that instance until create first runs, since the JVM
   * initializes the class only once.
   */
  private static final class InstanceHolder {
    private static final ProfileLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
