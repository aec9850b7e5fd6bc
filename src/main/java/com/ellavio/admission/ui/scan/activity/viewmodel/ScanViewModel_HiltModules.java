/*
 * Registers ScanViewModel in two class-keyed maps. BindsModule maps its class to the instance as a
 * ViewModel, and KeyModule maps the same class key to true, so both maps list the view model under
 * one key.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScanViewModel_HiltModules {
  // Private constructor: the class only groups the two modules and is never instantiated.
  private ScanViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScanViewModel.class)
    public abstract ViewModel binds(ScanViewModel vm);
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
