/*
 * Declares the hook through which a ManualScanMuseumPassFragment receives its injected
 * dependencies.
 */
package com.ellavio.admission.ui.scan.museum_pass.view;

public interface ManualScanMuseumPassFragment_GeneratedInjector {
  void injectManualScanMuseumPassFragment(ManualScanMuseumPassFragment manualScanMuseumPassFragment);
}
