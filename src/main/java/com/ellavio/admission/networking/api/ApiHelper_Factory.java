/*
 * Supplies ApiHelper instances from a stored AppTracingManager provider. get() builds a new helper
 * on each call, and create and newInstance let callers build either the factory or the helper
 * directly.
 */
package com.ellavio.admission.networking.api;

import com.ellavio.admission.di.app_tracing.AppTracingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHelper_Factory implements Factory<ApiHelper> {
  private final Provider<AppTracingManager> appTracingManagerProvider;

  public ApiHelper_Factory(Provider<AppTracingManager> appTracingManagerProvider) {
    this.appTracingManagerProvider = appTracingManagerProvider;
  }

  @Override
  public ApiHelper get() {
    // The tracing manager is resolved on every call, and no ApiHelper is kept here between calls.
    return newInstance(appTracingManagerProvider.get());
  }

  public static ApiHelper_Factory create(Provider<AppTracingManager> appTracingManagerProvider) {
    return new ApiHelper_Factory(appTracingManagerProvider);
  }

  public static ApiHelper newInstance(AppTracingManager appTracingManager) {
    return new ApiHelper(appTracingManager);
  }
}
