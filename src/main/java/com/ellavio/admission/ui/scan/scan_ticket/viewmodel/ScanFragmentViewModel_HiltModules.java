/*
 * Registers ScanFragmentViewModel with Hilt's view model lookup through two Dagger map
 * contributions keyed by the class. BindsModule puts the view model into a ViewModel map, and
 * KeyModule puts a true marker under the same key into a boolean map.
 */
package com.ellavio.admission.ui.scan.scan_ticket.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScanFragmentViewModel_HiltModules {
  private ScanFragmentViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ScanFragmentViewModel.class)
    public abstract ViewModel binds(ScanFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ScanFragmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
