/*
 * Implements RcxConfigureViewModel.Factory by forwarding each create(sApp) call to
 * RcxConfigureViewModel_Factory.get(sApp). Both static methods wrap one new adapter in an
 * InstanceFactory, so every request to that provider returns the same adapter object.
 */
package com.ellavio.admission.ui.auth.rcx_configure.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RcxConfigureViewModel_Factory_Impl implements RcxConfigureViewModel.Factory {
  private final RcxConfigureViewModel_Factory delegateFactory;

  RcxConfigureViewModel_Factory_Impl(RcxConfigureViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RcxConfigureViewModel create(String sApp) {
    return delegateFactory.get(sApp);
  }

  public static Provider<RcxConfigureViewModel.Factory> create(
      RcxConfigureViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RcxConfigureViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but the result is typed as dagger.internal.Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<RcxConfigureViewModel.Factory> createFactoryProvider(
      RcxConfigureViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RcxConfigureViewModel_Factory_Impl(delegateFactory));
  }
}
