/*
 * Registers AppTracingViewModel under its class key twice. BindsModule puts the instance into a
 * map of ViewModel, and KeyModule puts true into a map of booleans under the same key.
 */
package com.ellavio.admission.ui.scan.app_tracing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppTracingViewModel_HiltModules {
  // Not instantiable; the class serves only to group the two modules.
  private AppTracingViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppTracingViewModel.class)
    public abstract ViewModel binds(AppTracingViewModel vm);
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Always returns the constant true for this key, so the entry's value never varies.
    @Provides
    @IntoMap
    @LazyClassKey(AppTracingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
