/*
 * Supplies ProfileDialog objects to Dagger. get builds a new dialog through the no-argument
 * newInstance each time, while create returns one shared factory that is built lazily.
 */
package com.ellavio.admission.ui.dialogs;

import dagger.internal.Factory;

public final class ProfileDialog_Factory implements Factory<ProfileDialog> {
  @Override
  public ProfileDialog get() {
    return newInstance();
  }

  public static ProfileDialog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileDialog newInstance() {
    return new ProfileDialog();
  }

  private static final class InstanceHolder {
    private static final ProfileDialog_Factory INSTANCE = new ProfileDialog_Factory();
  }
}
