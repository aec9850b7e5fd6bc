/*
 * Supplies CommonDialog objects to Dagger. get builds a new dialog through the no-argument
 * newInstance each time, while create returns one shared factory that is built lazily.
 */
package com.ellavio.admission.ui.dialogs;

import dagger.internal.Factory;

public final class CommonDialog_Factory implements Factory<CommonDialog> {
  @Override
  public CommonDialog get() {
    return newInstance();
  }

  public static CommonDialog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonDialog newInstance() {
    return new CommonDialog();
  }

  private static final class InstanceHolder {
    private static final CommonDialog_Factory INSTANCE = new CommonDialog_Factory();
  }
}
