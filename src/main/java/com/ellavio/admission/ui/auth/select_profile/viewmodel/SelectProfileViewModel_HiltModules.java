/*
 * Registers SelectProfileViewModel in two Dagger maps keyed lazily by its class. KeyModule adds a
 * true entry that marks the class as present, and BindsModule adds the view model itself under the
 * ViewModel type.
 */
package com.ellavio.admission.ui.auth.select_profile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectProfileViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two modules and is never
   * instantiated.
   */
  private SelectProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectProfileViewModel.class)
    public abstract ViewModel binds(SelectProfileViewModel vm);
  }
}
