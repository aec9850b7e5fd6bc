/*
 * Exposes the true marker from FindSubscriptionViewModel_HiltModules.KeyModule as a stateless
 * Dagger Factory.
 */
package com.ellavio.admission.ui.scan.scan_result.viewmodel;

import dagger.internal.Factory;

public final class FindSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FindSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FindSubscriptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single shared instance until create is first called, and
   * JVM class initialization makes that lazy setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final FindSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FindSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
