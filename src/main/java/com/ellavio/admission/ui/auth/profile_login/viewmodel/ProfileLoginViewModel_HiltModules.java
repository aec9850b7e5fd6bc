/*
 * Registers ProfileLoginViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule contributes the instance as a ViewModel, and KeyModule contributes a true marker
 * under the same class key.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileLoginViewModel_HiltModules {
  private ProfileLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileLoginViewModel.class)
    public abstract ViewModel binds(ProfileLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileLoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
