/*
 * Registers Configure2FAViewModel in two Dagger multibinding maps keyed by its class through
 * @LazyClassKey: BindsModule maps the instance as a ViewModel, and KeyModule maps the same key to
 * true. The outer class only groups the two modules and cannot be instantiated.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Configure2FAViewModel_HiltModules {
  private Configure2FAViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Configure2FAViewModel.class)
    public abstract ViewModel binds(Configure2FAViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Configure2FAViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
