/*
 * Declares one method that fills in an EnvisoZoneReaderSelectionFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.profile.enviso_zone_reader_selection;

public interface EnvisoZoneReaderSelectionFragment_GeneratedInjector {
  void injectEnvisoZoneReaderSelectionFragment(
      EnvisoZoneReaderSelectionFragment envisoZoneReaderSelectionFragment);
}
