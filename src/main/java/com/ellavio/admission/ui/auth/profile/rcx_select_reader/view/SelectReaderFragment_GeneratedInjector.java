/*
 * Declares the hook that injects members into a SelectReaderFragment.
 */
package com.ellavio.admission.ui.auth.profile.rcx_select_reader.view;

public interface SelectReaderFragment_GeneratedInjector {
  void injectSelectReaderFragment(SelectReaderFragment selectReaderFragment);
}
