/*
 * Registers FindSubscriptionViewModel with Hilt's view model lookup through two Dagger map
 * contributions keyed by the class. BindsModule puts the view model itself into a ViewModel map,
 * and KeyModule puts a true marker into a boolean map under the same key.
 */
package com.ellavio.admission.ui.scan.scan_result.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FindSubscriptionViewModel_HiltModules {
  private FindSubscriptionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FindSubscriptionViewModel.class)
    public abstract ViewModel binds(FindSubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FindSubscriptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
