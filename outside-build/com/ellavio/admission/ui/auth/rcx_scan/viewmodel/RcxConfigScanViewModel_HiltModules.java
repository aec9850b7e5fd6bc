/*
 * Holds two Dagger modules keyed by the RcxConfigScanViewModel class. BindsModule puts the view
 * model into a map of ViewModel bindings, and KeyModule puts a true entry under the same key into
 * a Boolean map.
 */
package com.ellavio.admission.ui.auth.rcx_scan.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RcxConfigScanViewModel_HiltModules {
  private RcxConfigScanViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RcxConfigScanViewModel.class)
    public abstract ViewModel binds(RcxConfigScanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RcxConfigScanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
