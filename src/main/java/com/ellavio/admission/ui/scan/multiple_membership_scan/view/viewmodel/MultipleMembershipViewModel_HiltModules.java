/*
 * Places MultipleMembershipViewModel into two class-keyed Dagger map multibindings through
 * LazyClassKey. BindsModule binds the key to the view model typed as ViewModel, so its factory is
 * used when that entry is requested. KeyModule binds the same key to the constant true, marking
 * the class as present.
 */
package com.ellavio.admission.ui.scan.multiple_membership_scan.view.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultipleMembershipViewModel_HiltModules {
  private MultipleMembershipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultipleMembershipViewModel.class)
    public abstract ViewModel binds(MultipleMembershipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultipleMembershipViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
