/*
 * Declares the one method a component calls to inject SelectZoneFragment.
 */
package com.ellavio.admission.ui.auth.enviso_select_zone;

public interface SelectZoneFragment_GeneratedInjector {
  void injectSelectZoneFragment(SelectZoneFragment selectZoneFragment);
}
