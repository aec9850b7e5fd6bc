package com.ellavio.admission.ui.scan.visitors_filter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VisitorsFilterViewModel_HiltModules {
  private VisitorsFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers VisitorsFilterViewModel in the ViewModel map under its class key, so it can be looked up
     * by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VisitorsFilterViewModel.class)
    public abstract ViewModel binds(VisitorsFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to a Boolean map, and its value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VisitorsFilterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
