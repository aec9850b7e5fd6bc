/*
 * Declares the method through which Dagger injects a SelectReaderFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.rcx_select_reader.view;

public interface SelectReaderFragment_GeneratedInjector {
  void injectSelectReaderFragment(SelectReaderFragment selectReaderFragment);
}
