/*
 * Supplies the constant true from KeyModule.provide as a Dagger Factory<Boolean>. The factory
 * holds no state, so create always returns one shared instance. The nested holder class's static
 * initializer builds that instance on first use.
 */
package com.ellavio.admission.ui.auth.profile_creation.viewmodel;

import dagger.internal.Factory;

public final class ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileCreationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
