/*
 * Declares the hook that injects members into a Validate2FAFragment.
 */
package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view;

public interface Validate2FAFragment_GeneratedInjector {
  void injectValidate2FAFragment(Validate2FAFragment validate2FAFragment);
}
