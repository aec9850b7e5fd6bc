/*
 * Exposes the KeyModule flag for VisitorsViewModel as a factory. The factory holds no state, so
 * create always returns one shared instance, which the holder class builds lazily on first use.
 * get and provide both return the value of KeyModule.provide(), which is true.
 */
package com.ellavio.admission.ui.scan.visitors.viewmodel;

import dagger.internal.Factory;

public final class VisitorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisitorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisitorsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VisitorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
