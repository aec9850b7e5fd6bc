/*
 * Registers CameraViewModel with Hilt's view-model support through two map contributions, both
 * keyed lazily by the CameraViewModel class.
 */
package com.ellavio.admission.googlevision;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CameraViewModel_HiltModules {
  /**
   * The outer class has only a private constructor; only its nested modules are used.
   */
  private CameraViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected CameraViewModel to the ViewModel multibinding map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CameraViewModel.class)
    public abstract ViewModel binds(CameraViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the same class key, marking CameraViewModel as present in the key
     * map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CameraViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
