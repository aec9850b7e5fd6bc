/*
 * Registers EnvisoLoginViewModel in Hilt's view model maps under a LazyClassKey for its class.
 * KeyModule contributes true to mark the key as present, and BindsModule binds the view model
 * itself as a ViewModel under the same key. Both holders have private constructors.
 */
package com.ellavio.admission.ui.auth.enviso_login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnvisoLoginViewModel_HiltModules {
  private EnvisoLoginViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnvisoLoginViewModel.class)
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
        EnvisoLoginViewModel.class
    )
    public abstract ViewModel binds(EnvisoLoginViewModel vm);
  }
}
