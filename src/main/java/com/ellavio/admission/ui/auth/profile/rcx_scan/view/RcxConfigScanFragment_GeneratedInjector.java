/*
 * Declares the hook that injects members into an RcxConfigScanFragment.
 */
package com.ellavio.admission.ui.auth.profile.rcx_scan.view;

public interface RcxConfigScanFragment_GeneratedInjector {
  void injectRcxConfigScanFragment(RcxConfigScanFragment rcxConfigScanFragment);
}
