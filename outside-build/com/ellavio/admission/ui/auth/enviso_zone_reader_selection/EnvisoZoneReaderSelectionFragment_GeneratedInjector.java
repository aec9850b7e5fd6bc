/*
 * Declares the one method a component calls to inject an EnvisoZoneReaderSelectionFragment
 * instance.
 */
package com.ellavio.admission.ui.auth.enviso_zone_reader_selection;

public interface EnvisoZoneReaderSelectionFragment_GeneratedInjector {
  void injectEnvisoZoneReaderSelectionFragment(
      EnvisoZoneReaderSelectionFragment envisoZoneReaderSelectionFragment);
}
