/*
 * Builds ScanManager by constructor injection from a ScanThrottleHelper and an AppTracingManager,
 * each resolved through its provider on every get() call.
 */
package com.ellavio.admission.googlevision;

import com.ellavio.admission.di.app_tracing.AppTracingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanManager_Factory implements Factory<ScanManager> {
  /**
   * The throttle helper type is produced by ScanThrottleHelper_Factory, which constructs a new
   * ScanThrottleHelper per request.
   */
  private final Provider<ScanThrottleHelper> scanThrottleHelperProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  public ScanManager_Factory(Provider<ScanThrottleHelper> scanThrottleHelperProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    this.scanThrottleHelperProvider = scanThrottleHelperProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
  }

  @Override
  public ScanManager get() {
    // The providers are queried in constructor argument order, throttle helper first, and a new
    // ScanManager is returned each time.
    return newInstance(scanThrottleHelperProvider.get(), appTracingManagerProvider.get());
  }

  public static ScanManager_Factory create(
      Provider<ScanThrottleHelper> scanThrottleHelperProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    return new ScanManager_Factory(scanThrottleHelperProvider, appTracingManagerProvider);
  }

  public static ScanManager newInstance(ScanThrottleHelper scanThrottleHelper,
      AppTracingManager appTracingManager) {
    return new ScanManager(scanThrottleHelper, appTracingManager);
  }
}
