/*
 * Declares one method that fills in an EnvisoLoginFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.view;

public interface EnvisoLoginFragment_GeneratedInjector {
  void injectEnvisoLoginFragment(EnvisoLoginFragment envisoLoginFragment);
}
