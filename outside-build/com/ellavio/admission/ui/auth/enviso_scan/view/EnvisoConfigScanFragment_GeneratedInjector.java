/*
 * Declares the one method a component calls to inject an EnvisoConfigScanFragment.
 */
package com.ellavio.admission.ui.auth.enviso_scan.view;

public interface EnvisoConfigScanFragment_GeneratedInjector {
  void injectEnvisoConfigScanFragment(EnvisoConfigScanFragment envisoConfigScanFragment);
}
