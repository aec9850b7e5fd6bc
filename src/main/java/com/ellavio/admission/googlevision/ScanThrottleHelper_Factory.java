/*
 * Builds ScanThrottleHelper through its no-argument constructor, with no dependencies to resolve.
 */
package com.ellavio.admission.googlevision;

import dagger.internal.Factory;

public final class ScanThrottleHelper_Factory implements Factory<ScanThrottleHelper> {
  @Override
  public ScanThrottleHelper get() {
    return newInstance();
  }

  public static ScanThrottleHelper_Factory create() {
    // One shared factory instance is enough since the factory has no state. Each get() on it still
    // returns a new helper.
    return InstanceHolder.INSTANCE;
  }

  public static ScanThrottleHelper newInstance() {
    return new ScanThrottleHelper();
  }

  private static final class InstanceHolder {
    private static final ScanThrottleHelper_Factory INSTANCE = new ScanThrottleHelper_Factory();
  }
}
