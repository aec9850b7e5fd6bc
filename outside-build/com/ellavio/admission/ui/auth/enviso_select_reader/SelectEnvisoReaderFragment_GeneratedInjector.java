/*
 * Declares the one method a component calls to inject SelectEnvisoReaderFragment.
 */
package com.ellavio.admission.ui.auth.enviso_select_reader;

public interface SelectEnvisoReaderFragment_GeneratedInjector {
  void injectSelectEnvisoReaderFragment(SelectEnvisoReaderFragment selectEnvisoReaderFragment);
}
