/*
 * Creates CameraViewModel by passing the Application from its provider to the constructor. This is
 * the binding that BindsModule in CameraViewModel_HiltModules places into the ViewModel map.
 */
package com.ellavio.admission.googlevision;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<Application> applicationProvider;

  public CameraViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CameraViewModel get() {
    // Each get() resolves the Application and builds a new view model.
    return newInstance(applicationProvider.get());
  }

  public static CameraViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CameraViewModel_Factory(applicationProvider);
  }

  public static CameraViewModel newInstance(Application application) {
    return new CameraViewModel(application);
  }
}
