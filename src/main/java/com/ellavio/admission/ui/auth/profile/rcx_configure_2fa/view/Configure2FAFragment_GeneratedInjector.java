/*
 * Declares the hook that injects members into a Configure2FAFragment.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.view;

public interface Configure2FAFragment_GeneratedInjector {
  void injectConfigure2FAFragment(Configure2FAFragment configure2FAFragment);
}
