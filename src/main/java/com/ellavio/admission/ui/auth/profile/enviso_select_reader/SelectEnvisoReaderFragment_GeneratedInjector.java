/*
 * Declares one method that fills in a SelectEnvisoReaderFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.profile.enviso_select_reader;

public interface SelectEnvisoReaderFragment_GeneratedInjector {
  void injectSelectEnvisoReaderFragment(SelectEnvisoReaderFragment selectEnvisoReaderFragment);
}
