/*
 * Holds two Dagger modules that register EnvisoConfigScanViewModel under its class key.
 * BindsModule puts the view model into the ViewModel map, and KeyModule puts true into a boolean
 * map under the same key.
 */
package com.ellavio.admission.ui.auth.enviso_scan.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnvisoConfigScanViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder from being instantiated.
   */
  private EnvisoConfigScanViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnvisoConfigScanViewModel.class)
    public abstract ViewModel binds(EnvisoConfigScanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnvisoConfigScanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
