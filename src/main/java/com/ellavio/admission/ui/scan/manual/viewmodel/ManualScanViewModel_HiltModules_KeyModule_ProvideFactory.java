/*
 * Supplies the constant true from KeyModule.provide as the map value for ManualScanViewModel's
 * class key. create always returns one shared instance held in InstanceHolder, which the JVM
 * initializes lazily on first access. get boxes the primitive result into a Boolean.
 */
package com.ellavio.admission.ui.scan.manual.viewmodel;

import dagger.internal.Factory;

public final class ManualScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManualScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManualScanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ManualScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManualScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
