/*
 * Declares the single hook that injects dependencies into an AppTracingFragment.
 */
package com.ellavio.admission.ui.scan.app_tracing.view;

public interface AppTracingFragment_GeneratedInjector {
  void injectAppTracingFragment(AppTracingFragment appTracingFragment);
}
