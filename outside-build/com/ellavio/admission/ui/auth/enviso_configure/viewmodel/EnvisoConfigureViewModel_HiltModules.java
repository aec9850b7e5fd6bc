/*
 * Registers EnvisoConfigureViewModel in Hilt's view model maps under a LazyClassKey for its class.
 * KeyModule adds a true entry under that key, and BindsModule maps the same key to the view model
 * instance typed as ViewModel. Private constructors keep both holders from being instantiated.
 */
package com.ellavio.admission.ui.auth.enviso_configure.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnvisoConfigureViewModel_HiltModules {
  private EnvisoConfigureViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnvisoConfigureViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        EnvisoConfigureViewModel.class
    )
    public abstract ViewModel binds(EnvisoConfigureViewModel vm);
  }
}
