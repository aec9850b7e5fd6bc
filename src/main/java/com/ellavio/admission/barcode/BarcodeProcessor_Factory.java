/*
 * Supplies BarcodeProcessor instances, which need no dependencies; create returns one shared
 * factory from a lazily loaded holder class, while each get builds a new processor.
 */
package com.ellavio.admission.barcode;

import dagger.internal.Factory;

public final class BarcodeProcessor_Factory implements Factory<BarcodeProcessor> {
  @Override
  public BarcodeProcessor get() {
    return newInstance();
  }

  public static BarcodeProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeProcessor newInstance() {
    return new BarcodeProcessor();
  }

  private static final class InstanceHolder {
    private static final BarcodeProcessor_Factory INSTANCE = new BarcodeProcessor_Factory();
  }
}
