/*
 * Declares the hook that supplies dependencies into a NfcReadSequenceActivity instance.
 */
package com.ellavio.admission.ui.scan.settings.view;

public interface NfcReadSequenceActivity_GeneratedInjector {
  void injectNfcReadSequenceActivity(NfcReadSequenceActivity nfcReadSequenceActivity);
}
