/*
 * Supplies the boolean from AppTracingViewModel_HiltModules.KeyModule through one shared factory
 * instance, boxing it to Boolean in get().
 */
package com.ellavio.admission.ui.scan.app_tracing.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppTracingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppTracingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppTracingViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating the single instance until create is first called. Class
  // initialization guarantees that this creation happens only once.
  private static final class InstanceHolder {
    private static final AppTracingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppTracingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
