package com.ellavio.admission.ui.scan.visitors_filter.viewmodel;

import dagger.internal.Factory;

/**
 * A single shared instance is enough because provide() keeps no state and always returns true.
 */
public final class VisitorsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisitorsFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisitorsFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until the first create() call, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final VisitorsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitorsFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
