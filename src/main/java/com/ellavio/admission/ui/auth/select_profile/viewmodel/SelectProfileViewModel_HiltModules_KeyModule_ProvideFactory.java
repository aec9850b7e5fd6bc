/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. get boxes the result of the static
 * provide, which forwards to KeyModule and so is always true. create returns one shared instance,
 * built lazily in the holder class the first time it is read.
 */
package com.ellavio.admission.ui.auth.select_profile.viewmodel;

import dagger.internal.Factory;

public final class SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
