/*
 * Declares the hook through which a ManualScanFragment receives its injected dependencies.
 */
package com.ellavio.admission.ui.scan.manual.view;

public interface ManualScanFragment_GeneratedInjector {
  void injectManualScanFragment(ManualScanFragment manualScanFragment);
}
