/*
 * Registers ManualScanViewModel in two Dagger map multibindings, both keyed by its class through
 * LazyClassKey. BindsModule maps that key to the view model itself, typed as ViewModel, so
 * requests for the entry are served by its factory. KeyModule maps the same key to the constant
 * true, which marks the class as present in the key map.
 */
package com.ellavio.admission.ui.scan.manual.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManualScanViewModel_HiltModules {
  private ManualScanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManualScanViewModel.class)
    public abstract ViewModel binds(ManualScanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManualScanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
