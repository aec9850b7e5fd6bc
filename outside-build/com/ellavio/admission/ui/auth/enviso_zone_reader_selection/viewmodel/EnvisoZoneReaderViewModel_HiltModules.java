/*
 * Declares two Dagger modules keyed by EnvisoZoneReaderViewModel. BindsModule binds the view model
 * into the ViewModel multibinding map, and KeyModule adds a true flag under the same class key.
 */
package com.ellavio.admission.ui.auth.enviso_zone_reader_selection.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnvisoZoneReaderViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder from being instantiated.
   */
  private EnvisoZoneReaderViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnvisoZoneReaderViewModel.class)
    public abstract ViewModel binds(EnvisoZoneReaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnvisoZoneReaderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
