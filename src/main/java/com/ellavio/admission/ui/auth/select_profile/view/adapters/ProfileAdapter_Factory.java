/*
 * Supplies Dagger with ProfileAdapter objects; each get call builds a fresh adapter through the
 * no-argument newInstance, so adapters are never shared.
 */
package com.ellavio.admission.ui.auth.select_profile.view.adapters;

import dagger.internal.Factory;

public final class ProfileAdapter_Factory implements Factory<ProfileAdapter> {
  @Override
  public ProfileAdapter get() {
    return newInstance();
  }

  public static ProfileAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileAdapter newInstance() {
    return new ProfileAdapter();
  }

  /**
   * The JVM loads this holder, and so builds the one shared factory, only when create first reads
   * it.
   */
  private static final class InstanceHolder {
    private static final ProfileAdapter_Factory INSTANCE = new ProfileAdapter_Factory();
  }
}
