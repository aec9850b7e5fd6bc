/*
 * Exposes the true marker from ScanFragmentViewModel_HiltModules.KeyModule as a stateless Dagger
 * Factory.
 */
package com.ellavio.admission.ui.scan.scan_ticket.viewmodel;

import dagger.internal.Factory;

public final class ScanFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScanFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScanFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single shared instance lazily on the first create call, and JVM
   * class initialization makes that lazy setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final ScanFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
