/*
 * Declares one method that fills in an EnvisoConfigScanFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.profile.enviso_scan.view;

public interface EnvisoConfigScanFragment_GeneratedInjector {
  void injectEnvisoConfigScanFragment(EnvisoConfigScanFragment envisoConfigScanFragment);
}
