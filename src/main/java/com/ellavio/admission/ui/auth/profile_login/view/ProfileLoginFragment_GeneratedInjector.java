/*
 * Declares the hook through which ProfileLoginFragment receives its injected members.
 */
package com.ellavio.admission.ui.auth.profile_login.view;

public interface ProfileLoginFragment_GeneratedInjector {
  void injectProfileLoginFragment(ProfileLoginFragment profileLoginFragment);
}
