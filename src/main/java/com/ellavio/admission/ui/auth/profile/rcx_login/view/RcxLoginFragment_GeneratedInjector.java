/*
 * Declares the hook that injects members into an RcxLoginFragment.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.view;

public interface RcxLoginFragment_GeneratedInjector {
  void injectRcxLoginFragment(RcxLoginFragment rcxLoginFragment);
}
