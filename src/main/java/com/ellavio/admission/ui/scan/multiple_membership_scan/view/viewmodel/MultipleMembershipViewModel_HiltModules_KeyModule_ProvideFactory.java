/*
 * Supplies the constant true from KeyModule.provide as the map value for
 * MultipleMembershipViewModel's class key. create always hands back the single instance in
 * InstanceHolder, which the JVM builds lazily the first time the holder is touched. get boxes the
 * primitive result into a Boolean.
 */
package com.ellavio.admission.ui.scan.multiple_membership_scan.view.viewmodel;

import dagger.internal.Factory;

public final class MultipleMembershipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultipleMembershipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultipleMembershipViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MultipleMembershipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultipleMembershipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
