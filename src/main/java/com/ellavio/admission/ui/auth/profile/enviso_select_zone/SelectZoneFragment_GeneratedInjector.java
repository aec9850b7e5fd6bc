/*
 * Declares one method that fills in a SelectZoneFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.profile.enviso_select_zone;

public interface SelectZoneFragment_GeneratedInjector {
  void injectSelectZoneFragment(SelectZoneFragment selectZoneFragment);
}
