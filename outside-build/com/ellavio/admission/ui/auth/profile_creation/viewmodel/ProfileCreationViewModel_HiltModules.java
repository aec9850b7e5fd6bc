/*
 * Registers ProfileCreationViewModel with Hilt's view model maps. BindsModule binds the view model
 * as a ViewModel under its class key. KeyModule puts a true entry under the same key. Both hold
 * only abstract or static bindings, so their constructors are private and neither is ever
 * instantiated.
 */
package com.ellavio.admission.ui.auth.profile_creation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileCreationViewModel_HiltModules {
  private ProfileCreationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileCreationViewModel.class)
    public abstract ViewModel binds(ProfileCreationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileCreationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
