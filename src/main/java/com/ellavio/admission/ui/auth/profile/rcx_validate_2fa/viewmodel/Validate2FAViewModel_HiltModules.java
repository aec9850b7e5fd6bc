/*
 * Registers Validate2FAViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule adds the instance as a ViewModel, and KeyModule adds a true flag under the same
 * class key.
 */
package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Validate2FAViewModel_HiltModules {
  private Validate2FAViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Validate2FAViewModel.class)
    public abstract ViewModel binds(Validate2FAViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Validate2FAViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
