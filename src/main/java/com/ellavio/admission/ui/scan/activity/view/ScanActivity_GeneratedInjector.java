/*
 * Declares the single hook that injects dependencies into a ScanActivity.
 */
package com.ellavio.admission.ui.scan.activity.view;

public interface ScanActivity_GeneratedInjector {
  void injectScanActivity(ScanActivity scanActivity);
}
