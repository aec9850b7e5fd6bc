/*
 * Wraps KeyModule.provide for EnvisoZoneReaderViewModel as a Dagger Factory whose get always
 * returns true.
 */
package com.ellavio.admission.ui.auth.enviso_zone_reader_selection.viewmodel;

import dagger.internal.Factory;

public final class EnvisoZoneReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnvisoZoneReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnvisoZoneReaderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Uses the lazy holder idiom: the shared factory is created on the first call to create, and
   * class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final EnvisoZoneReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvisoZoneReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
